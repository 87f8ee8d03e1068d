package com.telmeria.android.activity;

import android.view.View;

import com.telmeria.android.RobolectricBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The password change form, its request and the logout after it. */
public class ModifyPasswdActivityTest extends RobolectricBase {

    private ModifyPasswdActivity fill(String old, String pwd, String confirm) {
        ModifyPasswdActivity a = Robolectric.buildActivity(ModifyPasswdActivity.class).setup().get();
        a.mEtOldPwd.setText(old);
        a.mEtNewPwd.setText(pwd);
        a.mEtConfirmPwd.setText(confirm);
        return a;
    }

    /** Changes zhaolei's password, which ends the session; then sets it back the same way. */
    @Test
    public void changesPasswordThenLogsOut() throws Exception {
        login("zhaolei", "654321");
        change("654321", "abc123");
        assertEquals("", app().getToken());
        assertTrue(login("zhaolei", "654321").contains("code"));
        login("zhaolei", "abc123");
        change("abc123", "654321");
        assertFalse(login("zhaolei", "654321").contains("code"));
    }

    private void change(String old, String pwd) {
        ModifyPasswdActivity a = fill(old, pwd, pwd);
        a.mBtnModify.performClick();
        waitFor(a::isFinishing);
        assertEquals("修改成功，请重新登录", ShadowToast.getTextOfLatestToast());
    }

    /** The button needs old, new and a confirm of the new one's length; contents are checked on submit. */
    @Test
    public void buttonRulesAndMismatch() {
        ModifyPasswdActivity a = fill("", "", "");
        assertFalse(a.mBtnModify.isEnabled());
        assertEquals(View.INVISIBLE, a.mIvOldPwdClear.getVisibility());
        a.mEtOldPwd.setText("1");
        a.mEtNewPwd.setText("abc1");
        assertEquals(View.VISIBLE, a.mIvNewPwdClear.getVisibility());
        a.mEtConfirmPwd.setText("abc");
        assertFalse(a.mBtnModify.isEnabled());
        a.mEtConfirmPwd.setText("abcd");
        assertTrue(a.mBtnModify.isEnabled());
        a.mBtnModify.performClick();
        assertEquals("两次输入的新密码不一致", ShadowToast.getTextOfLatestToast());
        idle();
        a.mIvOldPwdClear.performClick();
        idle();
        assertEquals("", a.mEtOldPwd.getText().toString());
        assertFalse(a.mBtnModify.isEnabled());
        assertEquals(View.INVISIBLE, a.mIvOldPwdClear.getVisibility());
    }

    /** A wrong old password shows the server's message and keeps the session and the screen. */
    @Test
    public void wrongOldPasswordKeepsSession() throws Exception {
        login();
        ModifyPasswdActivity a = fill("bad", "123456", "123456");
        a.mBtnModify.performClick();
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(app().getToken().isEmpty());
        assertFalse(a.isFinishing());
    }
}
