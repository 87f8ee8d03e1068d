/*
 * Holds one student's detail record: personal and project text fields, a total of acquired class
 * hours, a certificate flag, and a list of StudentTrainDetailBean entries. Every scalar value,
 * including the hour total, is stored as a String, so callers must parse any value they use in
 * arithmetic. Unlike StudentBean, this class is not Parcelable, so it cannot be written to a
 * Parcel as it stands.
 */
package com.telmeria.android.entity;

import java.util.List;

/**
 * 机构学员详情
 *
 */
public class StudentDetailBean {

    private String account_name;
    private String account_idcard;
    private String account_telephone;
    private String project_name;
    private String create_time;
    private String end_time;
    /**
     * This is text, not a number: a value such as "12" comes back as the string "12", and nothing
     * here checks that it parses.
     */
    private String total_acquire_class_hour;
    private String has_traincertify;
    private List<StudentTrainDetailBean> studentTrainDetail;

    public String getAccount_name() {
        return account_name;
    }

    public void setAccount_name(String account_name) {
        this.account_name = account_name;
    }

    public String getAccount_idcard() {
        return account_idcard;
    }

    public void setAccount_idcard(String account_idcard) {
        this.account_idcard = account_idcard;
    }

    public String getAccount_telephone() {
        return account_telephone;
    }

    public void setAccount_telephone(String account_telephone) {
        this.account_telephone = account_telephone;
    }

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getTotal_acquire_class_hour() {
        return total_acquire_class_hour;
    }

    public void setTotal_acquire_class_hour(String total_acquire_class_hour) {
        this.total_acquire_class_hour = total_acquire_class_hour;
    }

    public String getHas_traincertify() {
        return has_traincertify;
    }

    public void setHas_traincertify(String has_traincertify) {
        this.has_traincertify = has_traincertify;
    }

    /**
     * Returns the stored list itself rather than a copy, or null if setStudentTrainDetail was
     * never called; changes made through it are seen by every holder of this bean.
     */
    public List<StudentTrainDetailBean> getStudentTrainDetail() {
        return studentTrainDetail;
    }

    public void setStudentTrainDetail(List<StudentTrainDetailBean> studentTrainDetail) {
        this.studentTrainDetail = studentTrainDetail;
    }
}
