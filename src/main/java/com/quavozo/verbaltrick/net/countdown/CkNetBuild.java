package com.quavozo.verbaltrick.net.countdown;

public class CkNetBuild {

    /**
     * Not final, so it can be reassigned at runtime; the H5 links below derive from BASE_H5_URL.
     * The system property server.url, when set, replaces the default host.
     */
    public static String BASE_URL = System.getProperty("server.url", "https://api.timer.example/");

    public final static String BASE_H5_URL = "https://web.timer.example/";
    public static final String PROBLEMFEEDBACK = BASE_H5_URL + "feedback.html";
    public static final String HELPER_CENTRE = BASE_H5_URL + "user_tips.html";  //使用教程 头部cell
    // 用户隐私协议
    public static final String privacy = BASE_H5_URL + "h5/app_daojishi/privacy_policy.html";

    public static final String terms =  BASE_H5_URL + "terms.html";

    public static int DEFAULT_TIME = 10;

}
