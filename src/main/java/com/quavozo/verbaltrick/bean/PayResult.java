/*
 * Holds the outcome of a payment response, taken from a string map that carries the keys
 * resultStatus, result and memo. The constructor copies each of these into a public field,
 * toString prints all three, and the getters return them unchanged.
 */
package com.quavozo.verbaltrick.bean;

import android.text.TextUtils;

import java.util.Map;

/**
 * <p>
 * 支付报文处理结果
 */

public class PayResult {

    public String resultStatus;

    public String memo;

    public String result;

    public PayResult(Map<String, String> rawResult) {
        // A null map returns at once, so all three fields stay null.
        if (rawResult == null) {
            return;
        }

        // Keys are matched exactly, so a key with different case or spelling is ignored, as is any
        // key that is not one of the three.
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
    }

    @Override
    public String toString() {
        // A field that was never set prints as the text null, e.g. resultStatus "a" with no memo
        // or result gives resultStatus={a};memo={null};result={null}.
        return "resultStatus={" + resultStatus + "};memo={" + memo
                + "};result={" + result + "}";
    }

    /**
     * @return the resultStatus
     */
    public String getResultStatus() {
        return resultStatus;
    }

    /**
     * @return the memo
     */
    public String getMemo() {
        return memo;
    }

    /**
     * @return the result
     */
    public String getResult() {
        return result;
    }

}
