/*
 * Holds one batch entry with seven text fields and three int fields, and implements Parcelable so
 * the entry can travel inside a Parcel. writeToParcel and the protected Parcel constructor must
 * handle the fields in the same order and with the same types, and CREATOR rebuilds instances from
 * that stream. Apart from getBatch_desc, the accessors pass values through unchanged, so unset
 * strings come back as null and unset ints as 0.
 */
package com.telmeria.android.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 批次列表结果
 *
 *
 */
public class BatchItemBean implements Parcelable {
    private String batch_desc;
    private int batch_id;
    private String batch_type;
    private String end_date;
    private String create_date;
    private String batch_state;
    private String batch_name;
    private String batch_creator;
    private int batch_num;
    private int batch_state_code;

    /**
     * Returns "" in place of a null description so callers can use the text without a null check;
     * the field itself still holds null, and writeToParcel sends that null as it is.
     */
    public String getBatch_desc() {
        if (batch_desc == null) {
            return "";
        }
        return batch_desc;
    }

    public void setBatch_desc(String batch_desc) {
        this.batch_desc = batch_desc;
    }

    public int getBatch_id() {
        return batch_id;
    }

    public void setBatch_id(int batch_id) {
        this.batch_id = batch_id;
    }

    public String getBatch_type() {
        return batch_type;
    }

    public void setBatch_type(String batch_type) {
        this.batch_type = batch_type;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getBatch_state() {
        return batch_state;
    }

    public void setBatch_state(String batch_state) {
        this.batch_state = batch_state;
    }

    public String getBatch_name() {
        return batch_name;
    }

    public void setBatch_name(String batch_name) {
        this.batch_name = batch_name;
    }

    public String getBatch_creator() {
        return batch_creator;
    }

    public void setBatch_creator(String batch_creator) {
        this.batch_creator = batch_creator;
    }

    public int getBatch_num() {
        return batch_num;
    }

    public void setBatch_num(int batch_num) {
        this.batch_num = batch_num;
    }

    public int getBatch_state_code() {
        return batch_state_code;
    }

    public void setBatch_state_code(int batch_state_code) {
        this.batch_state_code = batch_state_code;
    }

    public BatchItemBean() {
    }

    @Override
    public int describeContents() {
        // 0 means none of the written values are file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is desc, id, type, end_date, create_date, state, name, creator, num, state_code.
        // Adding or moving one write without the matching read in the constructor below shifts
        // every later value; for example, batch_id would then be read from string data.
        dest.writeString(this.batch_desc);
        dest.writeInt(this.batch_id);
        dest.writeString(this.batch_type);
        dest.writeString(this.end_date);
        dest.writeString(this.create_date);
        dest.writeString(this.batch_state);
        dest.writeString(this.batch_name);
        dest.writeString(this.batch_creator);
        dest.writeInt(this.batch_num);
        dest.writeInt(this.batch_state_code);
    }

    protected BatchItemBean(Parcel in) {
        this.batch_desc = in.readString();
        this.batch_id = in.readInt();
        this.batch_type = in.readString();
        this.end_date = in.readString();
        this.create_date = in.readString();
        this.batch_state = in.readString();
        this.batch_name = in.readString();
        this.batch_creator = in.readString();
        this.batch_num = in.readInt();
        this.batch_state_code = in.readInt();
    }

    /**
     * The platform finds this through the static field name CREATOR; newArray returns an array of
     * the requested size whose slots are all null.
     */
    public static final Parcelable.Creator<BatchItemBean> CREATOR = new Parcelable.Creator<BatchItemBean>() {
        @Override
        public BatchItemBean createFromParcel(Parcel source) {
            return new BatchItemBean(source);
        }

        @Override
        public BatchItemBean[] newArray(int size) {
            return new BatchItemBean[size];
        }
    };
}
