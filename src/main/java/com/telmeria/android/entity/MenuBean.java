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

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
