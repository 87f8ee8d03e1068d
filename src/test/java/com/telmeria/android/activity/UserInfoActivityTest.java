/*
 * Covers the profile screen, opened either from the old home screen or directly. The screen stays
 * read-only until the right action switches it to edit. The name is required, the sex picker opens
 * only while editing, edits are saved to the server, and logout goes through a confirm dialog.
 * save() fills the name, picks the sex by index and waits for the success toast, then resets
 * toasts so the next save waits on a fresh one.
 */
package com.telmeria.android.activity;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.telmeria.android.R;
import com.telmeria.android.RobolectricBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile screen, its edit/save rules, the sex picker and its logout. */
public class UserInfoActivityTest extends RobolectricBase {

    private UserInfoActivity open(android.content.Intent intent) {
        return Robolectric.buildActivity(UserInfoActivity.class, intent).setup().get();
    }

    /** Edits and saves the name (required) and sex of zhaolei from the old home, which then refreshes. */
    @Test
    public void editsAndSavesProfile() throws Exception {
        // A second account is used here, and its profile is put back at the end of the test.
        login("zhaolei", "654321");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home screen has its user name before the profile row is tapped.
        waitFor(() -> main.mTvUserName.getText().length() > 0);
        main.findViewById(R.id.rl_user_info).performClick();
        UserInfoActivity a = open(shadowOf(app()).getNextStartedActivity());
        assertEquals("赵磊", a.mEtUserName.getText().toString());
        assertEquals("zhaolei", a.mTvUserCode.getText().toString());
        // On open the screen is read-only: the right action says edit and the name field is
        // disabled.
        assertEquals("男", a.mTvUserSex.getText().toString());
        assertEquals("编辑", a.mTvNavActionRight.getText().toString());
        assertFalse(a.mEtUserName.isEnabled());

        // While the screen is read-only, the sex row opens no AlertDialog picker.
        a.mTvUserSex.performClick();
        idle();
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        a.mTvNavActionRight.performClick();
        idle();
        assertTrue(a.mEtUserName.isEnabled());
        assertEquals("保存", a.mTvNavActionRight.getText().toString());
        // Saving with an empty name shows the required-name toast.
        a.mEtUserName.setText("");
        a.mTvNavActionRight.performClick();
        idle();
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());

        // Picker index 1 later reads as 女, and index 0 gives back the original 男.
        save(a, "赵磊新", 1);
        // The home screen's name label updates after the save without being reopened.
        waitFor(() -> "赵磊新".equals(main.mTvUserName.getText().toString()));
        assertFalse(a.mEtUserName.isEnabled());
        // A freshly opened profile loads from the server, so the new sex and name show that the
        // save reached it.
        UserInfoActivity fetched = open(new android.content.Intent(app(), UserInfoActivity.class));
        waitFor(() -> "女".equals(fetched.mTvUserSex.getText().toString()));
        assertEquals("赵磊新", fetched.mEtUserName.getText().toString());

        // Edit mode is entered before save() opens the picker.
        fetched.mTvNavActionRight.performClick();
        idle();
        // Puts back the original name and sex.
        save(fetched, "赵磊", 0);
        waitFor(() -> "赵磊".equals(main.mTvUserName.getText().toString()));
    }

    /** Types the name, picks the sex in the picker and saves. */
    private void save(UserInfoActivity a, String name, int sex) {
        a.mEtUserName.setText(name);
        a.mTvUserSex.performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, sex, sex);
        idle();
        a.mTvNavActionRight.performClick();
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // Clears the recorded toast so the next save's wait cannot match this one.
        ShadowToast.reset();
    }

    /** Logout asks first: cancel keeps the session, confirm ends it (LOGOUT_ACTION's effects: SettingActivityTest). */
    @Test
    public void logoutAsksThenEndsSession() throws Exception {
        login();
        UserInfoActivity a = open(new android.content.Intent(app(), UserInfoActivity.class));
        // Opened without extras, the profile loads its own data.
        waitFor(() -> "王敏".equals(a.mEtUserName.getText().toString()));
        // The password row starts the password screen.
        a.findViewById(R.id.ll_row_modify_pwd).performClick();
        assertEquals(ModifyPasswdActivity.class.getName(),
                shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        idle();

        a.findViewById(R.id.btn_exit_submit).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        // Cancel keeps both the token and the screen.
        assertFalse(app().getToken().isEmpty());
        assertFalse(a.isFinishing());

        a.findViewById(R.id.btn_exit_submit).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Confirm finishes the screen and clears the token.
        assertTrue(a.isFinishing());
        assertEquals("", app().getToken());
    }
}
