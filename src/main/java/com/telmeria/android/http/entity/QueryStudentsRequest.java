/*
 * Carries the filters and paging values for a student-registration list query and can pass through
 * Android Parcels, for example between components. Callers fill it through setters. writeToParcel
 * flattens the fields in one fixed sequence, and CREATOR rebuilds an instance through the Parcel
 * constructor, which reads them back in that same sequence. Only industry_id, category_id and
 * project_id start as empty strings. The other String fields start as null and the ints as 0.
 */
package com.telmeria.android.http.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 请求查询报名信息列表数据模型
 */
public class QueryStudentsRequest implements Parcelable {

    /**
     * 批次编号
     */
    private int batch_id;

    /**
     * 学员姓名
     */
    private String account_name;

    /**
     * 学员确认信息（与身份证的姓名相符）
     */
    private String type;

    /**
     * 学员身份证号
     */
    private String account_idcard;

    /**
     * 学员手机号
     */
    private String account_telephone;

    /**
     * 职业名称
     */
    private String account_job;

    /**
     * 是否有上岗证
     */
    private String has_traincertify;

    /**
     * 培训结果
     */
    private String train_result;

    /**
     * 行业编号
     */
    private String industry_id = "";

    /**
     * 职业分类编号
     */
    private String category_id = "";

    /**
     * 项目编号
     */
    private String project_id = "";

    /**
     * 报名时间 （起）
     */
    private String create_date_start;

    /**
     * 报名时间 （止）
     */
    private String create_date_end;

    /**
     * 结业时间 （起）
     */
    private String expire_date_start;

    /**
     * 结业时间 （止）
     */
    private String expire_date_end;

    /**
     * 机构id
     */
    private int org_id;

    /**
     * 学校名称
     */
    private String suborg_name;

    /**
     * 项目状态
     */
    private String project_state;

    /**
     * 忽略前边的数据条数，已此值计数开始，
     */
    private int offset;

    /**
     * 获取数据长度
     */
    private int limit;

    /**
     * Leaves every field at its declared default, so industry_id, category_id and project_id are
     * "" and the other Strings are null.
     */
    public QueryStudentsRequest() {

    }

    /**
     * Reads values in exactly the sequence writeToParcel writes them, which differs from the field
     * declaration order. Parcel values carry no names, so moving or adding a read without the
     * matching write shifts every later value into the wrong field.
     */
    protected QueryStudentsRequest(Parcel in) {
        account_name = in.readString();
        account_idcard = in.readString();
        account_telephone = in.readString();
        account_job = in.readString();
        has_traincertify = in.readString();
        train_result = in.readString();
        // batch_id is the first int and sits between train_result and industry_id, just as it does
        // in writeToParcel.
        batch_id = in.readInt();
        // A null written for industry_id, category_id or project_id comes back as null, not as the
        // "" default.
        industry_id = in.readString();
        category_id = in.readString();
        project_id = in.readString();
        create_date_start = in.readString();
        create_date_end = in.readString();
        expire_date_start = in.readString();
        expire_date_end = in.readString();
        org_id = in.readInt();
        suborg_name = in.readString();
        type = in.readString();
        project_state = in.readString();
        // offset and limit are the final two ints of the stream, matching the last two writes.
        offset = in.readInt();
        limit = in.readInt();
    }

    /**
     * The Parcelable mechanism requires this static CREATOR field to rebuild instances.
     * createFromParcel hands the whole Parcel to the protected constructor.
     */
    public static final Creator<QueryStudentsRequest> CREATOR = new Creator<QueryStudentsRequest>() {
        @Override
        public QueryStudentsRequest createFromParcel(Parcel in) {
            return new QueryStudentsRequest(in);
        }

        @Override
        public QueryStudentsRequest[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new QueryStudentsRequest[size];
        }
    };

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

    public String getAccount_job() {
        return account_job;
    }

    public void setAccount_job(String account_job) {
        this.account_job = account_job;
    }

    public String getHas_traincertify() {
        return has_traincertify;
    }

    public void setHas_traincertify(String has_traincertify) {
        this.has_traincertify = has_traincertify;
    }

    public String getTrain_result() {
        return train_result;
    }

    public void setTrain_result(String train_result) {
        this.train_result = train_result;
    }

    public int getBatch_id() {
        return batch_id;
    }

    public void setBatch_id(int batch_id) {
        this.batch_id = batch_id;
    }

    /**
     * Returns "" unless a setter has replaced the default, possibly with null.
     */
    public String getIndustry_id() {
        return industry_id;
    }

    public void setIndustry_id(String industry_id) {
        this.industry_id = industry_id;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public String getCreate_date_start() {
        return create_date_start;
    }

    public void setCreate_date_start(String create_date_start) {
        this.create_date_start = create_date_start;
    }

    public String getCreate_date_end() {
        return create_date_end;
    }

    public void setCreate_date_end(String create_date_end) {
        this.create_date_end = create_date_end;
    }

    public String getExpire_date_start() {
        return expire_date_start;
    }

    public void setExpire_date_start(String expire_date_start) {
        this.expire_date_start = expire_date_start;
    }

    public String getExpire_date_end() {
        return expire_date_end;
    }

    public void setExpire_date_end(String expire_date_end) {
        this.expire_date_end = expire_date_end;
    }

    public int getOrg_id() {
        return org_id;
    }

    public void setOrg_id(int org_id) {
        this.org_id = org_id;
    }

    public String getSuborg_name() {
        return suborg_name;
    }

    public void setSuborg_name(String suborg_name) {
        this.suborg_name = suborg_name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getProject_state() {
        return project_state;
    }

    public void setProject_state(String project_state) {
        this.project_state = project_state;
    }

    /**
     * Per its field comment, offset is the number of leading records to skip. With 10 records per
     * page, the third page would use offset 20 and limit 10.
     */
    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    /**
     * Returns 0 because the Parcel holds only strings and ints and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used. The write sequence here defines the format that the Parcel constructor
     * must mirror.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(account_name);
        parcel.writeString(account_idcard);
        parcel.writeString(account_telephone);
        parcel.writeString(account_job);
        parcel.writeString(has_traincertify);
        parcel.writeString(train_result);
        parcel.writeInt(batch_id);
        parcel.writeString(industry_id);
        parcel.writeString(category_id);
        parcel.writeString(project_id);
        parcel.writeString(create_date_start);
        parcel.writeString(create_date_end);
        parcel.writeString(expire_date_start);
        parcel.writeString(expire_date_end);
        parcel.writeInt(org_id);
        parcel.writeString(suborg_name);
        parcel.writeString(type);
        parcel.writeString(project_state);
        parcel.writeInt(offset);
        parcel.writeInt(limit);
    }
}
