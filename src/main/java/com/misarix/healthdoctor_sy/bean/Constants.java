/*
 * Holds shared constants for the app: integer request and result codes, string keys, numeric ids
 * for measurement and message kinds, and three parallel arrays describing health-record pages. As
 * interface fields, every one is implicitly public, static and final, so any class can read them
 * by name or by implementing the interface. Several groups reuse the same small numbers, so a
 * value only means something alongside the group it is compared with.
 */
package com.misarix.healthdoctor_sy.bean;

public interface Constants {

    /**
     * Sentinel value -1, below every other int constant here, which are all zero or greater.
     */
    int NULL = -1;

    /**
     * Zero and one, so a status can be tested as error or success; any other number matches
     * neither.
     */
    int STATUS_ERROR = 0;
    int STATUS_SUCCESS = 1;

    int REMARK_REQUEST = 6;
    int TAGS_REQUEST = 7;

    int CALL_SELECT_ACTIVITY = 11;
    int ADDRESS_SELECT_ACTIVITY = 200;
    String CALL_SELECT_ACTIVITY_TEXT = "call_select_activity_text";
    String MY_FRAGMENT = "myFragment";
    String MAINFRAGMENT = "mainFragment";

    int ORDER_DETAILS_ACTIVITY = 100;
    String PRICE = "PRICE";

    /**
     * Measurement kinds use ids 1 through 7, each used once; the declaration order does not follow
     * the numbers, with TEMPERATURE at 6 placed between 1 and 2.
     */
    int HEIGHT_WEIGHT = 1;
    int TEMPERATURE = 6;
    int ECG = 2;
    int BLOOD_OXYGEN = 3;
    int BLOOD_PRESSURE = 4;
    int BLOOD_SUGAR = 5;
    int WAIST_HIP = 7;

    String ID = "ID";
    String NAME = "NAME";
    String MACHINE = "MACHINE";
    String DATA = "DATA";

    String TYPE = "TYPE";
    String FROM = "from";

    /**
     * Message kinds are numbered consecutively from 1 to 6.
     */
    int NEW_SYS_MESSAGE = 1;
    int NEW_POINT_MESSAGE = 2;
    int NEW_CONTACT_MESSAGE = 3;
    int NEW_SIGN_MESSAGE = 4;
    int NEW_MEMBER_MESSAGE = 5;
    int NEW_TEAM_MESSAGE = 6;

    int DELIVER_ADDRESS_ACTIVITY_RESULT = 500;
    String DELIVER_ADDRESS_ACTIVITY = "deliver_address_activity";

    int PHOTO = 30;

    int NOT_EMPTY = 21;
    int EMPTY = 20;

    int JOB_SELECT = 50;
    int EDUCATION_SELECTE = 60;
    int PEOPLE_ACCEPT_ACTIVITY = 10;
    int PEOPLE_INVIT_ACTIVITY = 30;

    String BEAN = "BEAN";

    String SHOPPING_MALL_GOODS_LIST_RESPONSE = "shoppingMallGoodsListResponse";
    String SHOPPING_MALL_GOODS_DETAIL_RESPONSE = "shoppingMallGoodsDetailResponse";
    String SHOPPING_MALL_ORDER_PRICE = "shoppingMallOrderPrice";
    String SHOPPING_MALL_ORDER_PERSONAL = "shopping_mall_order_personal";

    String ORIGIN = "ANDROIDAPP";
    String DOMAIN = "DOMAIN";

    String METHOD = "METHOD";

    String RecordImported = "recordImported";
    String RECORDID = "RECORDID";

    String ISAPPLY = "ISAPPLY";
    String NURSING = "nursing";
    String APPLYID = "APPLYID";
    String GOODS_ID = "goodsId";
    String DEFAULT_REMARK = "DEFAULT_REMARK";


    String PRESCRIPTION_ID = "PRESCRIPTION_ID";


    String HEALTH_INSURANCE = "healthInsurance";
    String HOME_SERVICE = "homeService";
    /**
     * Held as a String rather than an int, so it must be compared with equals against string
     * codes.
     */
    String LOGIN_FAILD = "1005";
    String ACCOUNT_ID = "ACCOUNT_ID";
    String ISGROUP = "ISGROUP";
    String ISNOTREMOVE = "ISNOTREMOVE";
    String ISCANEDIT = "ISCANEDIT";
    String ISCOMMON = "ISCOMMON";
    String ISSYSTEM = "ISSYSTEM";

    String CREDITUSE = "creditUse";

    String JUSTINVITE = "JUSTINVITE";
    String POSITION = "POSITION";
    String INVAITE_LIST = "INVAITE_LIST";
    String DISTINGUISH="distinguish";
    String FAMILY_CIRCLE_MYSELF="familyCircleMyself";
    String FAMILY_CIRCLE_FAMILY="familyCircleFamily";
    String ISGOODAT="ISGOODAT";
    String TEAM_ID="TEAM_ID";
    String EMPWD ="passwordAAA";
    String FAMILY = "family";
    String TOUSERNAME = "TOUSERNAME";

    /**
     * ITEM, TITLE and URL are parallel arrays of nine entries each: the same index picks one
     * record kind, its display title and its page name, so index 1 gives ZhuYuan, its title and
     * ZYRecords.html. Adding or reordering an entry in one array requires the same change in the
     * other two.
     */
    String HEALTHRECORD2_ITEM[] = new String[]{
            "MenZhen",
            "ZhuYuan",
            "MenZhenXiYao",
            "MenZhenZhongYao",
            "ZhuYuanYongYao",
            "MenZhenJianYan",
            "ZhuYuanJianYan",
            "MenZhenJianCha",
            "ZhuYuanJianCha",
    };
    String HEALTHRECORD2_TITLE[] = new String[]{
            "门诊就诊记录",
            "住院就诊记录",
            "门诊西药用药记录",
            "门诊中药用药记录",
            "住院用药记录",
            "门诊检验报告",
            "住院检验报告",
            "门诊检查报告",
            "住院检查报告"
    };
    String HEALTHRECORD2_URL[] = new String[]{
            "visitRecords.html",
            "ZYRecords.html",
            "EnRecords.html",
            "ChinaRecords.html",
            "ZYmedicalRecords.html",
            "checkReport.html",
            "ZYcheckReport.html",
            "visitCheckRecords.html",
            "ZYcheckRecords.html",

    };
    String TYPE_NUM = "type_num";


    String MESSAGE_ADAPTER = "message_adapter";


    String AGE = "AGE";
    String SEX = "SEX";
    String DESC = "DESC";
    String DISEASE = "DISEASE";

    String URL = "URL";
    String FROM_WHERE = "fromWhere";

    String FAMILYLISTRESPONSE_LISTBEAN = "FamilyListResponse.ListBean";


    String HISTROYSEARCHDATAS = "HistroySearchDatas";

    String BMI_TIME = "bmiTime";
    String BMI_VALUE = "bmiValue";

    String IS_SELECT = "IS_SELECT";
    String IS_RIGHT = "IS_RIGHT";

    String IS_DOCTOR_PROJECT = "IS_DOCTOR_PROJECT";
}
