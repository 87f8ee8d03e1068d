/*
 * Stand-in for the Tencent TRTC SDK; the served SDK needs a camera, a microphone, native libraries
 * and a video cloud, none of which is here:
 * the video view, which shows a solid dark placeholder instead of the camera picture.
 */
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {

    private static final int PLACEHOLDER_COLOR = 0xFF202020;

    public TXCloudVideoView(Context context) {
        super(context);
        setBackgroundColor(PLACEHOLDER_COLOR);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(PLACEHOLDER_COLOR);
    }
}
