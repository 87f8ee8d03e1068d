/*
 * Carries one card-binding registration: the students to register, the card type code, the
 * new-or-review flag and three optional values. UserListBean describes one student. Every outer
 * field is write-only through its setter and is stored unchanged. The optional values stay null
 * until their setters run, so leaving one unselected simply means never calling its setter.
 */
package com.telmeria.android.http.entity;

import java.util.List;

/**
 * 注册绑卡的数据模型
 */
public class RegProjectRequest {

    /**
     * 待注册的学员
     */
    private List<UserListBean> userList;

    /**
     * 卡类型代码
     */
    private String planId;

    /**
     * "0" 新证，"1" 复审
     */
    private String projectType;

    /**
     * 子机构编号，未选择时不设置
     */
    private String suborgId;

    /**
     * "0" 已支付，"5" 未支付，未选择时不设置
     */
    private String payState;

    /**
     * 截止日期，去掉横线的日期文本，未选择时不设置
     */
    private String expireDate;

    /**
     * The list is stored by reference, so later changes to the caller's list also show here.
     */
    public void setUserList(List<UserListBean> userList) {
        this.userList = userList;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }

    public void setSuborgId(String suborgId) {
        this.suborgId = suborgId;
    }

    public void setPayState(String payState) {
        this.payState = payState;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    /**
     * 一名待注册的学员
     */
    public static class UserListBean {

        /**
         * 学员姓名
         */
        private String name;

        /**
         * 手机号
         */
        private String telephone;

        /**
         * 身份证号码
         */
        private String idCard;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        /**
         * idCard has a setter but no getter, unlike name and telephone.
         */
        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }
    }
}
