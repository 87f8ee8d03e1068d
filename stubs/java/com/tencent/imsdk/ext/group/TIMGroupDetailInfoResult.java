/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk); the served SDK needs native libraries a JVM
 * cannot load and a chat cloud this machine lacks, so this works inside the process:
 * the answer of TIMGroupManager.getGroupInfo for one group id.
 */
package com.tencent.imsdk.ext.group;

public class TIMGroupDetailInfoResult {

    private final int resultCode;

    public TIMGroupDetailInfoResult(int resultCode) {
        this.resultCode = resultCode;
    }

    /**
     * 0 when the group exists, 10015 when it does not.
     */
    public int getResultCode() {
        return resultCode;
    }
}
