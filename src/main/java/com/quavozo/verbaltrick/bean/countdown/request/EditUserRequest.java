package com.quavozo.verbaltrick.bean.countdown.request;

/** The body of the user edit request; no caller fills it. */
public class EditUserRequest {
}
