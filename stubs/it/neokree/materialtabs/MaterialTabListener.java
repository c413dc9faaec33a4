package it.neokree.materialtabs;

/** Stand-in for the MaterialTabs library, not served by any registry here. */
public interface MaterialTabListener {

    void onTabSelected(MaterialTab tab);

    void onTabReselected(MaterialTab tab);

    void onTabUnselected(MaterialTab tab);
}
