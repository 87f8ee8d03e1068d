package com.telmeria.android.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.webkit.WebView;

import com.telmeria.android.Keys;
import com.telmeria.android.R;
import com.telmeria.android.RobolectricBase;
import com.telmeria.android.activity.LoginActivity;
import com.telmeria.android.fragment.WebViewFragmentTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 12: the page's JrNativeLogout ends the session the way LOGOUT_ACTION does (the settings,
 * profile, password and 403 paths are tested with their screens and HttpHelper). */
public class LogoutTest extends RobolectricBase {

    private Activity[] openTwo() {
        app().saveToken("tok-logout", "demo");
        Activity[] open = {WebViewFragmentTest.open("a", "http://h.example/a", true),
                WebViewFragmentTest.open("b", "http://h.example/b", true)};
        shadowOf(app()).clearNextStartedActivities();
        return open;
    }

    /** Token cleared, account kept, every screen closed, the login screen opened once. */
    private void assertLoggedOut(Activity... open) {
        assertEquals("", app().getToken());
        assertEquals("demo", PreferenceManager.getDefaultSharedPreferences(app())
                .getString(Keys.SP_KEY.ACCOUNT, null));
        for (Activity a : open) assertTrue(a.isFinishing());
        Intent login = shadowOf(app()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void pageLogoutShowsTitleAndEndsSession() {
        Activity[] open = openTwo();
        WebViewFragmentTest.send(open[1].findViewById(R.id.webview), "CommonNativeFunc",
                "{\"ProtocolName\":\"JrNativeLogout\",\"Title\":\"请重新登录\"}", null);
        assertEquals("请重新登录", ShadowToast.getTextOfLatestToast());
        assertLoggedOut(open);
    }
}
