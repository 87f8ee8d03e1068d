/*
 * Carries one message between Android code and JavaScript: text fields that name the protocol and
 * describe a page, a payload whose type is fixed by the parameter T, and a few display and id
 * settings. The class only stores values and does no conversion or checking.
 */
package com.telmeria.android.entity;

/**
 * andriod、js 交换数据对象
 *
 */
public class JsMessage<T> {

    /**
     * 协议名称，固定写法，andriod、js统一命名
     */
    private String ProtocolName;
    /**
     * 打开网页url
     */
    private String Url;
    /**
     * 标题
     */
    private String Title;
    /**
     * 描述文字
     */
    private String Desc;
    /**
     * 图片url
     */
    private String Image;
    /**
     * 用于传递数据
     */
    private T Data;

    /**
     * 是否在native端显示标题， true 表示显示
     */
    private boolean showNativeTopBar = true;

    /**
     * courseId and chapterId start at 0, so a message where neither setter is called carries 0 for
     * both. showNativeTopBar, by contrast, starts at true.
     */
    private int courseId;
    private int chapterId;

    public String getProtocolName() {
        return ProtocolName;
    }

    public void setProtocolName(String protocolName) {
        ProtocolName = protocolName;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getDesc() {
        return Desc;
    }

    public void setDesc(String desc) {
        Desc = desc;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    public T getData() {
        return Data;
    }

    public void setData(T data) {
        Data = data;
    }

    /**
     * Returns true unless setShowNativeTopBar(false) has been called.
     */
    public boolean isShowNativeTopBar() {
        return showNativeTopBar;
    }

    public void setShowNativeTopBar(boolean showNativeTopBar) {
        this.showNativeTopBar = showNativeTopBar;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }
}
