/*
 * Builds a two-level category tree: the outer bean names a category and holds SubsBean entries,
 * and each SubsBean names a subcategory and holds ReportItemBean leaves. Both levels reuse the
 * names categoryName and subs, but their list types differ. Lists are stored and returned by
 * reference and stay null until they are set.
 */
package com.telmeria.android.entity;

import java.util.List;

/**
 * 证书快速申领，证件类型、所属分类实体类
 *
 */
public class CardReportBean {

    private String categoryName;
    private List<SubsBean> subs;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public List<SubsBean> getSubs() {
        return subs;
    }

    public void setSubs(List<SubsBean> subs) {
        this.subs = subs;
    }

    public static class SubsBean {

        private String categoryName;
        private List<ReportItemBean> subs;

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public List<ReportItemBean> getSubs() {
            return subs;
        }

        public void setSubs(List<ReportItemBean> subs) {
            this.subs = subs;
        }
    }
}
