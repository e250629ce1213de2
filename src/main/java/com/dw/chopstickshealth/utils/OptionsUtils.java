/*
 * Supplies the fixed display strings for pickers: gender, document type, relationship and nation,
 * plus a nation code-to-name map and a reverse lookup by name. The instance methods build and
 * return a new ArrayList on each call, so a caller may change its list without affecting others.
 * The document-type and relationship entries are the same strings that TypeCodeUtils switches on,
 * so a picked string can be passed straight there to get its code.
 */
package com.dw.chopstickshealth.utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class OptionsUtils {
    /**
     * Three entries in the order 男, 女, 未知; TypeCodeUtils.getGenderName returns these same names
     * for codes "1", "2" and "0".
     */
    public ArrayList<String> fillGenderOptions(){
        ArrayList<String> options = new ArrayList<>();
        options.clear();
        options.add("男");
        options.add("女");
        options.add("未知");
        return options;
    }

    /*
    * 证件类型数据
    * */
    public ArrayList<String> illCardTypeOptions(){
        ArrayList<String> options = new ArrayList<>();
        options.clear();
        options.add("驾驶证");
        options.add("健康卡");
        options.add("出生医学证明");
        options.add("社会保障卡");
        options.add("学生证");
        options.add("护照");
        options.add("身份证");
        options.add("军官证");
        options.add("档案号");
        options.add("港澳台通行证");
        return options;
    }

    /*
    * 关系数据
    * */
    public ArrayList<String> fillRelationshipOptions(boolean isChoose){
        ArrayList<String> options = new ArrayList<>();
        options.clear();
        if(isChoose){
            options.add("本人或户主");
        }
        options.add("配偶");
        options.add("子");
        options.add("女婿");
        options.add("女");
        options.add("儿媳");
        options.add("孙子、孙女或外孙子、外孙女");
        options.add("父母");
        options.add("祖父母或外祖父母");
        options.add("兄、弟、姊、妹");
        options.add("其他");
        return options;
    }

    /**
     * Holds the same 58 names in the same order as the values of fillNationOption. List index i
     * holds the name with key i + 1 for the first 56 entries, while index 56 (其他) and index 57
     * pair with keys 97 and 98.
     */
    public ArrayList<String> fillNationOptions(){
        ArrayList<String> options = new ArrayList<>();
        options.add("汉族");
        options.add("蒙古族");
        options.add("回族");
        options.add("藏族");
        options.add("维吾尔族");
        options.add("苗族");
        options.add("彝族");
        options.add("壮族");
        options.add("布依族");
        options.add("朝鲜族");
        options.add("满族");
        options.add("侗族");
        options.add("瑶族");
        options.add("白族");
        options.add("土家族");
        options.add("哈尼族");
        options.add("哈萨克族");
        options.add("傣族");
        options.add("黎族");
        options.add("傈僳族");
        options.add("佤族");
        options.add("畲族");
        options.add("高山族");
        options.add("拉祜族");
        options.add("水族");
        options.add("东乡族");
        options.add("纳西族");
        options.add("景颇族");
        options.add("柯尔克孜族");
        options.add("土族");
        options.add("达斡尔族");
        options.add("仫佬族");
        options.add("羌族");
        options.add("布朗族");
        options.add("撒拉族");
        options.add("毛南族");
        options.add("仡佬族");
        options.add("锡伯族");
        options.add("阿昌族");
        options.add("普米族");
        options.add("塔吉克族");
        options.add("怒族");
        options.add("乌孜别克族");
        options.add("俄罗斯族");
        options.add("鄂温克族");
        options.add("德昂族");
        options.add("保安族");
        options.add("裕固族");
        options.add("京族");
        options.add("塔塔尔族");
        options.add("独龙族");
        options.add("鄂伦春族");
        options.add("赫哲族");
        options.add("门巴族");
        options.add("珞巴族");
        options.add("基诺族");
        options.add("其他");
        options.add("外国血统中国籍人士1");
        return options;
    }

    /**
     * Scans the entries in map order and returns the key of the first value equal to name; if none
     * matches, or name is null, it returns "1". With fillNationOption, "回族" gives "3", and an
     * unknown name gives "1", the key of 汉族.
     */
    public static String getFamilyId(String name, Map<String ,String> map){
        String id = "1";
        for (Map.Entry<String ,String> entry: map.entrySet()){
            String temp = entry.getValue();
            if(temp.equals(name)){
                id = entry.getKey();
                break;
            }
        }
        return id;
    }
    /**
     * A LinkedHashMap keeps insertion order, so iteration and getFamilyId see keys 1 to 56 and
     * then 97 and 98. The keys are numeric strings and skip 57 to 96.
     */
    public static Map<String ,String> fillNationOption(){
        Map<String ,String> options = new LinkedHashMap<>();
        options.put("1","汉族");
        options.put("2","蒙古族");
        options.put("3","回族");
        options.put("4","藏族");
        options.put("5","维吾尔族");
        options.put("6","苗族");
        options.put("7","彝族");
        options.put("8","壮族");
        options.put("9","布依族");
        options.put("10","朝鲜族");
        options.put("11","满族");
        options.put("12","侗族");
        options.put("13","瑶族");
        options.put("14","白族");
        options.put("15","土家族");
        options.put("16","哈尼族");
        options.put("17","哈萨克族");
        options.put("18","傣族");
        options.put("19","黎族");
        options.put("20","傈僳族");
        options.put("21","佤族");
        options.put("22","畲族");
        options.put("23","高山族");
        options.put("24","拉祜族");
        options.put("25","水族");
        options.put("26","东乡族");
        options.put("27","纳西族");
        options.put("28","景颇族");
        options.put("29","柯尔克孜族");
        options.put("30","土族");
        options.put("31","达斡尔族");
        options.put("32","仫佬族");
        options.put("33","羌族");
        options.put("34","布朗族");
        options.put("35","撒拉族");
        options.put("36","毛南族");
        options.put("37","仡佬族");
        options.put("38","锡伯族");
        options.put("39","阿昌族");
        options.put("40","普米族");
        options.put("41","塔吉克族");
        options.put("42","怒族");
        options.put("43","乌孜别克族");
        options.put("44","俄罗斯族");
        options.put("45","鄂温克族");
        options.put("46","德昂族");
        options.put("47","保安族");
        options.put("48","裕固族");
        options.put("49","京族");
        options.put("50","塔塔尔族");
        options.put("51","独龙族");
        options.put("52","鄂伦春族");
        options.put("53","赫哲族");
        options.put("54","门巴族");
        options.put("55","珞巴族");
        options.put("56","基诺族");
        options.put("97","其他");
        options.put("98","外国血统中国籍人士1");
        return options;
    }
}
