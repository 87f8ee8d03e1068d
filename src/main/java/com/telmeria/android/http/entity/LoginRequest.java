/*
 * Carries a login made up of an account code, password, login type and device number. All four
 * fields are write-only through setters.
 */
package com.telmeria.android.http.entity;

/**
 * 登录的数据模型
 */
public class LoginRequest {

    /**
     * 账号
     */
    private String userCode;

    /**
     * 密码
     */
    private String password;

    /**
     * 登录类型，App 登录为 "1"
     */
    private String loginType;

    /**
     * 设备编号
     */
    private String machineid;

    /**
     * Each setter stores its argument unchanged; no value is checked or trimmed.
     */
    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setMachineid(String machineid) {
        this.machineid = machineid;
    }
}
