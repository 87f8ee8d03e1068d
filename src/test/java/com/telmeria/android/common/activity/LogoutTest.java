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
import com.telmeria.android.http.HttpHelper;
import com.telmeria.android.http.error.APIException;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 12: LOGOUT_ACTION, a 403 answer and the page's JrNativeLogout end the session. */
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
    public void logoutActionEndsSession() {
        Activity[] open = openTwo();
        EventBus.getDefault().post(true, Keys.EVENT_KEY.LOGOUT_ACTION);
        assertLoggedOut(open);
    }

    @Test
    public void forbiddenAnswerEndsSession() {
        Activity[] open = openTwo();
        Throwable[] error = {null};
        HttpHelper.INSTANCE().getUserInfoReq().subscribe(u -> { }, e -> error[0] = e);
        waitFor(() -> error[0] != null);
        assertEquals(403, ((APIException) error[0]).getCode());
        assertLoggedOut(open);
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
