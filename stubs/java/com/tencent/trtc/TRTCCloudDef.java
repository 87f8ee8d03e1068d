/*
 * Stand-in for the Tencent TRTC SDK; the served SDK needs a camera, a microphone, native libraries
 * and a video cloud, none of which is here:
 * the parameter types TRTCCloud takes.
 */
package com.tencent.trtc;

public class TRTCCloudDef {

    /**
     * What enterRoom needs to enter a room.
     */
    public static class TRTCParams {

        public int sdkAppId;

        public String userId;

        public String userSig;

        public int roomId;
    }

    /**
     * Video encoder settings.
     */
    public static class TRTCVideoEncParam {

        public int videoResolution;

        public int videoFps;

        public int videoBitrate;

        public int videoResolutionMode;
    }
}
