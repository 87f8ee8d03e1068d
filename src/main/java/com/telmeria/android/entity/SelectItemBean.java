package com.telmeria.android.entity;

/**
 * 选择列表项（行业、作业种类、作业项目、卡类型代码、子机构）
 *
 */
public class SelectItemBean {

    private String value;
    private String text;
    /**
     * Not sent by the server. ListSelectActivity sets it to the list the item was picked from:
     * 1 industry, 2 category, 3 project, 4 card type code, 5 sub-organisation.
     */
    private int type;

    public String getValue() {
        return value;
    }

    public String getText() {
        return text;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
