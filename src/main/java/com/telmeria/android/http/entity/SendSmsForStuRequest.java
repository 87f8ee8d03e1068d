/*
 * Holds the inputs for sending an SMS to students as a plain mutable bean: template id, content,
 * recipient phone numbers, registration ids and a modified flag. Each accessor reads or replaces
 * one field directly. business_type is the only field with a preset value.
 */
package com.telmeria.android.http.entity;

/**
 * 给学生发送短信的数据模型
 */
public class SendSmsForStuRequest {

    /**
     * 短信模板编号
     */
    private String tmpl_id;
    /**
     * 短信内容
     */
    private String sms_content;
    /**
     * 电话号码集合
     */
    private String telephones;
    /**
     * 报名编号集合
     */
    private String apids;
    /**
     * SmsStudentManage 学员管理
     */
    private String business_type = "SmsStudentManage";
    /**
     * 是否有手动修改短信内容
     */
    private String has_modify;

    public String getTmpl_id() {
        return tmpl_id;
    }

    public void setTmpl_id(String tmpl_id) {
        this.tmpl_id = tmpl_id;
    }

    public String getSms_content() {
        return sms_content;
    }

    public void setSms_content(String sms_content) {
        this.sms_content = sms_content;
    }

    /**
     * telephones and apids are each a single String, so the caller does any joining of several
     * values before setting them.
     */
    public String getTelephones() {
        return telephones;
    }

    public void setTelephones(String telephones) {
        this.telephones = telephones;
    }

    public String getApids() {
        return apids;
    }

    public void setApids(String apids) {
        this.apids = apids;
    }

    /**
     * business_type starts as "SmsStudentManage", so callers can leave it alone. setBusiness_type
     * replaces it with any value, including null.
     */
    public String getBusiness_type() {
        return business_type;
    }

    public void setBusiness_type(String business_type) {
        this.business_type = business_type;
    }

    public String getHas_modify() {
        return has_modify;
    }

    public void setHas_modify(String has_modify) {
        this.has_modify = has_modify;
    }
}
