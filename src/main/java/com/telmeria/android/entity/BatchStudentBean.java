/*
 * Holds one student row of a batch. All the server fields have getters only, so they are filled
 * from outside by field access. The selected flag is the one field with a setter, and it stays
 * false until the screen ticks the row.
 */
package com.telmeria.android.entity;

/**
 * 班次学员列表项
 *
 */
public class BatchStudentBean {

    /**
     * An int, so it is 0 whenever nothing sets it.
     */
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

    public String getStudent_name() {
        return student_name;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getId_card() {
        return id_card;
    }

    public String getProject_name() {
        return project_name;
    }

    public String getState() {
        return state;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getHas_traincertify() {
        return has_traincertify;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
