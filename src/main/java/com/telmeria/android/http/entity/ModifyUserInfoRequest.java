/*
 * Carries the editable profile fields: name, email, sex, QQ and address. Each has a getter and a
 * setter that store and return the value unchanged. A field the caller leaves unset stays null.
 * Sex is a string code, so a caller turning a choice into it writes "1" or "0", not a boolean or a
 * label.
 */
package com.telmeria.android.http.entity;

/**
 * 修改个人信息的数据模型
 */
public class ModifyUserInfoRequest {

    /**
     * 姓名
     */
    private String username;

    /**
     * 邮箱
     */
    private String email;

    /**
     * 性别，"1" 为女，"0" 为男
     */
    private String sex;

    /**
     * QQ
     */
    private String qq;

    /**
     * 地址
     */
    private String address;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
