/*
 * Tests MainNewActivity's four tabs: one home fragment plus three web fragments, tab selection
 * through the menu overlay and selectTab, the two-press back exit, and recreation. assertSelected
 * is the shared check. For every tab it compares the icon resource, the label colour and whether
 * that tab's fragment is hidden against the expected selected index. ICONS and PRESSED hold each
 * tab's normal and pressed icon in tab order.
 */
package com.telmeria.android.activity;

import android.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.telmeria.android.R;
import com.telmeria.android.RobolectricBase;
import com.telmeria.android.fragment.HomeFragment;
import com.telmeria.android.fragment.WebViewFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

/** The main screen's tabs, menu overlay and double back. */
public class MainNewActivityTest extends RobolectricBase {

    /**
     * Index i matches tab i; PRESSED[i] is the selected look of ICONS[i].
     */
    private static final int[] ICONS = {R.drawable.icon_home, R.drawable.icon_student,
            R.drawable.icon_class, R.drawable.icon_regist};
    private static final int[] PRESSED = {R.drawable.icon_home_select, R.drawable.icon_student_select,
            R.drawable.icon_class_select, R.drawable.icon_regist_select};

    /** Only the selected tab's fragment shows, with the pressed icon and the primary colour. */
    private void assertSelected(MainNewActivity a, int selected) {
        // Fragment hide and show are committed asynchronously, so pending work runs before
        // isHidden is read.
        idle();
        // Fragments are expected in tab order, so index i belongs to tab i.
        List<Fragment> fragments = a.getFragmentManager().getFragments();
        for (int i = 0; i < 4; i++) {
            View tab = a.mTabLayout.getTabAt(i).getCustomView();
            android.widget.ImageView icon = tab.findViewById(R.id.tab_content_image);
            TextView text = tab.findViewById(R.id.tab_content_text);
            assertEquals(i == selected ? PRESSED[i] : ICONS[i],
                    shadowOf(icon.getDrawable()).getCreatedFromResId());
            // Colours are compared as resolved int values, not as resource ids.
            assertEquals(a.getResources().getColor(i == selected ? R.color.colorPrimary : R.color.text_gray),
                    text.getCurrentTextColor());
            // Exactly the selected tab's fragment is shown; every other one is hidden.
            assertEquals(i != selected, fragments.get(i).isHidden());
        }
    }

    /** Home + three web tabs, selectTab, the menu overlay, back twice to leave. */
    @Test
    public void tabsMenuAndBack() throws Exception {
        login();
        MainNewActivity a = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        List<Fragment> fragments = a.getFragmentManager().getFragments();
        assertEquals(4, a.mTabLayout.getTabCount());
        assertTrue(fragments.get(0) instanceof HomeFragment);
        for (int i = 1; i < 4; i++) assertTrue(fragments.get(i) instanceof WebViewFragment);
        assertEquals("学员", ((TextView) a.mTabLayout.getTabAt(1).getCustomView()
                .findViewById(R.id.tab_content_text)).getText().toString());
        assertSelected(a, 0);

        // switchMenuDialog shows the overlay; picking an item both selects its tab and hides the
        // overlay.
        a.switchMenuDialog();
        assertEquals(View.VISIBLE, a.mLlMainMenuDialog.getVisibility());
        a.findViewById(R.id.tv_main_menu_item_studet).performClick();
        assertSelected(a, 1);
        assertEquals(View.GONE, a.mLlMainMenuDialog.getVisibility());
        a.switchMenuDialog();
        a.findViewById(R.id.tv_main_menu_item_regist).performClick();
        assertSelected(a, 3);
        a.switchMenuDialog();
        // Tapping the overlay background closes it without changing the selected tab.
        a.mLlMainMenuDialog.performClick();
        idle();
        assertEquals(View.GONE, a.mLlMainMenuDialog.getVisibility());
        assertEquals(3, a.mTabLayout.getSelectedTabPosition());

        // Advancing 3 seconds keeps any earlier timing from counting; the first back press then
        // only shows the toast, and a second one straight after finishes the activity.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(3, java.util.concurrent.TimeUnit.SECONDS);
        a.onBackPressed();
        assertEquals("再按一次退出应用", getTextOfLatestToast());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    /** Recreated (as on rotation), the screen holds its four fragments once, the first shown. */
    @Test
    public void recreateKeepsFourFragments() throws Exception {
        login();
        ActivityController<MainNewActivity> c = Robolectric.buildActivity(MainNewActivity.class).setup();
        // Selecting tab 2 before recreation shows the selection is not restored: afterwards tab 0
        // is selected again.
        c.get().selectTab(2);
        c.recreate();
        // Exactly four fragments after recreate means the restored fragments are not added a
        // second time.
        assertEquals(4, c.get().getFragmentManager().getFragments().size());
        assertSelected(c.get(), 0);
    }
}
