package com.telmeria.android.entity;

/**
 * 首页菜单
 *
 */
public class MenuBean {

    /**
     * Picks the home row the menu fills, e.g. "550011" for students.
     */
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
