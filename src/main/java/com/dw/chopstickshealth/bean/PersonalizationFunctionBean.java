/*
 * Holds four independent boolean visibility flags, each read and written through its own getter
 * and setter, with no checks between them. The class is Serializable, so an instance can be passed
 * whole wherever Java serialization is used.
 */
package com.dw.chopstickshealth.bean;

import java.io.Serializable;

/**
 * @Description 个性化功能一
 */
public class PersonalizationFunctionBean implements Serializable{
    /**
     * All four flags start false, so an instance whose setters are never called reports every
     * feature as hidden.
     */
    private boolean canAppointment = false;//是否能看到预约 true 为显示
    private boolean canAppointmentReservation = false;//是否能预约挂号 true 为显示
    private boolean canAppointmentVisit = false;//是否能预约就诊 true 为显示
    private boolean canAppointment_zy = false;//是否能预约 true 为显示

    public boolean isCanAppointment() {
        return canAppointment;
    }

    public void setCanAppointment(boolean canAppointment) {
        this.canAppointment = canAppointment;
    }

    public boolean isCanAppointmentReservation() {
        return canAppointmentReservation;
    }

    public void setCanAppointmentReservation(boolean canAppointmentReservation) {
        this.canAppointmentReservation = canAppointmentReservation;
    }

    public boolean isCanAppointmentVisit() {
        return canAppointmentVisit;
    }

    public void setCanAppointmentVisit(boolean canAppointmentVisit) {
        this.canAppointmentVisit = canAppointmentVisit;
    }

    public boolean isCanAppointment_zy() {
        return canAppointment_zy;
    }

    public void setCanAppointment_zy(boolean canAppointment_zy) {
        this.canAppointment_zy = canAppointment_zy;
    }
}
