package com.quavozo.verbaltrick.bean.countdown;

/** An ad configuration entry of the countdown API; its content is not read. */
public class AdConfigBean {
}
