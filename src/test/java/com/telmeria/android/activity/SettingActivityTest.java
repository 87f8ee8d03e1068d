/*
 * Drives the settings screen, the about and agreement screens reached from it, and logout through
 * Robolectric, using the login, HTTP and looper helpers of RobolectricBase. The first test reads
 * fixed text and the cache size. The second logs in, opens settings from the old home screen,
 * cancels and then confirms logout. It then checks the app's stored session, the saved account and
 * the server's answer to the old token.
 */
package com.telmeria.android.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.telmeria.android.Keys;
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

/** Settings, about and agreement screens, and logout from settings. */
public class SettingActivityTest extends RobolectricBase {

    /**
     * Reads the shared navbar title view, so one helper serves the settings, about and agreement
     * screens.
     */
    private static String title(android.app.Activity a) {
        return ((TextView) a.findViewById(R.id.tv_navbar_title)).getText().toString();
    }

    /** Settings shows the version and clears the cache; about shows the version; agreement closes by back. */
    @Test
    public void settingsAboutAgreement() {
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("设置", title(s));
        assertEquals("当前版本2.2.1", s.mTvAppVersion.getText().toString());
        // Before clearing, the size is a whole number from 0 to 10 with no decimals; after the
        // clear it reads 0.0MB, a different format.
        assertTrue(s.mTvCacheMb.getText().toString().matches("([0-9]|10)MB"));
        s.findViewById(R.id.ll_row_clear_cache).performClick();
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("0.0MB", s.mTvCacheMb.getText().toString());
        idle();
        s.findViewById(R.id.ll_row_about_product).performClick();
        idle();
        // About is built from the intent that the settings tap queued, so the tap's own intent is
        // what gets tested.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class,
                shadowOf(app()).getNextStartedActivity()).setup().get();
        assertEquals("关于我们", title(about));
        assertEquals("版本2.2.1", about.mTvAppVersion.getText().toString());

        // The agreement screen is built from a bare intent rather than from a tap.
        AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class,
                new Intent(app(), AgreementActivity.class)).setup().get();
        assertEquals("服务协议", title(agreement));
        agreement.findViewById(R.id.iv_navbar_back).performClick();
        idle();
        assertTrue(agreement.isFinishing());
    }

    /** Confirmed logout with the old home open: session ended at the server, token cleared, account kept, login opened once. */
    @Test
    public void logoutEndsSessionOnce() throws Exception {
        // login() returns the session token, which is kept to compare with the app's token and to
        // probe the server afterwards.
        String token = login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Settings is opened from the home screen only after its bind row has become visible.
        waitFor(() -> main.mLlRowBind.getVisibility() == View.VISIBLE);
        main.findViewById(R.id.iv_setting).performClick();
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class,
                shadowOf(app()).getNextStartedActivity()).setup().get();

        // Each tap of the exit button opens a confirm dialog; the negative button cancels, and the
        // unchanged token at the next check shows it.
        s.findViewById(R.id.btn_exit_submit).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(token, app().getToken());
        s.findViewById(R.id.btn_exit_submit).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirm starts logout, and the test goes on once the server answers the old token with
        // 403, which shows that the session ended on the server as well as in the app.
        waitFor(() -> rejected(token));

        // Both settings and the home screen under it are finished.
        assertTrue(s.isFinishing() && main.isFinishing());
        assertEquals("", app().getToken());
        // The token is cleared, but the saved account name survives logout.
        assertEquals("demo", android.preference.PreferenceManager.getDefaultSharedPreferences(app())
                .getString(Keys.SP_KEY.ACCOUNT, null));
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The flags equal exactly NEW_TASK plus CLEAR_TASK, with no other flags set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        // No second start is queued, so login was opened once even though two screens closed.
        assertEquals(null, shadowOf(app()).getNextStartedActivity());
    }

    /** Whether the server refuses this token. */
    private static boolean rejected(String token) {
        try {
            // Matches 403 anywhere in the response text.
            return http(token, "GET", "api/trainmanager/organization", null).contains("403");
        } catch (Exception e) {
            // Any request failure fails the test instead of reading as not rejected.
            throw new AssertionError(e);
        }
    }
}
