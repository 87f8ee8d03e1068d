/*
 * Checks the home tab of the new main screen. Its user icon opens the profile without passing a
 * profile object, and three tiles select bottom tabs 1 to 3. The live tile starts the web page
 * screen with a fixed title and URL.
 */
package com.telmeria.android.fragment;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.telmeria.android.R;
import com.telmeria.android.RobolectricBase;
import com.telmeria.android.activity.MainNewActivity;
import com.telmeria.android.activity.UserInfoActivity;
import com.telmeria.android.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The home tab inside the main screen. */
public class HomeFragmentTest extends RobolectricBase {

    /** User icon opens the profile, tiles switch tabs, the live tile opens the live page. */
    @Test
    public void tilesAndLinks() throws Exception {
        login();
        MainNewActivity a = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        // The home fragment is the first one in the fragment manager.
        View home = a.getFragmentManager().getFragments().get(0).getView();
        TabLayout tabs = a.findViewById(R.id.bottom_tab_layout);
        // The menu icon is hidden on the home tab.
        assertEquals(View.GONE, home.findViewById(R.id.iv_navbar_menu).getVisibility());

        home.findViewById(R.id.iv_navbar_user).performClick();
        Intent profile = shadowOf(app()).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), profile.getComponent().getClassName());
        // Passes when the extra is absent or null, so no profile object is handed to the profile
        // screen.
        assertFalse(profile.hasExtra("UserInfoBean") && profile.getSerializableExtra("UserInfoBean") != null);
        int[] tiles = {R.id.iv_item_student, R.id.iv_item_classes, R.id.iv_item_register};
        // Tile i selects tab i + 1, since tab 0 is home itself.
        for (int i = 0; i < 3; i++) {
            // idle() runs before each tap so the previous action's queued work has run.
            idle();
            home.findViewById(tiles[i]).performClick();
            assertEquals(i + 1, tabs.getSelectedTabPosition());
        }
        idle();
        home.findViewById(R.id.iv_item_live).performClick();
        Intent live = shadowOf(app()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("直播", live.getStringExtra("PARAM_WEB_TITLE"));
        // The URL is the live path under the app's web host.
        assertEquals("http://www.app-host.example/w/live", live.getStringExtra("PARAM_WEB_URL"));
        idle();
    }
}
