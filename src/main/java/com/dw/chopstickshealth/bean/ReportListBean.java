/*
 * Holds a list of report rows and a separate total count; the two are set independently, so total
 * need not equal row_data.size(). Each RowDataBean holds nine string fields whose getters return
 * an empty string in place of null, while the outer getters return their fields unchanged. Both
 * the outer and the nested class implement Serializable.
 */
package com.dw.chopstickshealth.bean;

import java.io.Serializable;
import java.util.List;

public class ReportListBean implements Serializable {

    /**
     * Reads 0 when never set, which cannot be told apart from a real total of zero.
     */
    private int total;
    private List<RowDataBean> row_data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Returns null, not an empty list, until setRow_data is called, unlike the list getters in
     * QuestionnaireBean.
     */
    public List<RowDataBean> getRow_data() {
        return row_data;
    }

    public void setRow_data(List<RowDataBean> row_data) {
        this.row_data = row_data;
    }

    public static class RowDataBean implements Serializable {
        /**
         * id :
         * report_type :
         * check_org :
         * report_title :
         * create_year :
         * create_month :
         * task_status :
         * order_number :
         * price :
         */

        private String id;
        private String report_type;
        private String check_org;
        private String report_title;
        /**
         * Year and month are kept as two separate strings rather than a date, so ordering rows by
         * time needs both parsed by the caller; compared as strings, a month of "9" sorts after
         * "10".
         */
        private String create_year;
        private String create_month;
        private String task_status;
        private String order_number;
        /**
         * price is a String, so arithmetic on it needs a parse first, and an unset price reads
         * back as an empty string, not zero.
         */
        private String price;

        public String getId() {
            return id == null ? "" : id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getReport_type() {
            return report_type == null ? "" : report_type;
        }

        public void setReport_type(String report_type) {
            this.report_type = report_type;
        }

        public String getCheck_org() {
            return check_org == null ? "" : check_org;
        }

        public void setCheck_org(String check_org) {
            this.check_org = check_org;
        }

        public String getReport_title() {
            return report_title == null ? "" : report_title;
        }

        public void setReport_title(String report_title) {
            this.report_title = report_title;
        }

        public String getCreate_year() {
            return create_year == null ? "" : create_year;
        }

        public void setCreate_year(String create_year) {
            this.create_year = create_year;
        }

        public String getCreate_month() {
            return create_month == null ? "" : create_month;
        }

        public void setCreate_month(String create_month) {
            this.create_month = create_month;
        }

        public String getTask_status() {
            return task_status == null ? "" : task_status;
        }

        public void setTask_status(String task_status) {
            this.task_status = task_status;
        }

        public String getOrder_number() {
            return order_number == null ? "" : order_number;
        }

        public void setOrder_number(String order_number) {
            this.order_number = order_number;
        }

        public String getPrice() {
            return price == null ? "" : price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
