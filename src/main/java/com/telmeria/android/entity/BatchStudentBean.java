package com.telmeria.android.entity;

/**
 * 班次学员列表项
 *
 */
public class BatchStudentBean {

    private int apid;
    private String student_name;
    private String telephone;
    private String id_card;
    private String project_name;
    private String state;
    private String create_time;
    private String has_traincertify;
    /**
     * Whether the row is ticked in BatchStudentActivity. It lives on the bean so it survives row
     * recycling.
     */
    private boolean selected;

    public int getApid() {
        return apid;
    }

    public void setApid(int apid) {
        this.apid = apid;
    }

    public String getStudent_name() {
        return student_name;
    }

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getHas_traincertify() {
        return has_traincertify;
    }

    public void setHas_traincertify(String has_traincertify) {
        this.has_traincertify = has_traincertify;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
