/*
 * Holds a device token and a source string, plus a device_type that the only constructor fixes at
 * 1. Getters and setters cover only the token and the source, so device_type changes only through
 * its public field.
 */
package com.quavozo.verbaltrick.bean.countdown.request;

public class DeviceRequest {
    public String device_token;
    public String device_from;
    public int device_type;

    public DeviceRequest(String device_token, String device_from) {
        this.device_type = 1;
        this.device_token = device_token;
        this.device_from = device_from;
    }

    public String getDevice_from() {
        return device_from;
    }

    public String getDevice_token() {
        return device_token;
    }

    public void setDevice_from(String device_from) {
        this.device_from = device_from;
    }

    public void setDevice_token(String device_token) {
        this.device_token = device_token;
    }
}
