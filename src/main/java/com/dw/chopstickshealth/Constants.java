/*
 * Holds app-wide constants as fields of one interface, so each field is implicitly public, static
 * and final, and groups related codes into nested interfaces. Three nested classes translate
 * between codes and text: an indicator type to its unit, a complaint status to its label, and a
 * recording-period label to a numeric code. Each translator returns a fixed fallback for an
 * unmatched value instead of throwing. The two CharSequence fields are filled once, when the
 * interface is initialised, by calling static helper methods that return fixed text.
 */
package com.dw.chopstickshealth;

public interface Constants {
    String VERBOSE_NOTIFICATION_CHANNEL_DESCRIPTION =
            "Shows notifications whenever work starts";
    /**
     * Computed once at interface initialisation by calling the static helper below; static methods
     * in an interface need Java 8 or later.
     */
    CharSequence VERBOSE_NOTIFICATION_CHANNEL_NAME = getVerboseNotificationChannelName();
    String NEEDCHOSEDOCTOR = "needchosedoctor";
    String PAYMENTCODE = "PAYMENTCODE";
    String TITLETEXT = "titletext";
    CharSequence NOTIFICATION_TITLE = getNotificationTitle();


    static CharSequence getNotificationTitle() {
        return "WorkRequest Starting";

    }

    static CharSequence getVerboseNotificationChannelName() {
        return "Verbose WorkManager Notifications";
    }

    String CHANNEL_ID = "VERBOSE_NOTIFICATION";
    int NOTIFICATION_ID = 1;

    /**
     * These type codes skip 2 and 4; IndicatorUint.getIndicatorUint accepts the same codes plus 2
     * and 9, so it can serve every type listed here.
     */
    interface HEALTH_TYPE {
        int BLOOD_SUGER = 1;//血糖
        int BLOOD_PRESSURE = 3;//血压
        int TEMPERATURE = 5;//体温
        int WEIGHT = 6;//体重
        int HEART_RATE = 7;//心率
        int BLOOD_OXYGEN = 8;//血氧
    }

    interface REQUEST {
        int CAPTURE_CODE = 1131;
    }

    interface TASK {
        String TIME = "TASK_TIME";
        String PID = "TASK_PID";
        String MESSAGE = "TASK_MESSAGE";
        String ID = "TASK_ID";
        String TITLE = "TASK_TITLE";
        String TYPE = "TASK_TYPE";
    }

    interface TRANSACTION_CATRGORY {
        String KUAIZIBI = "1";
        String JIFEN = "2";
        String CONSUME_KUAIZIBI = "3";
        String CONSUME_JIFEN = "4";
    }

    interface Sign_Status {
        //        0 未签约
//        1.已签约
//        2.已过期
//        3.审核中
//        -1.审核未通过
        int UNSIGN = 0;
        int SIGNED = 1;
        int EXPIRED = 2;
        int SIGNING = 3;
        int REFUSE = -1;
    }

    interface Verified {
        int UNVERIFIED = 0;//0 未实名认证
        int VERIFIED = 1;//已实名认证
        int VERIFIEDING = 2;//实名认证中
        int VERIFIEDFAILURE = 3;//实名认证失败
    }

    interface Function_Code {
        String MAINFEATURE = "21";
        String APPOINTMENT = "61";
        String APPOINTMENTVISIT = "62";
        String APPOINTMENTRESERVATION = "63";
        String APPOINTMENT_ZY = "261";
        String FAST_REALNAME = "82";
    }

    interface HeakthViewType {
        String ALL = "";
        String TIJIAN = "6B7FA429-E724-401D-AAF7-47315901A53C";
        String MENZHENG = "F4DA8ED2-5033-47EB-A08F-E442A5E65DAB";
        String ZHUYUAN = "EC3E41BF-BACD-46BA-9D3C-E2493D73C1DF";
        String CHUYUAN = "EBCC89D1-88CF-4302-9FF7-FF4E29F4A44A";
    }

    /**
     * APPOINTMENTVISIT and APPOINTMENTRESERVATION reuse the numbers 62 and 63 that Function_Code
     * holds as strings, here as ints.
     */
    interface PayMentCode {
        /**
         * 缴费请求码 1.我的签约；2.缴费预约；
         */
        int MYSIGN = 1;
        int RESERVATION = 2;
        /**
         * 缴费请求码 62：预约挂号，63：预约检验 ；3、订单详情
         */
        int APPOINTMENTVISIT = 62;
        int APPOINTMENTRESERVATION = 63;
        int ORDERDETAIL = 3;
    }

    interface EditPersonKey {
        String AVATAR = "avatar";
        String NIKENAME = "nickname";
        String HEIGHT = "height";
        String WEIGHT = "weight";
    }

    class IndicatorUint {
        static final String BLOOD_PRESSURE = "mmHg";
        static final String BLOOD_SUGAR = "mmol/L";
        static final String BLOOD_OXYGEN = "%";
        static final String HEIGHT = "cm";
        static final String WEIGHT = "kg";
        static final String TEMPERATURE = "℃";
        static final String WAIST = "cm";
        static final String ECG = "bpm";

        /**
         * Maps a type code to its unit, for example 3 gives "mmHg" and 6 gives "kg"; a code not
         * listed, such as 0 or 4, falls through to the last return and gets the blood sugar unit
         * "mmol/L", the same as code 1.
         */
        public static String getIndicatorUint(int intdic) {
            switch (intdic) {
                case 1:
                    return BLOOD_SUGAR;
                case 2:
                    return HEIGHT;
                case 3:
                    return BLOOD_PRESSURE;
                case 5:
                    return TEMPERATURE;
                case 6:
                    return WEIGHT;
                case 7:
                    return ECG;
                case 8:
                    return BLOOD_OXYGEN;
                case 9:
                    return WAIST;
            }
            return BLOOD_SUGAR;
        }
    }

    class ProcessingStatus {
        /**
         * 0.提交投诉   1.已受理   2.未受理
         */
        static final int SUBMIT_COMPLAINT = 0;
        static final int ADMISSIBLE = 1;
        static final int NOT_ADMISSIBLE = 2;

        /**
         * Returns the label for 0, 1 or 2; any other value, such as 5, reaches the fallback return
         * instead of raising an error.
         */
        public static String getProcessingStatus(int processingStatus) {
            switch (processingStatus) {
                case SUBMIT_COMPLAINT:
                    return "提交投诉";
                case ADMISSIBLE:
                    return "已受理";
                case NOT_ADMISSIBLE:
                    return "未受理";
            }
            return "";
        }
    }

    class RecordingPeriod {
        /**
         * Maps a meal-time label to 1 through 9 in listed order, for example "午餐后" (after lunch)
         * gives 5; an unlisted label also gives 1, the same as "空腹" (fasting), and a null argument
         * throws NullPointerException because a string switch calls hashCode on it.
         */
        public static int getRecordingPeriodCode(String s) {
            switch (s) {
                case "空腹":
                    return 1;
                case "早餐前":
                    return 2;
                case "早餐后":
                    return 3;
                case "午餐前":
                    return 4;
                case "午餐后":
                    return 5;
                case "晚餐前":
                    return 6;
                case "晚餐后":
                    return 7;
                case "睡前":
                    return 8;
                case "凌晨1-3时":
                    return 9;
            }
            return 1;
        }
    }

    String Bugly_AppID = "YOUR_BUGLY_APP_ID";

    String WX_APPID = "YOUR_WX_APP_ID";
    String WX_APPSECRET = "YOUR_WX_APP_SECRET";

    String QQ_APPID = "YOUR_QQ_APP_ID";
    String QQ_APPKEY = "YOUR_QQ_APP_KEY";

    String YUTU_QQNumber = "YOUR_YUTU_QQ_NUMBER";
    String YUTU_AppID = "YOUR_YUTU_APP_ID";
    String YUTU_SecretID = "YOUR_YUTU_SECRET_ID";
    String YUTU_SecretKey = "YOUR_YUTU_SECRET_KEY";

    /**
     * Thirty days in seconds: 30 × 24 × 3600 = 2,592,000, well inside the int range.
     */
    int EXPIRED_SECONDS = 30 * 24 * 3600;//秒
    int SCAN_CALLBACK = 1234;
    boolean ANTI_ALIAS = true;
    int DEFAULT_ANIM_TIME = 1000;
    int DEFAULT_START_ANGLE = 270;
    int DEFAULT_SWEEP_ANGLE = 360;
    int DEFAULT_WAVE_HEIGHT = 40;
    int DEFAULT_SIZE = 150;
    int DEFAULT_UNIT_SIZE = 30;
    int DEFAULT_ARC_WIDTH = 15;
    int DEFAULT_MAX_VALUE = 100;
    int DEFAULT_VALUE = 50;
    int DEFAULT_VALUE_SIZE = 15;
    int DEFAULT_HINT_SIZE = 15;
    /**
     * Time slots split at noon, five from 08:00 to 12:00 here and six from 13:00 to 18:00 below;
     * the trailing comma adds no extra element.
     */
    String[] TIME_BEFORE = new String[]{"08:00", "09:00", "10:00", "11:00", "12:00",};
    String[] TIME_AFTER = new String[]{"13:00", "14:00", "15:00", "16:00", "17:00", "18:00",};
    String[] REPORT_TYPE_VALUES = new String[]{"化验报告", "门诊报告", "检验报告"};
}
