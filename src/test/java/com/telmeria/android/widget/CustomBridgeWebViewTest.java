/*
 * Exercises CustomBridgeWebView inside a WebViewActivity opened by WebViewFragmentTest.open. The
 * test reaches the view's WebViewClient and WebChromeClient through Robolectric shadows and calls
 * their callbacks directly instead of loading real pages. Main-looper work is run with idle() or
 * idleFor before results are checked.
 */
package com.telmeria.android.widget;

import android.content.DialogInterface;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.telmeria.android.R;
import com.telmeria.android.RobolectricBase;
import com.telmeria.android.activity.WebViewActivity;
import com.telmeria.android.fragment.WebViewFragmentTest;
import com.telmeria.android.interfaces.CustomBridgeWebViewCallBack;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** CustomBridgeWebView's URL parameters, progress bar and JS alert. */
public class CustomBridgeWebViewTest extends RobolectricBase {

    /** appendUrlParams: the three parameters join an existing query, keep given ones, skip non-http. */
    @Test
    public void appendUrlParams() {
        // The token is saved first so that appendUrlParams appends T9 as the token parameter.
        app().saveToken("T9", "demo");
        CustomBridgeWebView w = WebViewFragmentTest.open("t", "http://h.example/", true)
                .findViewById(R.id.webview);
        // The expected order of appended parameters is tradetype, vname, token; vname is 2.2.1 in
        // this build.
        String p = "tradetype=1&vname=2.2.1&token=T9";
        assertEquals("http://h.example/a?x=1&" + p, w.appendUrlParams("http://h.example/a?x=1"));
        // Given token and tradetype keep their values and their place, and only the missing vname
        // is appended.
        assertEquals("http://h.example/a?token=z&tradetype=5&vname=2.2.1",
                w.appendUrlParams("http://h.example/a?token=z&tradetype=5"));
        // With a fragment and no query, the parameters follow "?" placed after the fragment: "a#f"
        // becomes "a#f?tradetype=1&…".
        assertEquals("http://h.example/a#f?" + p, w.appendUrlParams("http://h.example/a#f"));
        // A file URL and an empty string come back unchanged.
        assertEquals("file:///android_asset/a.html", w.appendUrlParams("file:///android_asset/a.html"));
        assertEquals("", w.appendUrlParams(""));
        String before = shadowOf(w).getLastLoadedUrl();
        // A null URL loads nothing, so the last loaded URL stays the same.
        w.loadUrl(null);
        assertEquals(before, shadowOf(w).getLastLoadedUrl());
    }

    /** The callback hears of a finished page once, at its finish, not when it starts. */
    @Test
    public void pageFinishedOnlyAtFinish() {
        CustomBridgeWebView w = WebViewFragmentTest.open("t", "http://h.example/", true).findViewById(R.id.webview);
        List<String> finished = new ArrayList<>();
        w.setCallBack(new CustomBridgeWebViewCallBack() {
            @Override
            public void onPageFinished(WebView view, String url) {
                finished.add(url);
            }
        });
        WebViewClient client = shadowOf(w).getWebViewClient();
        client.onPageStarted(w, "http://h.example/p", null);
        // idle() runs any posted work, so a deferred callback from onPageStarted would show up in
        // the list.
        idle();
        assertTrue(finished.isEmpty());
        client.onPageFinished(w, "http://h.example/p");
        idle();
        assertEquals(Arrays.asList("http://h.example/p"), finished);
    }

    /** The progress bar follows the page's progress and hides at 100; a JS alert shows a dialog. */
    @Test
    public void progressBarAndAlertDialog() {
        WebViewActivity a = WebViewFragmentTest.open("t", "http://h.example/", true);
        CustomBridgeWebView w = a.findViewById(R.id.webview);
        ContentLoadingProgressBar bar = a.findViewById(R.id.loadingprogressbar);
        WebChromeClient chrome = shadowOf(w).getWebChromeClient();
        chrome.onProgressChanged(w, 40);
        assertEquals(40, bar.getProgress());
        chrome.onProgressChanged(w, 100);
        assertEquals(View.GONE, bar.getVisibility());
        // After hiding at 100, a lower progress value makes the bar visible again; idleFor moves
        // the main looper 600 ms on so that delayed work posted for showing it has run.
        chrome.onProgressChanged(w, 10);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(600, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, bar.getVisibility());

        boolean[] confirmed = {false};
        // The receiver copies whatever result the dialog sets into the array.
        JsResult result = new JsResult(r -> confirmed[0] = r.getResult());
        // True means the client handles the alert with its own dialog.
        assertTrue(chrome.onJsAlert(w, "http://h.example/", "页面提示", result));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("页面提示", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The positive button must confirm the JsResult and close the dialog.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(confirmed[0]);
        assertFalse(dialog.isShowing());
    }
}
