/*
 * Carries one countdown event between the stored EventItem and JSON handled by Gson. The
 * constructor copies all fields from an EventItem. SerializedName annotations map several fields
 * to JSON keys that differ from their Java names. Font colour and font shadow are stored as
 * strings, and the int getters and setters convert between int and that decimal text.
 */
package com.quavozo.verbaltrick.bean.countdown;

import com.google.gson.annotations.SerializedName;
import com.quavozo.verbaltrick.db.entity.counttime.EventItem;

import app.common.base.util.StringUtil;

public class EventBean {

    /**
     * Read and written under the JSON key title, not name.
     */
    @SerializedName("title")
    public String name;//事件名称
    /**
     * Boxed, so it can be null; by default Gson leaves null fields out when it writes JSON.
     */
    public Long event_id;//事件id
    public String description;//事件备注
    /**
     * Has the JSON key time_out and is copied from EventItem's time_name.
     */
    @SerializedName("time_out")
    public String time_name;
    public String group;//标签
    /**
     * The JSON key is bell_reminder; the ringtone value itself is in warn_ringtone under the key
     * bell.
     */
    @SerializedName("bell_reminder")
    public int warn_ringtone_state;//响铃提醒开关
    @SerializedName("bell")
    public int warn_ringtone;
    @SerializedName("event_reminder_type")
    public int warn_type_index;//提醒方式
    @SerializedName("date_type")
    public int time_type;//日期类型
    /**
     * Has the JSON key order_by and is copied from EventItem's orderTime.
     */
    @SerializedName("order_by")
    public long orderTime;//排序值
    /**
     * Has the JSON key time_out_stamp, and the constructor fills it from EventItem.getTime.
     */
    @SerializedName("time_out_stamp")
    public long time;//事件时间戳
    @SerializedName("event_type")
    public int loop_type;//重复类型
    /**
     * Kept beside group: cate_type holds the label id and group the label name, and both are
     * copied from the same EventItem.
     */
    public int cate_type;//标签id
    public String bg_url;//背景图片链接，封面
    public String bg_name;//背景图片名称，封面
    @SerializedName("bg_type")
    public int imgBgType;//背景图片类型
    public String bg_thumb_url;//背景缩略图链接，封面
    public String bg_thumb_name;//背景缩略图名称，封面
    /**
     * Kept as a string, although getFontColorInt and setFontColorInt present it as an int.
     */
    @SerializedName("font_color")
    public String fontColor;//字体颜色
    @SerializedName("font_type")
    public int fontType;//字体类型
    public String font_shadow;//字体阴影色值
    @SerializedName("show_time_type")
    public int timeFormat;//时间格式

    /**
     * eventItem must not be null, since its getters are called without a check.
     */
    public EventBean(EventItem eventItem) {
        event_id = eventItem.getId();
        name = eventItem.getName();
        time = eventItem.getTime();
        warn_type_index = eventItem.getWarn_type_index();
        warn_ringtone = eventItem.getWarn_ringtone();
        warn_ringtone_state = eventItem.getWarn_ringtone_state();
        time_type = eventItem.getTime_type();
        time_name = eventItem.getTime_name();
        cate_type = eventItem.getCate_type();
        // The label name comes from EventItem.getCateName and is sent under the plain key group.
        group = eventItem.getCateName();
        loop_type = eventItem.getLoop_type();
        bg_url = eventItem.getBg_url();
        imgBgType = eventItem.getImgBgType();
        fontColor = eventItem.getFontColor();
        fontType = eventItem.getFontType();
        timeFormat = eventItem.getTimeFormat();
        orderTime = eventItem.getOrderTime();
        // The shadow value comes from EventItem.getFontShadeColor.
        font_shadow = eventItem.getFontShadeColor();
        bg_name = eventItem.getBg_name();
        bg_thumb_name = eventItem.getBg_thumb_name();
        bg_thumb_url = eventItem.getBg_thumb_url();
        // The event note comes from EventItem.getRemarks.
        description = eventItem.getRemarks();
    }

    public String getBg_name() {
        return bg_name;
    }

    public String getBg_thumb_name() {
        return bg_thumb_name;
    }

    public String getBg_thumb_url() {
        return bg_thumb_url;
    }

    public String getBg_url() {
        return bg_url;
    }

    public int getCate_type() {
        return cate_type;
    }

    public String getDescription() {
        return description;
    }

    public Long getEvent_id() {
        return event_id;
    }

    public String getFontColor() {
        return fontColor;
    }

    /**
     * 字体颜色为数字时返回其int值，否则返回0
     */
    public int getFontColorInt() {
        // Any string that StringUtil.isNumeric rejects gives 0, the same result as a stored "0".
        return StringUtil.isNumeric(fontColor) ? Integer.parseInt(fontColor) : 0;
    }

    public int getFontType() {
        return fontType;
    }

    public String getFont_shadow() {
        return font_shadow;
    }

    /**
     * 字体阴影色值为数字时返回其int值，否则返回0
     */
    public int getFont_shadowInt() {
        // Uses the same rule as getFontColorInt: text that StringUtil.isNumeric rejects gives 0.
        return StringUtil.isNumeric(font_shadow) ? Integer.parseInt(font_shadow) : 0;
    }

    public String getGroup() {
        return group;
    }

    public int getImgBgType() {
        return imgBgType;
    }

    public int getLoop_type() {
        return loop_type;
    }

    public String getName() {
        return name;
    }

    public long getOrderTime() {
        return orderTime;
    }

    public long getTime() {
        return time;
    }

    public int getTimeFormat() {
        return timeFormat;
    }

    public String getTime_name() {
        return time_name;
    }

    public int getTime_type() {
        return time_type;
    }

    public int getWarn_ringtone() {
        return warn_ringtone;
    }

    public int getWarn_ringtone_state() {
        return warn_ringtone_state;
    }

    public int getWarn_type_index() {
        return warn_type_index;
    }

    public void setBg_name(String bg_name) {
        this.bg_name = bg_name;
    }

    public void setBg_thumb_name(String bg_thumb_name) {
        this.bg_thumb_name = bg_thumb_name;
    }

    public void setBg_thumb_url(String bg_thumb_url) {
        this.bg_thumb_url = bg_thumb_url;
    }

    public void setBg_url(String bg_url) {
        this.bg_url = bg_url;
    }

    public void setCate_type(int cate_type) {
        this.cate_type = cate_type;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEvent_id(Long event_id) {
        this.event_id = event_id;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public void setFontColorInt(int fontColor) {
        // Stores the int as decimal text, e.g. 255 becomes "255", which getFontColorInt reads back
        // through the same numeric check.
        this.fontColor = String.valueOf(fontColor);
    }

    public void setFontType(int fontType) {
        this.fontType = fontType;
    }

    public void setFont_shadow(String font_shadow) {
        this.font_shadow = font_shadow;
    }

    public void setFont_shadowInt(int font_shadow) {
        // Stores the int as decimal text, e.g. 128 becomes "128", for getFont_shadowInt to parse.
        this.font_shadow = String.valueOf(font_shadow);
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setImgBgType(int imgBgType) {
        this.imgBgType = imgBgType;
    }

    public void setLoop_type(int loop_type) {
        this.loop_type = loop_type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderTime(long orderTime) {
        this.orderTime = orderTime;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTimeFormat(int timeFormat) {
        this.timeFormat = timeFormat;
    }

    public void setTime_name(String time_name) {
        this.time_name = time_name;
    }

    public void setTime_type(int time_type) {
        this.time_type = time_type;
    }

    public void setWarn_ringtone(int warn_ringtone) {
        this.warn_ringtone = warn_ringtone;
    }

    public void setWarn_ringtone_state(int warn_ringtone_state) {
        this.warn_ringtone_state = warn_ringtone_state;
    }

    public void setWarn_type_index(int warn_type_index) {
        this.warn_type_index = warn_type_index;
    }
}
