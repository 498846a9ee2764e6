/*
 * Getters only; every price and label is kept as the server's text, and nothing here does
 * arithmetic on prices or formats them.
 */
package com.quavozo.appbase.bean;

/** A VIP plan as the purchase page shows it. */
public class VipListBean {
    private int id;
    private int level;
    private String name;
    /**
     * Kept as text, like original_price and bottom_price_after, so a caller that needs a number
     * must parse it.
     */
    private String price;
    private String price_unit;
    private String time_unit;
    private String original_price;
    /**
     * An int, unlike the text fields around it; a missing key reads as 0.
     */
    private int original_status;
    private String bottom_copy;
    private String bottom_price_after;
    private String corner_script;
    private String corner_script_after;

    public int getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getPrice_unit() {
        return price_unit;
    }

    public String getTime_unit() {
        return time_unit;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public int getOriginal_status() {
        return original_status;
    }

    public String getBottom_copy() {
        return bottom_copy;
    }

    public String getBottom_price_after() {
        return bottom_price_after;
    }

    public String getCorner_script() {
        return corner_script;
    }

    public String getCorner_script_after() {
        return corner_script_after;
    }
}
