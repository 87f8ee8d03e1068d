/*
 * Holds an organisation user's profile: name, organisation name, contact fields, account code and
 * sex. It has getters only and moves between components as a Parcelable. writeToParcel writes the
 * eight strings in field order, and the Parcel constructor reads them in that same order. A field
 * added to one must go in at the same place in the other; otherwise every later field shifts by
 * one, for example address would read the email.
 */
package com.telmeria.android.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 机构用户信息
 *
 */
public class UserInfoBean implements Parcelable {

    private String username;
    /**
     * 机构名称
     */
    private String jgmc;
    private String telephone;
    private String address;
    private String email;
    private String qq;
    private String usercode;
    /**
     * "1" is 女, anything else 男.
     */
    private String sex;

    public String getUsername() {
        return username;
    }

    public String getJgmc() {
        return jgmc;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getAddress() {
        return address;
    }

    public String getEmail() {
        return email;
    }

    public String getQq() {
        return qq;
    }

    public String getUsercode() {
        return usercode;
    }

    public String getSex() {
        return sex;
    }

    /**
     * Leaves all eight fields null; apart from the Parcel constructor, nothing in the class sets
     * them afterwards.
     */
    public UserInfoBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match UserInfoBean(Parcel).
        dest.writeString(this.username);
        dest.writeString(this.jgmc);
        dest.writeString(this.telephone);
        dest.writeString(this.address);
        dest.writeString(this.email);
        dest.writeString(this.qq);
        dest.writeString(this.usercode);
        dest.writeString(this.sex);
    }

    protected UserInfoBean(Parcel in) {
        // A null string written on the other side reads back as null here.
        this.username = in.readString();
        this.jgmc = in.readString();
        this.telephone = in.readString();
        this.address = in.readString();
        this.email = in.readString();
        this.qq = in.readString();
        this.usercode = in.readString();
        this.sex = in.readString();
    }

    public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {
        @Override
        public UserInfoBean createFromParcel(Parcel source) {
            return new UserInfoBean(source);
        }

        @Override
        public UserInfoBean[] newArray(int size) {
            return new UserInfoBean[size];
        }
    };
}
