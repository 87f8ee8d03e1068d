/*
 * Describes one training item: a content name, class-hour text, and a list of DetailsBean rows
 * that each hold four text values. All values are Strings kept as given, with no parsing or
 * checking. Lists are returned by reference and stay null until they are set.
 */
package com.telmeria.android.entity;

import java.util.List;

public class StudentTrainDetailBean {

    private String train_content_name;
    private String class_hour;
    private List<DetailsBean> details;

    public String getTrain_content_name() {
        return train_content_name;
    }

    public void setTrain_content_name(String train_content_name) {
        this.train_content_name = train_content_name;
    }

    public String getClass_hour() {
        return class_hour;
    }

    public void setClass_hour(String class_hour) {
        this.class_hour = class_hour;
    }

    public List<DetailsBean> getDetails() {
        return details;
    }

    public void setDetails(List<DetailsBean> details) {
        this.details = details;
    }

    /**
     * Each row carries target_name, target, completion and reslut as plain Strings. The class does
     * not relate them in any way, so comparing completion against target is left to callers.
     */
    public static class DetailsBean {

        private String target_name;
        private String completion;
        private String target;
        private String reslut;

        public String getTarget_name() {
            return target_name;
        }

        public void setTarget_name(String target_name) {
            this.target_name = target_name;
        }

        public String getCompletion() {
            return completion;
        }

        public void setCompletion(String completion) {
            this.completion = completion;
        }

        public String getTarget() {
            return target;
        }

        public void setTarget(String target) {
            this.target = target;
        }

        public String getReslut() {
            return reslut;
        }

        public void setReslut(String reslut) {
            this.reslut = reslut;
        }
    }
}
