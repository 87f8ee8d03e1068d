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

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public String getMachineid() {
        return machineid;
    }

    public void setMachineid(String machineid) {
        this.machineid = machineid;
    }
}
