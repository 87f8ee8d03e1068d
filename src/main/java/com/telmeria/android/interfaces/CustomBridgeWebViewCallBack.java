/*
 * Every method has an empty body, so a subclass overrides only the events it needs.
 * CustomBridgeWebView invokes these through its message handler.
 */
package com.telmeria.android.interfaces;

import android.webkit.WebView;

/**
 * BridgeWebView拥有的常用回调，使用方法，可复写你需要使用的重写方法
 */
public class CustomBridgeWebViewCallBack {

    public void shouldOverrideUrlLoading(WebView view, String url) {
    }

    public void onPageFinished(WebView view, String url) {
    }

    public void onReceivedTitle(WebView view, String title) {
    }

    public void onJsHandle(String data) {
    }
}
