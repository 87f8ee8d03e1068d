/*
 * Holds one category name with its total and used counts; every field is read-only through
 * getters.
 */
package com.telmeria.android.entity;

/**
 * 学习卡统计项
 *
 */
public class ReportItemBean {

    private String categoryName;
    private int total;
    private int used;

    public String getCategoryName() {
        return categoryName;
    }

    public int getTotal() {
        return total;
    }

    public int getUsed() {
        return used;
    }
}
