/*
 * Carries one step count, set at construction, in a public mutable field.
 */
package com.dw.chopstickshealth.bean;

public class StepBean {

    //运动步数
    public long step;

    public StepBean(long step) {
        this.step = step;
    }
}
