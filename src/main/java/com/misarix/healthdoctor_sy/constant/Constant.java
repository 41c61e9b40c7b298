/*
 * String keys and small integer codes gathered as public static fields, so that code passing or
 * reading the same value can refer to one shared name instead of repeating the literal; the class
 * holds no methods and no instance state.
 */
package com.misarix.healthdoctor_sy.constant;

public class Constant {
    public static final String APPID = "YOUR_APP_ID";
    public static final String DOCTOR_EVALUATE_PAR = "doctorEvaluatePar";// 咨询评价参数
    // newplan
    public static final String NEW_PLAN = "newPlan";
    /**
     * Unlike its neighbours this key is not final, so any code can reassign it at runtime and
     * every later reader sees the new value.
     */
    public static String CURRENT_ITEM = "currentItem";
    // 跳转MyPatient
    public static final String MY_PATIENT = "myPatient";
    // 健康广角——》相关领域常量
    public static final String DOMAIN = "domain";

    public static final String HEALTH_ADAPTER = "healthAdapter";
    public static final String NOTICE_ADAPTER = "noticeAdapter";

    public static final String CHINA_DEVICE_REPORT_RID = "chinaDeviceReportRid";

    /**
     * 解决
     */
    public static final String SOLVE = "solve";

    /**
     * 未解决
     */
    public static final String UNRESOLVED = "unResolved";


    /**
     * The value is spelled exactly like the field name, unlike most keys here, which use camel
     * case.
     */
    public static final String LOGIN_TO_VERIFY = "LOGIN_TO_VERIFY";

    public static final String HOSPITAL = "hospital";
    public static final String DEPARTMENT = "department";
    //        描述
    public static final String DESCONTENT = "descontent";

    // 第三方签名密钥
    public static final String SIGN_KEY = "YOUR_SIGN_KEY";
    public static final String SIGN_PAR = "signPar";// 第三方签名参数
    public static final String NAME = "name";
    public static final String SEX = "sex";
    public static final String BIRTHDAY = "birthday";
    public static final String REGIONNAME = "regionName";

    public static final String WHO_PAR = "whoPar"; // 向谁咨询
    public static final String CITY_PAR = "cityPar"; // 城市选择
    public static final String DEPARTMENT_PAR = "departmentPar"; // 科室选择

    public static final String INFO_GOOD_AT = "infoGoodAt";// 擅长
    public static final String INFO_SELF_INTRODUCTION = "infoSelfIntroduction";// 自我介绍
    public static final String INFO_NAME = "infoName";// 姓名
    public static final String FROM_WHERE = "from_where";

    /**
     * The five codes 1 to 5 are distinct, so a single int comparison tells which kind of item,
     * photo, avatar, qualification certificate, hospital or department, is meant.
     */
    public static final int PHOTO_CODE = 1;// 照片
    public static final int AVATAR_CODE = 2;// 头像
    public static final int QUALIFICATION_CODE = 3;// 从业资格证书照片
    public static final int HOSPITAL_CODE = 4;// 医院
    public static final int DEPARTMENT_CODE = 5;// 科室
}
