/*
 * Checks that MainActivity, after login, fills in the user and organisation names and the four
 * menu row labels from the server. It then taps each row, the settings icon and the user header in
 * turn and checks which activity each one starts. The bind row becoming visible is the signal that
 * the server data has been applied.
 */
package com.telmeria.android.activity;

import android.view.View;

import com.telmeria.android.RobolectricBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The old home shows the user and the backend's menu rows, and each row opens its screen. */
public class MainActivityTest extends RobolectricBase {

    /** User info and menus come from the server; rows, profile and settings open their screens. */
    @Test
    public void showsUserAndMenusAndOpensScreens() throws Exception {
        login();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waiting for the bind row to show lets the server data arrive before any text is read.
        waitFor(() -> a.mLlRowBind.getVisibility() == View.VISIBLE);
        assertEquals("王敏", a.mTvUserName.getText().toString());
        assertEquals("明远职业培训学校", a.mTvOrganName.getText().toString());
        assertEquals("学员管理", a.mTvRowStudentsName.getText().toString());
        assertEquals("学习卡情况", a.mTvRowCardName.getText().toString());
        assertEquals("班次管理", a.mTvRowClassName.getText().toString());
        assertEquals("注册绑卡", a.mTvRowBindName.getText().toString());
        assertEquals(View.VISIBLE, a.mLlRowStudents.getVisibility());
        assertEquals(View.VISIBLE, a.mLlRowCard.getVisibility());
        assertEquals(View.VISIBLE, a.mLlRowClass.getVisibility());

        // ids and screens are parallel arrays: the view at ids[i] must start screens[i].
        int[] ids = {com.telmeria.android.R.id.ll_row_students, com.telmeria.android.R.id.ll_row_card,
                com.telmeria.android.R.id.ll_row_class, com.telmeria.android.R.id.ll_row_bind,
                com.telmeria.android.R.id.iv_setting, com.telmeria.android.R.id.rl_user_info};
        Class<?>[] screens = {StudentsQueryTermActivity.class, StudyCardReportActivity.class,
                BatchQueryTermActivity.class, RegBindCardActivity.class, SettingActivity.class,
                UserInfoActivity.class};
        for (int i = 0; i < ids.length; i++) {
            a.findViewById(ids[i]).performClick();
            idle();
            // getNextStartedActivity consumes the intent, so each pass of the loop sees only the
            // start caused by its own click.
            assertEquals(screens[i].getName(),
                    shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
