package com.misarix.healthdoctor_sy.bean;

/**
 * classify 1 is a system message, any other a points message; createTime is "yyyy-MM-dd HH:mm:ss".
 */
public class SystemMessageItem {
    private int classify;
    private String createTime;
    private String content;

    public int getClassify() {
        return classify;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }
}
