/*
 * Stand-in for the Tencent TRTC SDK; the served SDK needs a camera, a microphone, native libraries
 * and a video cloud, none of which is here:
 * the callbacks of TRTCCloud, empty until overridden.
 */
package com.tencent.trtc;

import android.os.Bundle;

public abstract class TRTCCloudListener {

    /**
     * @param result above 0: the milliseconds entering took; 0 or below: an error code
     */
    public void onEnterRoom(long result) {
    }

    public void onExitRoom(int reason) {
    }

    public void onError(int errCode, String errMsg, Bundle extraInfo) {
    }
}
