/*
 * Runs the main screen as four bottom tabs. Each tab has a fragment, and all four fragments share
 * one container; only the selected one is shown. init builds the fragments first, then registers
 * the tab listener, then adds the tabs. Adding the first tab to the empty TabLayout selects it,
 * and that selection fires the listener, which shows fragment 0, hides the others and paints the
 * selected icon. A pop-up menu offers the same four destinations through selectTab, and a double
 * back press exits.
 */
package com.telmeria.android.activity;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telmeria.android.R;
import com.telmeria.android.common.activity.JRBaseActivity;
import com.telmeria.android.fragment.HomeFragment;
import com.telmeria.android.fragment.WebViewFragment;

import java.util.Objects;

public class MainNewActivity extends JRBaseActivity {
    /**
     * The titles, icons and selected icons are parallel arrays indexed by tab position. Each has
     * four entries, matching the four fragments.
     */
    private static final String[] mTabTitle = {"首页", "学员", "班次", "注册"};
    private static final int[] mTabRes = {R.drawable.icon_home, R.drawable.icon_student,
            R.drawable.icon_class, R.drawable.icon_regist};
    private static final int[] mTabResPressed = {R.drawable.icon_home_select, R.drawable.icon_student_select,
            R.drawable.icon_class_select, R.drawable.icon_regist_select};

    TabLayout mTabLayout;
    LinearLayout mLlMainMenuDialog;

    /**
     * Indexed by tab position. onTabItemSelected relies on its length matching the tab count.
     */
    private Fragment[] mFragmensts;

    /**
     * Starts at 0 and is updated only by onBackPressed.
     */
    private long lastBackPressedTime;

    public static void start(Context context) {
        Intent intent = new Intent(context, MainNewActivity.class);
        // CLEAR_TASK together with NEW_TASK removes any activities already in the task, so this
        // screen becomes its root.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main_new;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        mFragmensts = getFragments();
        // The listener must be registered before the tabs are added below. Otherwise the automatic
        // selection of the first tab would go unseen and no fragment would be hidden.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                onTabItemSelected(tab.getPosition());
                // Every tab is repainted on each selection, so exactly one tab shows the selected
                // icon and color. requireNonNull throws if a tab or its custom view is missing.
                for (int i = 0; i < mTabLayout.getTabCount(); i++) {
                    View view = Objects.requireNonNull(mTabLayout.getTabAt(i)).getCustomView();
                    ImageView icon = Objects.requireNonNull(view).findViewById(R.id.tab_content_image);
                    TextView text = Objects.requireNonNull(view).findViewById(R.id.tab_content_text);
                    if (i == tab.getPosition()) {
                        icon.setImageResource(mTabResPressed[i]);
                        text.setTextColor(getResources().getColor(R.color.colorPrimary));
                    } else {
                        icon.setImageResource(mTabRes[i]);
                        text.setTextColor(getResources().getColor(R.color.text_gray));
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

        });
        // Adding the tabs one at a time means the first addTab hits an empty layout and becomes
        // selected. Tabs 1 to 3 are added unselected.
        for (int i = 0; i < mTabTitle.length; i++) {
            mTabLayout.addTab(mTabLayout.newTab().setCustomView(getTabView(this, i)));
        }
    }

    /**
     * Saves no state, so a recreated screen restores no fragments: init adds all four anew, and
     * restored copies would lie under them, never hidden.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    /**
     * All four fragments go into main_container in separate commits, so they stack in one
     * container. Later show and hide transactions decide which one is visible.
     */
    private Fragment[] getFragments() {
        Fragment[] fragments = new Fragment[4];
        fragments[0] = HomeFragment.newInstance();
        getFragmentManager().beginTransaction().add(R.id.main_container, fragments[0]).commit();
        fragments[1] = WebViewFragment.newInstance("学员管理", "http://www.host.example/w/student", false);
        getFragmentManager().beginTransaction().add(R.id.main_container, fragments[1]).commit();
        fragments[2] = WebViewFragment.newInstance("班次管理", "http://www.host.example/w/class", false);
        getFragmentManager().beginTransaction().add(R.id.main_container, fragments[2]).commit();
        fragments[3] = WebViewFragment.newInstance("注册绑卡", "http://www.host.example/w/regist", false);
        getFragmentManager().beginTransaction().add(R.id.main_container, fragments[3]).commit();
        return fragments;
    }

    private View getTabView(Context context, int position) {
        // Each tab starts with the unselected icon and has no text color set here. The selection
        // listener applies the colored state.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_tab_item, null);
        ImageView image = view.findViewById(R.id.tab_content_image);
        image.setImageResource(mTabRes[position]);
        TextView text = view.findViewById(R.id.tab_content_text);
        text.setText(mTabTitle[position]);
        return view;
    }

    private void onTabItemSelected(int position) {
        // Shows the chosen fragment and hides the rest. For example, position 2 shows index 2 and
        // hides indices 0, 1 and 3, each in its own commit.
        for (int i = 0; i < mFragmensts.length; i++) {
            if (i == position) {
                getFragmentManager().beginTransaction().show(mFragmensts[i]).commit();
            } else {
                getFragmentManager().beginTransaction().hide(mFragmensts[i]).commit();
            }
        }
    }

    public void selectTab(int index) {
        // getTabAt returns null for an index outside 0 to 3, so requireNonNull throws there.
        // Selecting the tab that is already selected only reaches the empty onTabReselected, so
        // nothing changes.
        Objects.requireNonNull(mTabLayout.getTabAt(index)).select();
    }

    // A second back press within two seconds leaves the app
    @Override
    public void onBackPressed() {
        // Worked example: a first press at 100000 ms gives a gap of 100000, which is over 2000, so
        // the toast shows and 100000 is stored. A press at 101500 gives a gap of 1500 and exits. A
        // press at 102500 would instead show the toast again and restart the window. A gap of
        // exactly 2000 also exits, because the test is strictly greater than.
        if (SystemClock.elapsedRealtime() - lastBackPressedTime > 2000) {
            toast("再按一次退出应用");
            lastBackPressedTime = SystemClock.elapsedRealtime();
        } else super.onBackPressed();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each menu entry switches to its tab and then toggles the menu's visibility.
            case R.id.tv_main_menu_item_home:
                selectTab(0);
                switchMenuDialog();
                break;
            case R.id.tv_main_menu_item_studet:
                selectTab(1);
                switchMenuDialog();
                break;
            case R.id.tv_main_menu_item_classes:
                selectTab(2);
                switchMenuDialog();
                break;
            case R.id.tv_main_menu_item_regist:
                selectTab(3);
                switchMenuDialog();
                break;
            // A tap on the menu container itself closes the menu.
            case R.id.ll_main_menu_dialog:
                mLlMainMenuDialog.setVisibility(View.GONE);
                break;
        }
    }

    public void switchMenuDialog() {
        // Any state other than GONE, including INVISIBLE, becomes GONE.
        mLlMainMenuDialog.setVisibility(mLlMainMenuDialog.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
    }
}
