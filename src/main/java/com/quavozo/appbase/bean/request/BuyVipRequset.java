/*
 * Built in two steps: the constructor sets the user, coupon, level and pay way, and setVipData
 * adds the plan and the device identifiers. Until setVipData runs, vip_id stays 0 and the text
 * fields stay null.
 */
package com.quavozo.appbase.bean.request;

/** Places a VIP order: coupon 1 uses the coupon, pay_way 1 is WeChat and 2 Alipay. */
public class BuyVipRequset {
    private int user_id;
    private int coupon;
    private int level;
    private int pay_way;
    private int vip_id;
    private String channel;
    private String android_id;
    private String oaid;
    private String device_id;
    private String imsi;
    private String mac;

    public BuyVipRequset(int user_id, int coupon, int level, int pay_way) {
        this.user_id = user_id;
        this.coupon = coupon;
        this.level = level;
        this.pay_way = pay_way;
    }

    /**
     * Overwrites all seven fields at once, so every value must be passed again to change one.
     */
    public void setVipData(int vip_id, String channel, String android_id, String oaid, String device_id, String imsi, String mac) {
        this.vip_id = vip_id;
        this.channel = channel;
        this.android_id = android_id;
        this.oaid = oaid;
        this.device_id = device_id;
        this.imsi = imsi;
        this.mac = mac;
    }
}
