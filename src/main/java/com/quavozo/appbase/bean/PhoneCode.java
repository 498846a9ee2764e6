package com.quavozo.appbase.bean;

/** The reply to a verification-code request; its content is not read. */
public class PhoneCode {
}
