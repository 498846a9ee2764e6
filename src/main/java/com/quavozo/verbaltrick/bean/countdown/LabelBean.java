/*
 * Holds one label: its name, read from the JSON key cate_name, its id and its sort value.
 */
package com.quavozo.verbaltrick.bean.countdown;

import com.google.gson.annotations.SerializedName;

public class LabelBean {

    @SerializedName("cate_name")
    public String name;//标签名称
    public Long cate_id;
    public long order_by;
}
