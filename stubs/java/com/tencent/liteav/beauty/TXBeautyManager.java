/*
 * Stand-in for the Tencent TRTC SDK; the served SDK needs a camera, a microphone, native libraries
 * and a video cloud, none of which is here:
 * the beauty filter levels, kept.
 */
package com.tencent.liteav.beauty;

public class TXBeautyManager {

    private int beautyLevel;

    private int whitenessLevel;

    public void setBeautyLevel(int beautyLevel) {
        this.beautyLevel = beautyLevel;
    }

    public void setWhitenessLevel(int whitenessLevel) {
        this.whitenessLevel = whitenessLevel;
    }
}
