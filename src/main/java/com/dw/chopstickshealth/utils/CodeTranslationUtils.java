/*
 * Translates between the Chinese display names and the short codes for gender, identity-document
 * type and family relationship. Every method except getGenderCodeFromGenderName switches on its
 * String argument, so a null argument throws NullPointerException. Unmatched input falls back to a
 * fixed value that differs from method to method.
 */
package com.dw.chopstickshealth.utils;

import android.text.TextUtils;

public class CodeTranslationUtils {

    public static String getGenderNameFromGenderCode(String gender) {
        // An unmatched gender code returns the empty string.
        String name = "";
        switch (gender) {
            case "1":
                name = "男";
                break;
            case "2":
                name = "女";
                break;
            case "0":
                name = "未知";
                break;
        }
        return name;
    }

    /**
     * "男" maps to "1" and "未知" maps to "0". Anything else, including null, maps to "2".
     */
    public static String getGenderCodeFromGenderName(String gender) {
        String code = "2";
        if (TextUtils.equals("男", gender)) {
            code = "1";
        } else if (TextUtils.equals("未知", gender)) {
            code = "0";
        }
        return code;
    }

    public static String getIDcardTypeCode(String idCardType) {
        // An unmatched document name maps to "C1", and getIDcardTypeName maps an unmatched code to
        // "身份证". Either way, unknown input falls back to the same pair.
        switch (idCardType) {
            case "驾驶证":
                return "C5";
            case "健康卡":
                return "C6";
            case "出生医学证明":
                return "C7";
            case "社会保障卡":
                return "C8";
            case "学生证":
                return "C3";
            case "护照":
                return "C4";
            case "身份证":
                return "C1";
            case "军官证":
                return "C2";
            case "港澳台通行证":
                return "C9";
            case "档案":
                return "D1";
        }
        return "C1";
    }

    public static String getIDcardTypeName(String idCardType) {
        switch (idCardType) {
            case "C5":
                return "驾驶证";
            case "C6":
                return "健康卡";
            case "C7":
                return "出生医学证明";
            case "C8":
                return "社会保障卡";
            case "C3":
                return "学生证";
            case "C4":
                return "护照";
            case "C1":
                return "身份证";
            case "C2":
                return "军官证";
            case "C9":
                return "港澳台通行证";
            case "D1":
                return "档案";
        }
        return "身份证";
    }

    public static String getRelationshipName(String relationshipName) {
        // Despite the parameter name, the argument is a code: "5" returns "父母". Any unmatched code
        // returns "配偶".
        switch (relationshipName) {
            case "0":
                return "本人或户主";
            case "1":
                return "配偶";
            case "2":
                return "子";
            case "3":
                return "女";
            case "22":
                return "女婿";
            case "32":
                return "儿媳";
            case "5":
                return "父母";
            case "4":
                return "孙子、孙女或外孙子、外孙女";
            case "6":
                return "祖父母或外祖父母";
            case "7":
                return "兄、弟、姊、妹";
            case "8":
                return "其他";
        }
        return "配偶";
    }

    public static String getRelationshipCodeFromRelationshipName(String relationshipName) {
        // This is the reverse of getRelationshipName, but an unmatched name returns the empty
        // string rather than a default code.
        switch (relationshipName) {
            case "本人或户主":
                return "0";
            case "配偶":
                return "1";
            case "子":
                return "2";
            case "女":
                return "3";
            case "女婿":
                return "22";
            case "儿媳":
                return "32";
            case "孙子、孙女或外孙子、外孙女":
                return "4";
            case "父母":
                return "5";
            case "祖父母或外祖父母":
                return "6";
            case "兄、弟、姊、妹":
                return "7";
            case "其他":
                return "8";
        }
        return "";
    }

}
