/*
 * Holds one student row with seven int fields, seventeen text fields and two boolean flags, and
 * implements Parcelable so the row can be passed through a Parcel. writeToParcel and the protected
 * Parcel constructor walk the same 26 fields in the same order, and CREATOR rebuilds instances
 * from that stream. The getters and setters store and return values unchanged, so unset strings
 * are null and unset numbers are 0. The two flags, isOpen and isChecked, travel in the parcel
 * along with the data fields.
 */
package com.telmeria.android.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 机构学员列表查询
 *
 */
public class StudentBean implements Parcelable {

    /**
     * Class-hour counts are ints here, so acquire_class_hour and total_class_hour can be compared
     * without parsing; StudentDetailBean keeps its total as a String instead.
     */
    private int acquire_class_hour;
    private String batch_name;
    private String project_name;
    private int account_id;
    private String account_job;
    private int summary_id;
    private String train_type;
    private String account_telephone;
    private String deliver_flag;
    private String account_name;
    private String suborg_name;
    private int org_id;
    private String has_traincertify;
    private String pay_card_id;
    private String category_name;
    private String end_time;
    private String account_idcard;
    private int suborg_id;
    private int apid;
    /**
     * project_id is a String even though the other ids in this class are ints. The parcel code
     * writes and reads it with writeString and readString, so changing its type needs both sides
     * changed together.
     */
    private String project_id;
    private String create_time;
    private String train_result;
    private int total_class_hour;
    private String expire_date;
    /**
     * isOpen and isChecked start false and change only through setOpen and setChecked. Both are
     * written to the parcel, so a copy made through CREATOR keeps them.
     */
    private boolean isOpen;
    private boolean isChecked;

    public int getAcquire_class_hour() {
        return acquire_class_hour;
    }

    public void setAcquire_class_hour(int acquire_class_hour) {
        this.acquire_class_hour = acquire_class_hour;
    }

    public String getBatch_name() {
        return batch_name;
    }

    public void setBatch_name(String batch_name) {
        this.batch_name = batch_name;
    }

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public int getAccount_id() {
        return account_id;
    }

    public void setAccount_id(int account_id) {
        this.account_id = account_id;
    }

    public String getAccount_job() {
        return account_job;
    }

    public void setAccount_job(String account_job) {
        this.account_job = account_job;
    }

    public int getSummary_id() {
        return summary_id;
    }

    public void setSummary_id(int summary_id) {
        this.summary_id = summary_id;
    }

    public String getTrain_type() {
        return train_type;
    }

    public void setTrain_type(String train_type) {
        this.train_type = train_type;
    }

    public String getAccount_telephone() {
        return account_telephone;
    }

    public void setAccount_telephone(String account_telephone) {
        this.account_telephone = account_telephone;
    }

    public String getDeliver_flag() {
        return deliver_flag;
    }

    public void setDeliver_flag(String deliver_flag) {
        this.deliver_flag = deliver_flag;
    }

    public String getAccount_name() {
        return account_name;
    }

    public void setAccount_name(String account_name) {
        this.account_name = account_name;
    }

    public String getSuborg_name() {
        return suborg_name;
    }

    public void setSuborg_name(String suborg_name) {
        this.suborg_name = suborg_name;
    }

    public int getOrg_id() {
        return org_id;
    }

    public void setOrg_id(int org_id) {
        this.org_id = org_id;
    }

    public String getHas_traincertify() {
        return has_traincertify;
    }

    public void setHas_traincertify(String has_traincertify) {
        this.has_traincertify = has_traincertify;
    }

    public String getPay_card_id() {
        return pay_card_id;
    }

    public void setPay_card_id(String pay_card_id) {
        this.pay_card_id = pay_card_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getAccount_idcard() {
        return account_idcard;
    }

    public void setAccount_idcard(String account_idcard) {
        this.account_idcard = account_idcard;
    }

    public int getSuborg_id() {
        return suborg_id;
    }

    public void setSuborg_id(int suborg_id) {
        this.suborg_id = suborg_id;
    }

    public int getApid() {
        return apid;
    }

    public void setApid(int apid) {
        this.apid = apid;
    }

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getTrain_result() {
        return train_result;
    }

    public void setTrain_result(String train_result) {
        this.train_result = train_result;
    }

    public int getTotal_class_hour() {
        return total_class_hour;
    }

    public void setTotal_class_hour(int total_class_hour) {
        this.total_class_hour = total_class_hour;
    }

    public String getExpire_date() {
        return expire_date;
    }

    public void setExpire_date(String expire_date) {
        this.expire_date = expire_date;
    }

    /**
     * The boolean accessors follow the is/set pattern, so bean-style introspection sees properties
     * named open and checked, not isOpen and isChecked.
     */
    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the seven ints and seventeen strings in the order of the field list, then the two
        // flags. Parcel reads by position, so any reorder, insertion or type change must be
        // mirrored at the same position in the constructor. A single missing string write would,
        // for example, make org_id be read from string data.
        dest.writeInt(this.acquire_class_hour);
        dest.writeString(this.batch_name);
        dest.writeString(this.project_name);
        dest.writeInt(this.account_id);
        dest.writeString(this.account_job);
        dest.writeInt(this.summary_id);
        dest.writeString(this.train_type);
        dest.writeString(this.account_telephone);
        dest.writeString(this.deliver_flag);
        dest.writeString(this.account_name);
        dest.writeString(this.suborg_name);
        dest.writeInt(this.org_id);
        dest.writeString(this.has_traincertify);
        dest.writeString(this.pay_card_id);
        dest.writeString(this.category_name);
        dest.writeString(this.end_time);
        dest.writeString(this.account_idcard);
        dest.writeInt(this.suborg_id);
        dest.writeInt(this.apid);
        dest.writeString(this.project_id);
        dest.writeString(this.create_time);
        dest.writeString(this.train_result);
        dest.writeInt(this.total_class_hour);
        dest.writeString(this.expire_date);
        // Each flag is written as one byte, 1 for true and 0 for false, matching the two readByte
        // calls at the end of the constructor.
        dest.writeByte(this.isOpen ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
    }

    /**
     * Leaves every field at its default: null strings, 0 ints and false flags.
     */
    public StudentBean() {
    }

    /**
     * Reads back in the exact order writeToParcel used, with readInt for the seven int fields and
     * readString for the strings; a mismatched read type shifts everything after it.
     */
    protected StudentBean(Parcel in) {
        this.acquire_class_hour = in.readInt();
        this.batch_name = in.readString();
        this.project_name = in.readString();
        this.account_id = in.readInt();
        this.account_job = in.readString();
        this.summary_id = in.readInt();
        this.train_type = in.readString();
        this.account_telephone = in.readString();
        this.deliver_flag = in.readString();
        this.account_name = in.readString();
        this.suborg_name = in.readString();
        this.org_id = in.readInt();
        this.has_traincertify = in.readString();
        this.pay_card_id = in.readString();
        this.category_name = in.readString();
        this.end_time = in.readString();
        this.account_idcard = in.readString();
        this.suborg_id = in.readInt();
        this.apid = in.readInt();
        this.project_id = in.readString();
        this.create_time = in.readString();
        this.train_result = in.readString();
        this.total_class_hour = in.readInt();
        this.expire_date = in.readString();
        // Any nonzero byte becomes true, so a written 1 reads back as true and a written 0 as
        // false.
        this.isOpen = in.readByte() != 0;
        this.isChecked = in.readByte() != 0;
    }

    /**
     * The platform finds this through the field name CREATOR; newArray gives an array of the
     * requested size with every slot null.
     */
    public static final Creator<StudentBean> CREATOR = new Creator<StudentBean>() {
        @Override
        public StudentBean createFromParcel(Parcel source) {
            return new StudentBean(source);
        }

        @Override
        public StudentBean[] newArray(int size) {
            return new StudentBean[size];
        }
    };
}
