/*
 * A request that starts an in-app payment, carrying an org id and name, invoice numbers and a pay
 * type on top of the BaseRequestBean fields. The String getters return "" for null.
 */
package com.dw.chopstickshealth.bean.request;

public class OrderAppPayStartRequestBean extends BaseRequestBean{
    private String his_orgid;
    /**
     * A single String; nothing here splits or joins several numbers.
     */
    private String invoicenos;
    /**
     * An int, so it reads 0 until setPaytype runs; what each value means is not decided in this
     * class.
     */
    private int paytype;
    private String his_orgname;

    public String getHis_orgname() {
        return his_orgname==null?"":his_orgname;
    }

    public void setHis_orgname(String his_orgname) {
        this.his_orgname = his_orgname;
    }

    public String getInvoicenos() {
        return invoicenos==null?"":invoicenos;
    }

    public void setInvoicenos(String invoicenos) {
        this.invoicenos = invoicenos;
    }

    public int getPaytype() {
        return paytype;
    }

    public void setPaytype(int paytype) {
        this.paytype = paytype;
    }


    public String getHis_orgid() {
        return his_orgid==null?"":his_orgid;
    }

    public void setHis_orgid(String his_orgid) {
        this.his_orgid = his_orgid;
    }
}
