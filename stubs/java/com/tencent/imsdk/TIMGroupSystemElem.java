/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk); the served SDK needs native libraries a JVM
 * cannot load and a chat cloud this machine lacks, so this works inside the process:
 * a group system notice element.
 */
package com.tencent.imsdk;

public class TIMGroupSystemElem extends TIMElem {

    private String opReason;

    public TIMGroupSystemElem() {
        super(TIMElemType.GroupSystem);
    }

    public String getOpReason() {
        return opReason;
    }
}
