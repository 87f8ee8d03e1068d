/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk); the served SDK needs native libraries a JVM
 * cannot load and a chat cloud this machine lacks, so this works inside the process:
 * a group tips element.
 */
package com.tencent.imsdk;

public class TIMGroupTipsElem extends TIMElem {

    private int tipsType;

    public TIMGroupTipsElem() {
        super(TIMElemType.GroupTips);
    }

    public int getTipsType() {
        return tipsType;
    }
}
