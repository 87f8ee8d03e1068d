/*
 * Holds the fields for creating a batch as a plain mutable bean, where each getter returns a
 * private field and each setter replaces it with no conversion or checks. end_date is kept as a
 * String in whatever form the caller supplies.
 */
package com.telmeria.android.http.entity;

/**
 * 创建批次的数据模型
 */
public class AddBatchRequest {

    /**
     * 批次名称
     */
    private String batch_name;

    /**
     * 批次结束时间
     */
    private String end_date;

    /**
     * 批次描述
     */
    private String batch_desc;

    /**
     * 批次类型
     */
    private int batch_type;

    /**
     * 培训类型
     */
    private int train_type;

    public String getBatch_name() {
        return batch_name;
    }

    public void setBatch_name(String batch_name) {
        this.batch_name = batch_name;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getBatch_desc() {
        return batch_desc;
    }

    public void setBatch_desc(String batch_desc) {
        this.batch_desc = batch_desc;
    }

    /**
     * batch_type and train_type are primitive ints, so a value that was never set reads as 0
     * rather than null.
     */
    public int getBatch_type() {
        return batch_type;
    }

    public void setBatch_type(int batch_type) {
        this.batch_type = batch_type;
    }

    public int getTrain_type() {
        return train_type;
    }

    public void setTrain_type(int train_type) {
        this.train_type = train_type;
    }
}
