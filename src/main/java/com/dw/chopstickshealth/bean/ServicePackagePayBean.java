/*
 * Carries a pay reply's status, order number and total price. Status and order number read as an
 * empty string when null.
 */
package com.dw.chopstickshealth.bean;

public class ServicePackagePayBean {
    private String status;
    private String order_number;
    /**
     * The total price is a double and reads 0.0 when never set.
     */
    private double total_price;

    public String getStatus() {
        return status == null ? "" : status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOrder_number() {
        return order_number == null ? "" : order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public double getTotal_price() {
        return total_price;
    }

    public void setTotal_price(double total_price) {
        this.total_price = total_price;
    }
}
