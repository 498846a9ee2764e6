/*
 * Getters only; pay_form is plain text while pay_url is a nested object, so the two payment paths
 * are parsed into different shapes.
 */
package com.quavozo.appbase.bean;

/** A new order: pay_type 1 pays through WeChat with pay_url, 2 through Alipay with pay_form. */
public class VipOrderBean {
    private String order_no;
    /**
     * An int, so a missing key reads as 0, which matches neither 1 nor 2.
     */
    private int pay_type;
    private String pay_form;
    private PayUrlBean pay_url;

    public String getOrder_no() {
        return order_no;
    }

    public int getPay_type() {
        return pay_type;
    }

    public String getPay_form() {
        return pay_form;
    }

    public PayUrlBean getPay_url() {
        return pay_url;
    }

    /** The WeChat pay request parameters. */
    public static class PayUrlBean {
        private String partnerid;
        private String prepayid;
        private String noncestr;
        /**
         * A string, like every field of this class, so it is passed on without number conversion.
         */
        private String timestamp;
        private String sign;

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
