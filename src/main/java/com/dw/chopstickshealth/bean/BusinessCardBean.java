package com.dw.chopstickshealth.bean;

public class BusinessCardBean {
}
