/*
 * Exercises LoginActivity under Robolectric. A remembered account prefills the form, and a good
 * login stores a token and the account and opens MainNewActivity. Empty fields and a wrong
 * password are reported by toast, and three links open their own screens. next() takes the next
 * started-activity intent recorded by the application's shadow, so each check consumes one start.
 */
package com.telmeria.android.activity;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import com.telmeria.android.Keys;
import com.telmeria.android.R;
import com.telmeria.android.RobolectricBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

/** The login screen. */
public class LoginActivityTest extends RobolectricBase {

    /**
     * Each call removes the intent it returns, so calling it after every click keeps a later check
     * from seeing an earlier start.
     */
    private Intent next() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Remembered account, login request, token + account saved, main screen. */
    @Test
    public void rememberedAccountLogsIn() {
        // commit() writes synchronously, so the activity built on the next line reads the account.
        PreferenceManager.getDefaultSharedPreferences(app()).edit()
                .putString(Keys.SP_KEY.ACCOUNT, "demo").commit();
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("demo", a.mEtLoginAccount.getText().toString());
        // With the account already filled in, focus goes to the password field.
        assertTrue(a.mEtLoginPassword.isFocused());
        a.mEtLoginPassword.setText("123456");
        a.mBtnLoginSubmit.performClick();
        // Login is asynchronous; the activity finishing marks success.
        waitFor(a::isFinishing);
        assertFalse(app().getToken().isEmpty());
        assertEquals("demo", PreferenceManager.getDefaultSharedPreferences(app())
                .getString(Keys.SP_KEY.ACCOUNT, null));
        assertEquals(MainNewActivity.class.getName(), next().getComponent().getClassName());
    }

    /** Clear icons, empty-field toasts in order, the server's message on a wrong password. */
    @Test
    public void formChecksAndWrongPassword() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        a.mBtnLoginSubmit.performClick();
        // The account is checked before the password: with both empty, the account toast is the
        // one shown.
        assertEquals("请填写账号", getTextOfLatestToast());
        a.mEtLoginAccount.setText("demo");
        // Clear icons follow the text: visible once a field has text, INVISIBLE rather than GONE
        // once it is cleared.
        assertEquals(View.VISIBLE, a.mIvAccountClear.getVisibility());
        idle();
        a.mBtnLoginSubmit.performClick();
        assertEquals("请填写密码", getTextOfLatestToast());
        idle();
        a.mEtLoginPassword.setText("x");
        assertEquals(View.VISIBLE, a.mIvPasswordClear.getVisibility());
        a.mIvPasswordClear.performClick();
        assertEquals("", a.mEtLoginPassword.getText().toString());
        assertEquals(View.INVISIBLE, a.mIvPasswordClear.getVisibility());
        idle();
        a.mIvAccountClear.performClick();
        assertEquals(View.INVISIBLE, a.mIvAccountClear.getVisibility());

        a.mEtLoginAccount.setText("demo");
        a.mEtLoginPassword.setText("wrong");
        idle();
        a.mBtnLoginSubmit.performClick();
        // The toast text comes from the server's reply to a wrong password; the screen stays open
        // and the token stays empty.
        waitFor(() -> "账号或密码错误".equals(getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        assertEquals("", app().getToken());
        idle();
    }

    /** The agreement, privacy page and find-password links. */
    @Test
    public void linksOpenTheirScreens() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        a.findViewById(R.id.tv_reg_service).performClick();
        assertEquals(AgreementActivity.class.getName(), next().getComponent().getClassName());
        idle();
        a.findViewById(R.id.tv_reg_privacy).performClick();
        Intent privacy = next();
        assertEquals(WebViewActivity.class.getName(), privacy.getComponent().getClassName());
        // The privacy link passes Keys.PRIVACY_URL in the PARAM_WEB_URL extra.
        assertEquals(Keys.PRIVACY_URL, privacy.getStringExtra("PARAM_WEB_URL"));
        idle();
        a.findViewById(R.id.tv_login_findback_pwd).performClick();
        assertEquals(FindPasswdActivity.class.getName(), next().getComponent().getClassName());
        idle();
    }
}
