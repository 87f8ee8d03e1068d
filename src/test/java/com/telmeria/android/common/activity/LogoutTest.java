package com.telmeria.android.common.activity;

import android.app.Activity;

import com.telmeria.android.R;
import com.telmeria.android.RobolectricBase;
import com.telmeria.android.fragment.WebViewFragmentTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The page's JrNativeLogout ends the session through LOGOUT_ACTION (the settings,
 * profile, password and 403 paths are tested with their screens and HttpHelper; LOGOUT_ACTION's
 * full effects with SettingActivityTest). */
public class LogoutTest extends RobolectricBase {

    @Test
    public void pageLogoutShowsTitleAndEndsSession() {
        app().saveToken("tok-logout", "demo");
        Activity[] open = {WebViewFragmentTest.open("a", "http://h.example/a", true),
                WebViewFragmentTest.open("b", "http://h.example/b", true)};
        WebViewFragmentTest.send(open[1].findViewById(R.id.webview), "CommonNativeFunc",
                "{\"ProtocolName\":\"JrNativeLogout\",\"Title\":\"请重新登录\"}", null);
        assertEquals("请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals("", app().getToken());
        for (Activity a : open) assertTrue(a.isFinishing());
    }
}
