package it.neokree.materialtabs;

/** Stand-in for the MaterialTabs library, not served by any registry here: a tab and its position. */
public class MaterialTab {

    private int position;

    /**
     * Always 0 here, unlike the library.
     */
    public int getPosition() {
        return position;
    }
}
