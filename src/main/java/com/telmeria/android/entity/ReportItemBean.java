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

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getUsed() {
        return used;
    }

    public void setUsed(int used) {
        this.used = used;
    }
}
