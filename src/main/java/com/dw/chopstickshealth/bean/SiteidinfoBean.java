/*
 * Pairs an id with a name; both getters return an empty string instead of null, so callers can use
 * them without a null check.
 */
package com.dw.chopstickshealth.bean;

public class SiteidinfoBean {
    private String id;
    private String name;

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
