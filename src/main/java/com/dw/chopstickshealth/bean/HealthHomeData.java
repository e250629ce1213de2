/*
 * Carries five string fields: avatar, name, age, gender and year_report_url. Every getter turns a
 * null value into an empty string, so callers can show the values without a null check.
 */
package com.dw.chopstickshealth.bean;

public class HealthHomeData {
    private String avatar;
    private String name;
    private String age;
    private String gender;
    private String year_report_url;

    public String getAvatar() {
        return avatar == null ? "" : avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAge() {
        // Age is a string, not a number, so any arithmetic needs a parse, and that parse fails on
        // the empty string a null becomes.
        return age == null ? "" : age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getGender() {
        return gender == null ? "" : gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getYear_report_url() {
        return year_report_url == null ? "" : year_report_url;
    }

    public void setYear_report_url(String year_report_url) {
        this.year_report_url = year_report_url;
    }
}
