/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk); the served SDK needs native libraries a JVM
 * cannot load and a chat cloud this machine lacks, so this works inside the process:
 * one element of a message.
 */
package com.tencent.imsdk;

public class TIMElem {

    private final TIMElemType type;

    protected TIMElem(TIMElemType type) {
        this.type = type;
    }

    public TIMElemType getType() {
        return type;
    }
}
