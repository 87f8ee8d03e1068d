/*
 * Stand-in for the DanMu view library (com.anbetter.danmuku), which no registry here serves:
 * one danmu (bullet comment) as DanMuView draws it.
 */
package com.anbetter.danmuku.model;

import android.graphics.drawable.Drawable;

public class DanMuModel {

    public CharSequence text;

    public int textColor;

    public float textSize;

    public int marginLeft;

    public int textMarginLeft;

    public Drawable textBackground;

    public int textBackgroundMarginLeft;

    public int textBackgroundPaddingTop;

    public int textBackgroundPaddingBottom;

    public int textBackgroundPaddingRight;

    private int displayType;

    private int priority;

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }
}
