/*
 * Opens the ISD code screen from the menu and checks its toolbar title, its visible banner and its
 * two tabs. It then checks that the toolbar's back icon finishes the screen.
 */
package com.pelvetec.mobiletrackernumberapp;

import static com.pelvetec.mobiletrackernumberapp.Screens.click;
import static com.pelvetec.mobiletrackernumberapp.Screens.clickBackIcon;
import static com.pelvetec.mobiletrackernumberapp.Screens.menu;
import static com.pelvetec.mobiletrackernumberapp.Screens.next;
import static com.pelvetec.mobiletrackernumberapp.Screens.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IsdTest {

    @Test
    public void opensWithTitleAndBannerAndBackIconClosesIt() {
        MainActivity menu = menu();
        click(menu, R.id.btn_isd);
        ISDTabActivity screen = next(menu);
        // The title is compared with this exact text, so changing the title's string fails this
        // test.
        assertEquals("ISD कोड", screen.toolBar.getTitle().toString());
        assertTrue(shown(screen, R.id.adView));
        assertEquals(2, screen.tabLayout.getTabCount());

        clickBackIcon(screen.toolBar);
        assertTrue(screen.isFinishing());
    }
}
