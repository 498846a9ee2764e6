package com.quavozo.appbase.bean.request;

/** The body of the VIP plan list request; no field is set. */
public class AppRequest {
}
