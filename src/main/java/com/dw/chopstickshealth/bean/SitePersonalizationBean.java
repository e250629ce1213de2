/*
 * Holds a paged answer: a total beside a list of rows, each row with an id and a list of children
 * that carry an id and a function name. The string getters at every level turn a null field into
 * an empty string. The list getters return the field as stored, so a caller must check rows and
 * children for null itself.
 */
package com.dw.chopstickshealth.bean;

import java.util.List;

public class SitePersonalizationBean {
    private int total;
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {
        private String id;
        private List<ChildrenBean> children;

        public String getId() {
            return id == null ? "" : id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        public static class ChildrenBean {
            private String id;
            private String function_name;

            public String getId() {
                return id == null ? "" : id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getFunction_name() {
                return function_name == null ? "" : function_name;
            }

            public void setFunction_name(String function_name) {
                this.function_name = function_name;
            }
        }
    }
}
