/*
 * Carries an error code with the name, id and sex read from a card; each string getter turns a
 * null field into an empty string, while errorcode stays 0 until it is set.
 */
package com.dw.chopstickshealth.bean;

public class YoutuCardBean {
    private int errorcode;
    private String name;
    private String id;
    private String sex;

    public int getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(int errorcode) {
        this.errorcode = errorcode;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSex() {
        return sex == null ? "" : sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
