/*
 * Lists Bluetooth devices, each with a name, a MAC address and a password. The getters turn null
 * into an empty list or "", except getDevice_name, which can return null.
 */
package com.dw.chopstickshealth.bean;

import java.util.ArrayList;
import java.util.List;

public class BluetoothDeviceBean {
    private List<DeviceBean> device;

    public List<DeviceBean> getDevice() {
        return device == null ? new ArrayList<>() : device;
    }

    public void setDevice(List<DeviceBean> device) {
        this.device = device;
    }

    public static class DeviceBean {
        private String device_name;
        private String device_mac;
        private String device_pass;

        public String getDevice_name() {
            // Unlike the MAC and password getters, this one has no null fallback, so callers must
            // handle null.
            return device_name;
        }

        public void setDevice_name(String device_name) {
            this.device_name = device_name;
        }

        public String getDevice_mac() {
            return device_mac == null ? "" : device_mac;
        }

        public void setDevice_mac(String device_mac) {
            this.device_mac = device_mac;
        }

        public String getDevice_pass() {
            return device_pass == null ? "" : device_pass;
        }

        public void setDevice_pass(String device_pass) {
            this.device_pass = device_pass;
        }
    }
}
