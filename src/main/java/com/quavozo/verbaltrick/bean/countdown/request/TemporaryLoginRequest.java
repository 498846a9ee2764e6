/*
 * Holds a device number and a device_type that both constructors set to 1. The no-argument form
 * leaves device_no null until setDevice_no is called.
 */
package com.quavozo.verbaltrick.bean.countdown.request;

public class TemporaryLoginRequest {
    public String device_no;
    public int device_type;

    public TemporaryLoginRequest() {
        this.device_type = 1;
    }

    public String getDevice_no() {
        return device_no;
    }

    public void setDevice_no(String device_no) {
        this.device_no = device_no;
    }

    public TemporaryLoginRequest(String device_no) {

        this.device_no = device_no;
        this.device_type = 1;
    }
}
