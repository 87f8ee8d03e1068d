/*
 * Carries a password change, the old password and the new one, each write-only and stored exactly
 * as given.
 */
package com.telmeria.android.http.entity;

/**
 * 修改密码的数据模型
 */
public class ModifyPwdRequest {

    /**
     * 原密码
     */
    private String passwordold;

    /**
     * 新密码
     */
    private String passwordnew;

    public void setPasswordold(String passwordold) {
        this.passwordold = passwordold;
    }

    public void setPasswordnew(String passwordnew) {
        this.passwordnew = passwordnew;
    }
}
