/*
 * Holds one SMS template (id, display text, body and default flag) and passes it through Parcels.
 * writeToParcel writes the four fields in a fixed order, and the Parcel constructor reads them
 * back in that same order. CREATOR is what the platform calls to rebuild an instance.
 */
package com.telmeria.android.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 短信模板
 *
 */
public class SmsTemplateBean implements Parcelable {

    /**
     * The template id; "99" marks the custom entry SendSmsActivity adds.
     */
    private String value;
    private String text;
    private String content;
    /**
     * The server marks the default template with it.
     */
    private boolean checked;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Leaves every string null and checked false, for callers that fill it with the setters.
     */
    public SmsTemplateBean() {
    }

    @Override
    public int describeContents() {
        // 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match SmsTemplateBean(Parcel).
        dest.writeString(this.value);
        dest.writeString(this.text);
        dest.writeString(this.content);
        // The flag travels as one byte: true writes 1, false writes 0.
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
    }

    protected SmsTemplateBean(Parcel in) {
        this.value = in.readString();
        this.text = in.readString();
        this.content = in.readString();
        // Any nonzero byte reads back as true.
        this.checked = in.readByte() != 0;
    }

    public static final Creator<SmsTemplateBean> CREATOR = new Creator<SmsTemplateBean>() {
        @Override
        public SmsTemplateBean createFromParcel(Parcel source) {
            return new SmsTemplateBean(source);
        }

        @Override
        public SmsTemplateBean[] newArray(int size) {
            return new SmsTemplateBean[size];
        }
    };
}
