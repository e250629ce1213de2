/*
 * Converts between the display strings offered by OptionsUtils and short codes: document-type and
 * relationship names to codes, relationship and gender codes back to names, and a gender name to a
 * code. Every method except getGenderCodeFromGenderName switches on its String argument, so
 * passing null to them throws NullPointerException.
 */
package com.dw.chopstickshealth.utils;

import android.text.TextUtils;

public class TypeCodeUtils {
    /**
     * Both 档案 and 档案号 map to D1. Any unlisted name falls back to C1, the same code as 身份证, so an
     * unknown type cannot be told apart from it by code.
     */
    public static String getIDcardTypeCode(String name){
        String code;
        switch (name){
            case "驾驶证":
                code = "C5";
                break;
            case "健康卡":
                code = "C6";
                break;
            case "出生医学证明":
                code = "C7";
                break;
            case "社会保障卡":
                code = "C8";
                break;
            case "学生证":
                code = "C3";
                break;
            case "护照":
                code = "C4";
                break;
            case "身份证":
                code = "C1";
                break;
            case "档案":
            case "档案号":
                code = "D1";
                break;
            case "军官证":
                code = "C2";
                break;
            case "港澳台通行证":
                code = "C9";
                break;
            default:
                code = "C1";
                break;
        }
        return code;
    }

    public static  String getRelationshipCode(String name){
        // An unlisted name leaves the code empty.
        String code = "";
        switch (name){
            case "本人或户主":
                code = "0";
                break;
            case "配偶":
                code = "1";
                break;
            case "子":
                code = "2";
                break;
            case "女婿":
                code = "22";
                break;
            case "女":
                code = "3";
                break;
            case "儿媳":
                code = "32";
                break;
            case "孙子、孙女或外孙子、外孙女":
                code = "4";
                break;
            case "父母":
                code = "5";
                break;
            case "祖父母或外祖父母":
                code = "6";
                break;
            case "兄、弟、姊、妹":
                code = "7";
                break;
            case "其他":
                code = "8";
                break;
        }
        return code;
    }
    /**
     * This is not an exact inverse of getRelationshipCode: code "1" and every unlisted code, e.g.
     * "9", both come back as 配偶.
     */
    public static String getRelationshipName(String code){
        String name;
        switch (code){
            case "0":
                name = "本人或户主";
                break;
            case "2":
                name = "子";
                break;
            case "22":
                name = "女婿";
                break;
            case "3":
                name = "女";
                break;
            case "32":
                name = "儿媳";
                break;
            case "4":
                name = "孙子、孙女或外孙子、外孙女";
                break;
            case "5":
                name = "父母";
                break;
            case "6":
                name = "祖父母或外祖父母";
                break;
            case "7":
                name = "兄、弟、姊、妹";
                break;
            case "8":
                name = "其他";
                break;
            case "1":
            default:
                name = "配偶";
                break;
        }
        return name;
    }

    /**
     * Only an exact 男 gives "1"; 女, 未知, null and any other text all give "2".
     */
    public static String getGenderCodeFromGenderName(String genderName){
        return TextUtils.equals("男",genderName) ? "1" : "2";
    }

    /**
     * Codes "1", "2" and "0" give 男, 女 and 未知; any other code gives an empty name.
     */
    public static String getGenderName(String code){
        String name;
        switch (code){
            case "1" :
                name = "男";
                break;
            case "2" :
                name = "女";
                break;
            case "0":
                name = "未知";
                break;
            default:
                name = "";
                break;
        }
        return name;
    }


}
