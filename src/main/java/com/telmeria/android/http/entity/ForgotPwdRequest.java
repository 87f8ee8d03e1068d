/*
 * Carries a password reset made with an SMS code: the phone number, the new password and the code.
 * Only the phone number can be read back.
 */
package com.telmeria.android.http.entity;

/**
 * 找回密码的数据模型
 */
public class ForgotPwdRequest {

    /**
     * 手机号
     */
    private String telephone;

    /**
     * 新密码
     */
    private String password;

    /**
     * 短信验证码
     */
    private String verifycodesms;

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    /**
     * Stored exactly as given; nothing here hashes or checks it.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public void setVerifycodesms(String verifycodesms) {
        this.verifycodesms = verifycodesms;
    }
}
