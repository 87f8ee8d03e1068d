/*
 * Holds message text plus a sender type; the constructor stores any int, so type is never checked
 * against the three USER_TYPE constants.
 */
package com.telmeria.android.entity;

/**
 * 弹幕消息
 *
 */
public class DanMuBean {

    // 普通用户
    public static final int USER_TYPE_NORMAL = 0;
    // 自己
    public static final int USER_TYPE_MYSELF = 1;
    // 老师
    public static final int USER_TYPE_TEACHER = 2;

    public DanMuBean(String msg, int type) {
        this.msg = msg;
        this.type = type;
    }

    public int type;
    public String msg;
}
