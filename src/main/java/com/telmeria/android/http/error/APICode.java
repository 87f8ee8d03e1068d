package com.telmeria.android.http.error;

/**
 * 部分异常情况的错误码属性表
 */
public class APICode {

    // --------------------------------
    // 学员管理相关错误码

    /**
     * 学员手机号重复
     */
    public static final int TEL_EXIST = 40201;

    /**
     * 学员身份证号码重复
     */
    public static final int IDCARD_EXIST = 40202;

}
