/*
 * Checks what MainActivity shows when it starts: five titled tabs with icons, a toolbar that swaps
 * with the selected tab, the stored language index turned into a locale, and the toast for a
 * denied location permission.
 */
package com.sellerex.reminders.prayertime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.pm.PackageManager;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sellerex.reminders.prayertime.activity.MainActivity;
import com.sellerex.reminders.prayertime.extra.PrefsHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The start: also the README's start command, which prints what the screen shows. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.resetApp();
    }

    @Test
    public void startsWithFiveTabsAndTheToolbarOfTheHomeTab() {
        MainActivity activity = TestSupport.startMain().get();
        List<String> texts = new ArrayList<>();
        // Collects the visible texts under the decor view and prints them to the run output;
        // nothing is asserted on this list.
        TestSupport.collectVisibleTexts(activity.getWindow().getDecorView(), texts);
        System.out.println("On screen: " + texts);

        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        ViewPager pager = activity.findViewById(R.id.pager);
        String[] titles = {"Home", "Prayer time", "Qibla", "Quran", "Setting"};
        assertEquals(5, tabs.getChildCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], pager.getAdapter().getPageTitle(i).toString());
            // Each tab uses a custom RelativeLayout whose first child is the icon, which must hold
            // a drawable.
            RelativeLayout icon = (RelativeLayout) tabs.getTabAt(i).getCustomView();
            assertTrue(((ImageView) icon.getChildAt(0)).getDrawable() != null);
        }
        assertToolbar(activity, View.VISIBLE, View.GONE);

        // Clicking tab 2 starts an animation on its icon at once, while the page change and
        // toolbar swap only show after idling.
        tabs.getChildAt(2).performClick();
        assertTrue(((ImageView) ((RelativeLayout) tabs.getTabAt(2).getCustomView()).getChildAt(0)).getAnimation() != null);
        TestSupport.idle();
        assertEquals(2, pager.getCurrentItem());
        assertToolbar(activity, View.GONE, View.VISIBLE);
    }

    /**
     * share and more_apps take one visibility and the menu button the other: the Home tab shows
     * share and more apps, and the Qibla tab shows only the menu.
     */
    private static void assertToolbar(MainActivity activity, int homeButtons, int options) {
        assertEquals(homeButtons, activity.findViewById(R.id.share).getVisibility());
        assertEquals(homeButtons, activity.findViewById(R.id.more_apps).getVisibility());
        assertEquals(options, activity.findViewById(R.id.menu).getVisibility());
    }

    @Test
    public void storedLanguageIndexPicksItsLanguageCode() {
        PrefsHelper.setLanguage(RuntimeEnvironment.getApplication(), 1);
        MainActivity activity = TestSupport.startMain().get();
        // Index 1 must give the "ar" locale, so the first tab's title comes from the Arabic
        // resources.
        assertEquals("ar", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("الرئيسية", ((ViewPager) activity.findViewById(R.id.pager)).getAdapter().getPageTitle(0).toString());
    }

    @Test
    public void deniedPermissionShowsToast() {
        MainActivity activity = TestSupport.startMain().get();
        // The result goes straight to the activity with no request before it, and a denial must
        // still raise the permission_denied toast.
        activity.onRequestPermissionsResult(99, new String[] {"android.permission.ACCESS_FINE_LOCATION"},
                new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals(activity.getString(R.string.permission_denied), ShadowToast.getTextOfLatestToast());
    }
}
