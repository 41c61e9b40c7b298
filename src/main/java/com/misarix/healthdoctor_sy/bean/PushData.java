/*
 * Carries one push notification's kind as a PushCode enum value; the field is null until set.
 */
package com.misarix.healthdoctor_sy.bean;

public class PushData {
    PushCode code;

    public PushCode getCode() {
        return code;
    }

    public void setCode(PushCode code) {
        this.code = code;
    }

    /**
     * Eleven constants in a fixed order; ordinal values shift if a constant is inserted or removed
     * in the middle.
     */
    public enum PushCode {
        /**
         * 医分消息
         */
        CREDIT_MESS,

        /**
         * 系统消息
         */
        SYS_MESS,

        /**
         * 签约医生成功
         */
        SIGN_DOCTOR_SUCCESS,
        /**
         * 取消签约医生
         */
        SIGN_DOCTOR_CANCEL,
        /**
         * 加入好友
         */
        APPLY_DOCTOR_YES,
        /**
         * 拒绝加好友
         */
        APPLY_DOCTOR_NO,
        /**
         * 创建团队成功
         */
        TEAM_DOCTOR_SUCCESS,
        TEAM_APPLY_ANSWER,
        /**
         * 加入我的团队
         */
        TEAM_DOCTOR_YES,
        /**
         * 拒绝加入团队
         */
        TEAM_DOCTOR_NO,

        /**
         * Declared last, after TEAM_DOCTOR_NO, so its ordinal is 10.
         */
        SIGN_DOCTOR_FAIL
    }
}
