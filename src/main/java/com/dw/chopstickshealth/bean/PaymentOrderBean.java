/*
 * Lists invoices to pay, each tied to an organisation, pay type, site and invoice number, with a
 * list of priced items and a selected flag. Both the outer and inner list getters swap null for a
 * fresh empty list, and the string getters swap null for an empty string.
 */
package com.dw.chopstickshealth.bean;

import java.util.ArrayList;
import java.util.List;

public class PaymentOrderBean {
    private List<InvoiceitemsBean> invoiceitems;

    public List<InvoiceitemsBean> getInvoiceitems() {
        return invoiceitems == null ? new ArrayList<>() : invoiceitems;
    }

    public void setInvoiceitems(List<InvoiceitemsBean> invoiceitems) {
        this.invoiceitems = invoiceitems;
    }

    public static class InvoiceitemsBean {
        private String his_orgid;
        private String his_orgname;
        private String his_paytype;
        private String siteid;
        private String invoice_no;
        private List<ItemsBean> items;
        /**
         * Starts false and only setSelected changes it. The flag is kept per invoice, not per
         * item.
         */
        private boolean isSelected;

        public String getHis_orgid() {
            return his_orgid == null ? "" : his_orgid;
        }

        public void setHis_orgid(String his_orgid) {
            this.his_orgid = his_orgid;
        }

        public String getHis_orgname() {
            return his_orgname == null ? "" : his_orgname;
        }

        public void setHis_orgname(String his_orgname) {
            this.his_orgname = his_orgname;
        }

        public String getHis_paytype() {
            return his_paytype == null ? "" : his_paytype;
        }

        public void setHis_paytype(String his_paytype) {
            this.his_paytype = his_paytype;
        }

        public String getSiteid() {
            return siteid == null ? "" : siteid;
        }

        public void setSiteid(String siteid) {
            this.siteid = siteid;
        }

        public String getInvoice_no() {
            return invoice_no == null ? "" : invoice_no;
        }

        public void setInvoice_no(String invoice_no) {
            this.invoice_no = invoice_no;
        }

        public List<ItemsBean> getItems() {
            // Because null becomes an empty list, an invoice without items sums to zero with no
            // null check.
            return items == null ? new ArrayList<>() : items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean isSelected) {
            this.isSelected = isSelected;
        }

        public static class ItemsBean {
            /**
             * The price is a double, so summing prices can show binary rounding: 0.1 + 0.2 gives
             * 0.30000000000000004. Round the total before showing it.
             */
            private double price;

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }
        }
    }
}
