/*
 * Stand-in for the JsBridge library (com.github.lzyzsd.jsbridge), which no registry here serves:
 * a WebView whose page and native code call each other's handlers by name.
 */
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The page calls native handlers through the JavaScript interface "WebViewJavascriptBridge"
 * (send / response); native code reaches the page through
 * WebViewJavascriptBridge._handleMessageFromNative(message).
 */
public class BridgeWebView extends WebView {

    private final Map<String, BridgeHandler> handlers = new HashMap<>();

    private final Map<String, CallBackFunction> callbacks = new HashMap<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private BridgeHandler defaultHandler;

    private int callbackCount;

    public BridgeWebView(Context context) {
        super(context);
        addJavascriptInterface(new JavascriptBridge(), "WebViewJavascriptBridge");
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addJavascriptInterface(new JavascriptBridge(), "WebViewJavascriptBridge");
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addJavascriptInterface(new JavascriptBridge(), "WebViewJavascriptBridge");
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        handlers.put(handlerName, handler);
    }

    /**
     * Receives page messages whose handler name has no registered handler.
     */
    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    /**
     * Asks the page's handler of that name; its answer goes to callBack.
     */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        String callbackId = "native_cb_" + (++callbackCount);
        callbacks.put(callbackId, callBack);
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", handlerName);
            message.put("data", data);
            message.put("callbackId", callbackId);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        sendToPage(message);
    }

    private void sendToPage(JSONObject message) {
        loadUrl("javascript:WebViewJavascriptBridge._handleMessageFromNative(" + message + ");");
    }

    /**
     * The object the page sees as WebViewJavascriptBridge. Its methods are called on the
     * WebView's bridge thread and hand the work to the main thread.
     */
    public class JavascriptBridge {

        /**
         * The page calls the native handler handlerName; when callbackId is given, the handler's
         * answer is sent back under it.
         */
        @JavascriptInterface
        public void send(String handlerName, String data, String callbackId) {
            mainHandler.post(() -> {
                BridgeHandler handler = handlers.get(handlerName);
                if (handler == null) {
                    handler = defaultHandler;
                }
                if (handler == null) {
                    return;
                }
                handler.handler(data, responseData -> {
                    if (callbackId == null || callbackId.isEmpty()) {
                        return;
                    }
                    JSONObject message = new JSONObject();
                    try {
                        message.put("responseId", callbackId);
                        message.put("responseData", responseData);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                    sendToPage(message);
                });
            });
        }

        /**
         * The page answers a callHandler request made under callbackId.
         */
        @JavascriptInterface
        public void response(String callbackId, String data) {
            mainHandler.post(() -> {
                CallBackFunction callBack = callbacks.remove(callbackId);
                if (callBack != null) {
                    callBack.onCallBack(data);
                }
            });
        }
    }
}
