/*
 * Stand-in for the JsBridge library (com.github.lzyzsd.jsbridge), which no registry here serves:
 * the handler for page messages that name no registered handler.
 */
package com.github.lzyzsd.jsbridge;

/**
 * Takes the message and answers nothing.
 */
public class DefaultHandler implements BridgeHandler {

    @Override
    public void handler(String data, CallBackFunction function) {
    }
}
