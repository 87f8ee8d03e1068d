/*
 * Tests the web screen and the page-to-native messages of WebViewFragment. open() starts
 * WebViewActivity the way the app does, from a throwaway host activity, and builds it from the
 * intent that start queued. send() acts like page JavaScript by calling the bridge object
 * registered as WebViewJavascriptBridge. Most messages go to the CommonNativeFunc handler as JSON
 * with a ProtocolName. The assertions read the shadow WebView's loads, reloads and back calls, the
 * navbar views, queued intents and toasts.
 */
package com.telmeria.android.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.webkit.WebView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.telmeria.android.R;
import com.telmeria.android.RobolectricBase;
import com.telmeria.android.activity.LivingRoomActivity;
import com.telmeria.android.activity.MainNewActivity;
import com.telmeria.android.activity.UserInfoActivity;
import com.telmeria.android.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Web pages, and each page message WebViewFragment.onJsHandle takes on "CommonNativeFunc". */
public class WebViewFragmentTest extends RobolectricBase {

    /** Opens a web page the way the app does, through WebViewActivity.start from a screen. */
    public static WebViewActivity open(String title, String url, boolean topBar) {
        // start needs a screen to start from; the intent it queues is then popped and built.
        WebViewActivity.start(host(), title, url, topBar);
        return Robolectric.buildActivity(WebViewActivity.class, next()).setup().get();
    }

    private static Activity host() {
        // A bare Activity is enough to serve as the starting screen.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** What the page does: calls a native handler through the bridge's JavaScript interface. */
    public static void send(WebView w, String handler, String data, String callbackId) {
        ((BridgeWebView.JavascriptBridge) shadowOf(w).getJavascriptInterface("WebViewJavascriptBridge"))
                .send(handler, data, callbackId);
        // idle() runs after each message, so callers assert after it has been handled.
        idle();
    }

    private static WebViewFragment fragment(WebViewActivity a) {
        // The page fragment sits in main_container.
        return (WebViewFragment) a.getFragmentManager().findFragmentById(R.id.main_container);
    }

    private static Intent next() {
        // Each call pops one queued start.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void startLoadsPageWithParamsAndTopBarSetting() {
        // The token saved here is appended to the page URL.
        app().saveToken("tok1", "demo");
        WebViewFragment f = fragment(open("标题", "http://h.example/p", false));
        // The loaded URL adds tradetype, vname (the app version, 2.2.1) and the saved token as
        // query parameters after the given URL.
        assertEquals("http://h.example/p?tradetype=1&vname=2.2.1&token=tok1",
                shadowOf(f.mWebView).getLastLoadedUrl());
        assertEquals("标题", ((android.widget.TextView) f.getView().findViewById(R.id.tv_navbar_title)).getText().toString());
        // With topBar false the whole navbar is hidden, and the menu icon is hidden too.
        assertEquals(View.GONE, f.mRlNavbar.getVisibility());
        assertEquals(View.GONE, f.mIvNavbarMenu.getVisibility());

        // The three-argument start shows the top bar, which is checked after recreation.
        WebViewActivity.start(host(), "t", "http://h.example/p");
        ActivityController<WebViewActivity> c = Robolectric.buildActivity(WebViewActivity.class, next()).setup();
        c.recreate();
        // After recreate exactly one fragment exists, so restoring the screen does not add a
        // second page.
        assertEquals(1, c.get().getFragmentManager().getFragments().size());
        f = fragment(c.get());
        assertEquals(View.VISIBLE, f.mRlNavbar.getVisibility());
    }

    /** JrWebOpen, JrWebRefresh, JrWebBack, JrNativeBack. */
    @Test
    public void navigationMessages() {
        WebViewActivity a = open("t", "http://h.example/p", true);
        WebView w = fragment(a).mWebView;
        // JrWebOpen starts a new web screen that carries Url, Title and showNativeTopBar as its
        // extras.
        send(w, "CommonNativeFunc", "{\"ProtocolName\":\"JrWebOpen\",\"Url\":\"http://h.example/q\","
                + "\"Title\":\"下一页\",\"showNativeTopBar\":false}", null);
        Intent i = next();
        assertEquals(WebViewActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("http://h.example/q", i.getStringExtra("PARAM_WEB_URL"));
        assertEquals("下一页", i.getStringExtra("PARAM_WEB_TITLE"));
        assertFalse(i.getBooleanExtra("PARAM_SHOW_TOP_BAR", true));

        send(w, "CommonNativeFunc", "{\"ProtocolName\":\"JrWebRefresh\"}", null);
        // JrWebRefresh reloads the same WebView once.
        assertEquals(1, shadowOf(w).getReloadInvocations());
        // With history reported, JrWebBack calls goBack once and the screen stays open, while
        // JrNativeBack finishes it.
        shadowOf(w).setCanGoBack(true);
        send(w, "CommonNativeFunc", "{\"ProtocolName\":\"JrWebBack\"}", null);
        assertEquals(1, shadowOf(w).getGoBackInvocations());
        assertFalse(a.isFinishing());
        send(w, "CommonNativeFunc", "{\"ProtocolName\":\"JrNativeBack\"}", null);
        assertTrue(a.isFinishing());
    }

    /** JrmNativeNavRightTextShow (with and without Data), JrmNativeNavUserShow, JrmNativeNavSwitch. */
    @Test
    public void navBarMessages() {
        WebViewFragment f = fragment(open("t", "http://h.example/p", true));
        // Data.text labels the right text, which replaces the user icon; Data.func names the page
        // function that the text calls.
        send(f.mWebView, "CommonNativeFunc", "{\"ProtocolName\":\"JrmNativeNavRightTextShow\","
                + "\"Data\":{\"func\":\"onSave\",\"text\":\"保存\"}}", null);
        assertEquals(View.GONE, f.mIvNavbarUser.getVisibility());
        assertEquals(View.VISIBLE, f.mTvNavbarRight.getVisibility());
        assertEquals("保存", f.mTvNavbarRight.getText().toString());
        f.mTvNavbarRight.performClick();
        // The call back into the page goes through loadUrl, and the last loaded URL carries
        // handlerName onSave.
        assertTrue(shadowOf(f.mWebView).getLastLoadedUrl().contains("\"handlerName\":\"onSave\""));
        // Without Data, the message toasts that Data is missing.
        send(f.mWebView, "CommonNativeFunc", "{\"ProtocolName\":\"JrmNativeNavRightTextShow\"}", null);
        assertEquals("缺少Data参数", ShadowToast.getTextOfLatestToast());

        // The user icon comes back and the right text is hidden.
        send(f.mWebView, "CommonNativeFunc", "{\"ProtocolName\":\"JrmNativeNavUserShow\"}", null);
        assertEquals(View.VISIBLE, f.mIvNavbarUser.getVisibility());
        assertEquals(View.GONE, f.mTvNavbarRight.getVisibility());

        // Data false hides the navbar, and Data true shows it again.
        send(f.mWebView, "CommonNativeFunc", "{\"ProtocolName\":\"JrmNativeNavSwitch\",\"Data\":false}", null);
        assertEquals(View.GONE, f.mRlNavbar.getVisibility());
        send(f.mWebView, "CommonNativeFunc", "{\"ProtocolName\":\"JrmNativeNavSwitch\",\"Data\":true}", null);
        assertEquals(View.VISIBLE, f.mRlNavbar.getVisibility());
    }

    /** JrmNativeTabSwitch in the main screen's web tab: 0..3 select the tab, others are ignored. */
    @Test
    public void tabSwitchMessage() throws Exception {
        login();
        MainNewActivity m = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        TabLayout tabs = m.findViewById(R.id.bottom_tab_layout);
        // The web tab's WebView is found through MainNewActivity, which hosts that fragment.
        WebView w = m.findViewById(R.id.webview);
        send(w, "CommonNativeFunc", "{\"ProtocolName\":\"JrmNativeTabSwitch\",\"Data\":2}", null);
        assertEquals(2, tabs.getSelectedTabPosition());
        // The out-of-range values 4 and -1 leave tab 2 selected.
        send(w, "CommonNativeFunc", "{\"ProtocolName\":\"JrmNativeTabSwitch\",\"Data\":4}", null);
        send(w, "CommonNativeFunc", "{\"ProtocolName\":\"JrmNativeTabSwitch\",\"Data\":-1}", null);
        assertEquals(2, tabs.getSelectedTabPosition());
    }

    /** submitFromWeb answers the page; JrmNativeUserInfo, JrmOpenTeacherLiving, unknown tags. */
    @Test
    public void handlerAnswerAndScreenMessages() {
        WebView w = fragment(open("t", "http://h.example/p", true)).mWebView;
        // submitFromWeb toasts its data and answers the callback; the reply loaded into the page
        // carries responseId cb_7 and the handler's reply text.
        send(w, "submitFromWeb", "来自网页", "cb_7");
        assertEquals("来自网页", ShadowToast.getTextOfLatestToast());
        String answer = shadowOf(w).getLastLoadedUrl();
        assertTrue(answer, answer.contains("\"responseId\":\"cb_7\"") && answer.contains("submitFromWeb被执行"));

        // JrmNativeUserInfo starts the profile screen.
        send(w, "CommonNativeFunc", "{\"ProtocolName\":\"JrmNativeUserInfo\"}", null);
        assertEquals(UserInfoActivity.class.getName(), next().getComponent().getClassName());
        // chapterId and courseId become PARAM_ROOM_ID and PARAM_COURSE_ID of the live room screen.
        send(w, "CommonNativeFunc", "{\"ProtocolName\":\"JrmOpenTeacherLiving\",\"chapterId\":12,\"courseId\":34}", null);
        Intent live = next();
        assertEquals(LivingRoomActivity.class.getName(), live.getComponent().getClassName());
        assertEquals(12, live.getIntExtra("PARAM_ROOM_ID", 0));
        assertEquals(34, live.getIntExtra("PARAM_COURSE_ID", 0));
        // An unknown ProtocolName shows the unknown-protocol toast.
        send(w, "CommonNativeFunc", "{\"ProtocolName\":\"JrSomethingElse\"}", null);
        assertEquals("未知协议", ShadowToast.getTextOfLatestToast());
    }
}
