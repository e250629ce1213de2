/*
 * Validates, converts and reads ID-card numbers in an 18-character form, which ends in a mod-11
 * check character, and a 15-digit form, which has a two-digit year. The check character is
 * computed in two ways. getCheckFlag uses the static Wi weights, which setWiBuffer must fill
 * first; the constructor, getNewIDCard and getOldIDCard all call it. convertIdcarBy15bit uses the
 * fixed power table through converCharToInt, getPowerSum and getCheckCodeBySum. getGender and
 * getBirthday first widen a 15-digit number with convertIdcarBy15bit and then read fixed positions
 * of the 18-character form. checkIDCard picks a RegexUtils pattern by length.
 */
package com.dw.chopstickshealth.utils;

import com.blankj.utilcode.util.RegexUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class IDCardUtils {

    /**
     * Century digits spliced in at position 6 (fPart) when a 15-digit number is widened, and
     * skipped when an 18-character number is narrowed.
     */
    private static final String yearFlag = "19";
    private static final byte fPart = 6;
    private static final byte fMod = 11;
    /**
     * Weights for the first 17 digits; every slot stays zero until setWiBuffer runs, so
     * getCheckFlag depends on that call having happened first.
     */
    private static byte[] Wi = new byte[17];
    /**
     * Fixed weights used by getPowerSum; they equal the values setWiBuffer computes into Wi, so
     * both check-character paths weight the digits the same way.
     */
    private static int[] power = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private String[] verifyCode = new String[]{"1", "0", "X", "9", "8", "7", "6", "5", "4", "3", "2"};
    private static final int minCode = 150000;
    private static final int maxCode = 700000;
    private static final byte newIDLen = 18;
    private static final byte oldIDLen = 15;
    /**
     * Check characters indexed by the weighted sum mod 11: remainder 0 gives '1', remainder 2
     * gives 'X'.
     */
    private static final String CheckCode = "10X98765432";

    /**
     * Only a run of 17 digits followed by a digit or X is masked, keeping the first and last four, e.g.
     * "110101199001011234" becomes "1101**********1234"; any other input comes back unchanged.
     */
    public static String encryptIdCard(String idCard){
        return idCard.replaceAll("(\\d{4})\\d{10}(\\d{3}[\\dXx])", "$1**********$2");
    }

    public IDCardUtils(){
        setWiBuffer();
    }

    /**
     * Weight i is 2^(17-i) mod 11. For i = 0, 2^17 = 131072 and 131072 mod 11 = 7, which matches
     * power[0]; refilling on later calls writes the same values.
     */
    private static void setWiBuffer() {
        for(int Index = 0; Index < Wi.length; Index++){
            int r = (int) Math.pow(2, 17 - Index);
            Wi[Index] = (byte)(r % fMod);
        }
    }

    /**
     * Multiplies each of the first 17 digits by its Wi weight, reduces the total mod 11 and
     * returns that position of CheckCode. A non-digit among those 17 characters makes
     * Integer.parseInt throw NumberFormatException.
     */
    private static String getCheckFlag(String sIDNo) {
        String sTmp = null;
        int Total = 0;
        for (int Index = 0; Index < 17; Index++) {
            Total += Integer.parseInt(sIDNo.substring(Index, Index + 1)) * Wi[Index];
        }
        int I = (int)(Total % fMod);
        sTmp = CheckCode.substring(I, I + 1);
        return sTmp;
    }

    private static boolean checkLength(String sIDNo, boolean bChinese) {
        boolean Result = (sIDNo.length() == oldIDLen) || (sIDNo.length() == newIDLen);
        return Result;
    }

    /**
     * With ShortNo true, returns the eight yyyyMMdd digits at positions 6-13 of an 18-character
     * number. Otherwise it prefixes "19" to the six digits at positions 6-11 of a 15-digit number,
     * e.g. "900101" becomes "19900101".
     */
    private static String getIDDate(String sIDNo, boolean ShortNo) {
        String sDate = null;
        if (ShortNo){
            sDate = sIDNo.substring(6, 6 + 8);
        } else{
            sDate = yearFlag + sIDNo.substring(6, 6 + 6);
        }
        return sDate;
    }

    /**
     * Rebuilds yyyyMMdd as yyyy-MM-dd and reports whether it parses; a ParseException leaves the
     * result false. Input shorter than eight characters throws StringIndexOutOfBoundsException
     * before parsing.
     */
    private static boolean checkDate(String sDate){
        boolean Result = false;
        String date = sDate.substring(0, 4) + "-" + sDate.substring(4, 4+2) + "-" + sDate.substring(6, 6 + 2);
        System.out.println(date);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date d = sdf.parse(date);
            Result = d != null;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return Result;
    }

    /**
     * For a 15-character number that passes checkIDCard, inserts "19" after the six-digit prefix
     * and appends getCheckFlag's character, so "110101900101123" becomes "11010119900101123" plus
     * the check character. Any other input is returned unchanged. Wi is refilled first because
     * getCheckFlag reads it.
     */
    public static String getNewIDCard(String sIDNo) {
        setWiBuffer();
        if(sIDNo.length() == oldIDLen && checkIDCard(sIDNo)){
            sIDNo = sIDNo.substring(0, fPart) + yearFlag + sIDNo.substring(fPart);
            return sIDNo + getCheckFlag(sIDNo);
        }else {
            return sIDNo;
        }
    }

    /**
     * For an 18-character number that passes checkIDCard, keeps the six-digit prefix and drops
     * positions 6-7 and the final check character, so "110101199001011234" becomes
     * "110101900101123". Any other input is returned unchanged.
     */
    public static String getOldIDCard(String sIDNo) {
        setWiBuffer();
        return sIDNo.length() == newIDLen && checkIDCard(sIDNo) ? sIDNo.substring(0, fPart) + sIDNo.substring(fPart + yearFlag.length(), sIDNo.length()-1) : sIDNo;
    }

    /**
     * Length 15 goes to the 15-digit pattern; every other length, such as 16, is judged by the
     * 18-character exact check.
     */
    public static boolean checkIDCard(String sIDNo) {
        boolean Result ;
        if(sIDNo.length() == oldIDLen){
            Result = RegexUtils.isIDCard15(sIDNo);
        }else{
            Result = RegexUtils.isIDCard18Exact(sIDNo);
        }
        return Result;
    }


    /**
     * 15位身份证号码转18位<br/>
     * 说明：<br/>
     * 1、按照从右往左的顺序1 2 4 8 5 10 9 7 3 6 1 2 4 8 5 10 9 7计算出i位上的值Si<br/>
     * 2、将Si相加，并将Si相加的和除以11，最后余数记为Y。 <br/>
     * 3、通过验证码串“1 0 x 9 8 7 6 5 4 3 2”可以知道Y=0~10所对应的验证码（最后一位）<br/>
     */
    public static String convertIdcarBy15bit(String idcard) {
        if (idcard.length() != 15) {
            return null;
        }
        if (!isDigital(idcard)) {
            return null;
        }
        String idcard17 = null;
        // Positions 6-11 of the 15-digit number hold the yyMMdd date.
        String idcardYear = idcard.substring(6, 12);
        Date birthDate = null;
        try {
            // The 15-digit form has a two-digit year, always in the 1900s, so "19" is prefixed
            // before parsing.
            birthDate = new SimpleDateFormat("yyyyMMdd").parse(yearFlag + idcardYear);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar cday = Calendar.getInstance();
        cday.setTime(birthDate);
        String year = String.valueOf(cday.get(Calendar.YEAR));
        // Builds 17 digits: the six-digit prefix, the four-digit year from the parsed date, then
        // the 15-digit number from position 8 onward. For "110101900101123" that is "110101" +
        // "1990" + "0101123".
        idcard17 = idcard.substring(0, 6) + year + idcard.substring(8);

        char[] c = idcard17.toCharArray();
        String checkCode = "";

        if (null != c) {

            // Each digit becomes an int, is weighted by power, and the sum mod 11 picks the check
            // character.
            int[] bit = converCharToInt(c);
            int sum17 = 0;
            sum17 = getPowerSum(bit);
            checkCode = getCheckCodeBySum(sum17);

            if (null == checkCode) {
                return null;
            }

            idcard17 += checkCode;
        }

        return idcard17;
    }

    /**
     * True only for a non-null, non-empty string made up entirely of the ASCII digits 0-9.
     */
    public static boolean isDigital(String strNum) {
        return strNum != null && !"".equals(strNum) && strNum.matches("^[0-9]*$");
    }

    /**
     * Every char must be a digit; anything else makes Integer.parseInt throw
     * NumberFormatException.
     */
    public static int[] converCharToInt(char[] c) throws NumberFormatException {
        int[] a = new int[c.length];
        int k = 0;
        for (char temp : c) {
            a[k++] = Integer.parseInt(String.valueOf(temp));
        }
        return a;
    }

    /**
     * Computes the dot product of bit with power, since the inner loop adds only when i == j. If
     * bit does not hold exactly 17 values, the sum stays 0.
     */
    public static int getPowerSum(int[] bit) {

        int sum = 0;

        if (power.length != bit.length) {
            return sum;
        }

        for (int i = 0; i < bit.length; i++) {
            for (int j = 0; j < power.length; j++) {
                if (i == j) {
                    sum = sum + bit[i] * power[j];
                }
            }
        }
        return sum;
    }

    /**
     * Maps the remainder r = sum17 mod 11 to the same character as CheckCode.charAt(r), except
     * that remainder 2 gives lowercase "x". For example, a sum of 100 leaves remainder 1 and gives
     * "0".
     */
    public static String getCheckCodeBySum(int sum17) {
        String checkCode = null;
        switch (sum17 % 11) {
            case 10:
                checkCode = "2";
                break;
            case 9:
                checkCode = "3";
                break;
            case 8:
                checkCode = "4";
                break;
            case 7:
                checkCode = "5";
                break;
            case 6:
                checkCode = "6";
                break;
            case 5:
                checkCode = "7";
                break;
            case 4:
                checkCode = "8";
                break;
            case 3:
                checkCode = "9";
                break;
            case 2:
                checkCode = "x";
                break;
            case 1:
                checkCode = "0";
                break;
            case 0:
                checkCode = "1";
                break;
        }
        return checkCode;
    }

    /**
     * The character at index 16 decides the result: an odd digit gives 男 and an even digit gives
     * 女. A 15-digit number is widened first so that this index applies.
     */
    public static String getGender(String idCard){
        if(idCard.length() == 15){
            idCard = IDCardUtils.convertIdcarBy15bit(idCard);
        }
        int num = Integer.parseInt(idCard.substring(16,17));
        return num%2 != 0 ? "男" : "女";
    }

    /**
     * Reads yyyy, MM and dd from positions 6-13 of the 18-character form, so "110101199001011234"
     * gives "1990-01-01".
     */
    public static String getBirthday(String idCard){
        if(idCard.length() == 15){
            idCard = IDCardUtils.convertIdcarBy15bit(idCard);
        }
        return idCard.substring(6, 10)+"-"+idCard.substring(10, 12)+"-"+idCard.substring(12, 14);
    }

}
