/*
 * Turns integer codes into display labels: an agreement state name, and a verdict of low, high or
 * normal for a measured value.
 */
package com.dw.chopstickshealth.utils;

public class StateCodeUtils {
//    协议状态 -1续签中 0申请中 1正常 2过期 3终止 4签约未交费 5退费并终止
    public static String getAgreementStateName(int code){
        // A code outside -1 to 5 leaves the name empty.
        String name = "";
        switch (code){
            case -1:
                name = "续签中";
                break;
            case 0:
                name = "申请中";
                break;
            case 1:
                name = "正常";
                break;
            case 2:
                name = "过期";
                break;
            case 3:
                name = "终止";
                break;
            case 4:
                name = "签约未交费";
                break;
            case 5:
                name = "退费并终止";
                break;
        }
        return name;
    }

//    根据监测类型判断数值偏低、偏高或正常
    public static String getMonitorState(float value, int code){
        // Each handled code has a low and a high bound, and a value equal to either bound counts
        // as 正常. For code 3, both 90 and 140 give 正常, while 89.5 gives 偏低. Code 6 always yields an
        // empty label, and any unlisted code yields 正常.
        String name;
        switch (code){
            case 1:
                double v = value;
                if(v<3.9){
                    name = "偏低";
                }else if(v>9.4){
                    name = "偏高";
                }else{
                    name = "正常";
                }
                break;
            case 3:
                if(value < 90){
                    name = "偏低";
                }else if (value > 140){
                    name = "偏高";
                }else{
                    name = "正常";
                }
                break;
            case 4:
                if(value < 60){
                    name = "偏低";
                }else if (value > 90){
                    name = "偏高";
                }else{
                    name = "正常";
                }
                break;
            case 5:
                if(value < 36.1){
                    name = "偏低";
                }else if (value > 37.0){
                    name = "偏高";
                }else{
                    name = "正常";
                }
                break;
            case 6:
                name = "";
                break;
            case 8:
                if(value < 94){
                    name = "偏低";
                }else if (value > 100){
                    name = "偏高";
                }else{
                    name = "正常";
                }
                break;
            default:
                name = "正常";
                break;

        }
        return name;
    }

}
