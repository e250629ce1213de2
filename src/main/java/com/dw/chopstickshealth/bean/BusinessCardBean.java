package com.dw.chopstickshealth.bean;

/**
 * PublicAPI/MyCard: the user's card of the asked type (1 citizen or social-security card, 2 ID card).
 */
public class BusinessCardBean {
    private String type;
    private String name;
    private String card_no;
    private String empi;

    public String getType() {
        return type == null ? "" : type;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getCard_no() {
        return card_no == null ? "" : card_no;
    }

    public String getEmpi() {
        return empi == null ? "" : empi;
    }
}
