/*
 * Extends a JS-bridge WebView with fixed settings and a fixed user agent. Before loading, it
 * appends app parameters (trade type, version name, token) to http URLs. Page, title and JS-bridge
 * events go as Messages to a PostHandler, which forwards them to the registered
 * CustomBridgeWebViewCallBack. A chrome client drives an optional progress bar and shows JS alerts
 * as native dialogs.
 */
package com.telmeria.android.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.telmeria.android.App;
import com.telmeria.android.interfaces.CustomBridgeWebViewCallBack;
import com.fenmefen.core.utils.AppUtils;
import com.orhanobut.logger.Logger;

import java.lang.ref.WeakReference;
import java.util.Set;

/**
 * 自定义WebView
 */

public class CustomBridgeWebView extends BridgeWebView {

    /**
     * These four codes are the message.what values that PostHandler switches on, one per callback
     * method.
     */
    private static final int postShouldOverrideUrlLoading = 0;

    private static final int postReceivedTitle = 1;

    private static final int postPageFinished = 2;

    private static final int postJsData = 3;

    // 页面自定义的一些回调函数
    private CustomBridgeWebViewCallBack callBack;

    private ContentLoadingProgressBar loadingProgressBar;

    private AlphaAnimation alphaAnimation;

    private PostHandler postHandler;

    /**
     * Supplies the token that appendUrlParams appends and masks in the log.
     */
    private App app;

    public CustomBridgeWebView(Context context) {
        this(context, null);
    }

    public CustomBridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // init must run before initJsBridge because the bridge handler posts to postHandler, which
        // init creates.
        init();
        initJsBridge();
    }

    /**
     * 初始化
     */
    private void init() {
        app = App.getInstance();

        // Fades from fully opaque to fully transparent over 500 ms. It is used when progress
        // reaches 100.
        alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(500);

        // The Handler is created on the thread that constructs the view, so callbacks run on that
        // thread's looper.
        postHandler = new PostHandler(this);

        // Handles JS-bridge messages sent without a handler name, using the library's default
        // handler.
        this.setDefaultHandler(new DefaultHandler());

        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setAppCacheEnabled(true);
        // Replaces the whole default user agent string rather than appending to it.
        webSettings.setUserAgentString("TZZX_ANDROID");

        // 页面基础Client
        setWebChromeClient(new CustomeWebChromeClient());

        setWebViewClient(new BridgeWebViewClient(this) {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // An event is posted only when a callback is set. Its result does not change the
                // return value, which still comes from the bridge client.
                if (callBack != null) {
                    Message message = new Message();
                    message.what = postShouldOverrideUrlLoading;
                    message.obj = url;
                    postHandler.sendMessage(message);
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (callBack != null) {
                    Message message = new Message();
                    message.what = postPageFinished;
                    message.obj = url;
                    postHandler.sendMessage(message);
                }
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // On a load error, the page body is replaced with a failure message and a link
                // that runs location.reload().
                view.loadUrl("javascript:document.body.innerHTML=" + "\"" + "页面请求失败,请刷新重试!" + "<a href=\"javascript:location.reload()\" >" + "点击刷新" + "</a>" + "\"");
            }
        });
    }

    /**
     * 初始化JavaScript代码和Android代码的交互处理
     */
    private void initJsBridge() {
        // JS calls that use the handler name "CommonNativeFunc" arrive here. The data is logged
        // and then posted as postJsData.
        registerHandler("CommonNativeFunc", (data, function) -> {
            Logger.d("收到的JS通知 ==> " + data);
            if (callBack != null) {
                Message message = new Message();
                message.what = postJsData;
                message.obj = data;
                postHandler.sendMessage(message);
            }
        });
    }

    /**
     * 设置自定义回调函数
     *
     * @param callBack callBack
     */
    public void setCallBack(CustomBridgeWebViewCallBack callBack) {
        this.callBack = callBack;
    }


    /**
     * 设置自定义loading
     *
     * @param loadingProgressBar loadingProgressBar
     */
    public void setLoadingProgressBar(ContentLoadingProgressBar loadingProgressBar) {
        this.loadingProgressBar = loadingProgressBar;
    }


    @Override
    public void loadUrl(String url) {
        // An empty or null URL is ignored, and nothing loads.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // Every load that passes through this override gets the app parameters appended first.
        super.loadUrl(appendUrlParams(url));
    }

    public String appendUrlParams(String url) {
        Logger.d("========> Url:" + url);

        if (TextUtils.isEmpty(url)) {
            return "";
        }

        StringBuilder sb = new StringBuilder(url);

        boolean isAppended = false;

        String App_TradeType = "tradetype";
        String App_VName = "vname";
        String Token = "token";

        // "http" also matches "https". Other schemes, such as file: or javascript:, are returned
        // unchanged.
        if (url.startsWith("http")) {
            Uri uri = Uri.parse(url);
            Set<String> args = uri.getQueryParameterNames();

            // If the URL already has a query, the first appended parameter starts with "&" instead
            // of "?".
            isAppended = !args.isEmpty();

            if (!args.contains(App_TradeType)) {
                // APP 交易类型
                sb.append(and(isAppended))
                        .append(App_TradeType)
                        .append("=")
                        .append(1);
                // After tradetype is added, any later parameter must use "&".
                isAppended = true;
            }

            if (!args.contains(App_VName)) {
                // APP 版本号
                sb.append(and(isAppended))
                        .append(App_VName)
                        .append("=")
                        .append(AppUtils.getAppVersionName(getContext()));
            }

            // The token is added only when the app holds a non-null token and the URL has none.
            if (app.getToken() != null && !args.contains(Token)) {
                // APP Token
                sb.append(and(isAppended))
                        .append(Token)
                        .append("=")
                        .append(app.getToken());
            }
            // 日志中隐藏 token
            String token = app.getToken();
            // Every occurrence of the token is replaced with "***" in the logged URL only. The
            // returned URL keeps the real token.
            String logUrl = TextUtils.isEmpty(token) ? sb.toString() : sb.toString().replace(token, "***");
            Logger.d("========> Url with Params:" + logUrl);
        }

        return sb.toString();
    }

    /**
     * Returns the separator for the next parameter: "?" before the first one, "&" after that.
     */
    private String and(boolean isAppended) {
        return isAppended ? "&" : "?";
    }

    /**
     * A static nested class holding only a WeakReference, so queued messages do not keep the view
     * reachable. Messages that arrive after the view is collected are dropped.
     */
    private static class PostHandler extends Handler {

        WeakReference<CustomBridgeWebView> webViewWeakReference;

        private PostHandler(CustomBridgeWebView webView) {
            this.webViewWeakReference = new WeakReference<>(webView);
        }

        @Override
        public void handleMessage(Message msg) {
            CustomBridgeWebView webView = webViewWeakReference.get();
            // The callback is checked again here because it may have been changed or cleared
            // between posting and handling.
            if (webView != null && webView.callBack != null) {
                switch (msg.what) {
                    case postShouldOverrideUrlLoading:
                        webView.callBack.shouldOverrideUrlLoading(webView, msg.obj.toString());
                        break;
                    case postReceivedTitle:
                        webView.callBack.onReceivedTitle(webView, msg.obj.toString());
                        break;
                    case postPageFinished:
                        webView.callBack.onPageFinished(webView, msg.obj.toString());
                        break;
                    case postJsData:
                        webView.callBack.onJsHandle(msg.obj.toString());
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * An inner class, so it reads the view's callBack, postHandler, loadingProgressBar and
     * alphaAnimation directly.
     */
    private class CustomeWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (callBack != null) {
                Message message = new Message();
                message.what = postReceivedTitle;
                message.obj = title;
                postHandler.sendMessage(message);
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Without a progress bar set through setLoadingProgressBar, progress updates are
            // ignored.
            if (loadingProgressBar == null) {
                return;
            }
            loadingProgressBar.setProgress(newProgress);
            // At 100 the bar fades out and is hidden. At any lower value it is shown again if it
            // is GONE, for example when a new page starts.
            if (newProgress == 100) {
                loadingProgressBar.setAnimation(alphaAnimation);
                alphaAnimation.start();
                loadingProgressBar.hide();
            } else {
                if (loadingProgressBar.getVisibility() == GONE) {
                    loadingProgressBar.show();
                }
            }
        }

        @Override
        public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
            AlertDialog alertDialog = new AlertDialog.Builder(getContext())
                    .setTitle("提示")
                    .setMessage(message)
                    .setPositiveButton("确认", (dialog, which) -> jsResult.confirm())
                    .setCancelable(false)
                    .create();

            // The cast requires the view's context to be an Activity. The dialog is not shown
            // while that Activity is finishing.
            if (!((Activity) getContext()).isFinishing()) {
                alertDialog.show();
            }

            // Returning true tells the WebView that the alert is handled here, so its default
            // dialog is not shown.
            return true;
        }
    }
}
