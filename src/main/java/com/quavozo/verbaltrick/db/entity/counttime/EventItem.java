/*
 * Holds one timed event as a plain data object: its name, target time, warn and ringtone settings,
 * category, loop type, background images, font and display options, and sync bookkeeping. The
 * @SerializedName tags let Gson map JSON keys such as "title" or "time_out_stamp" onto these
 * fields. The constructors build an item from all stored values, from a shorter argument list with
 * defaults, or by copying another item. Font and shadow colors are kept as decimal text, and the
 * Int accessors convert them to and from int. The equals overload and isDefaultImg only read
 * fields.
 */
package com.quavozo.verbaltrick.db.entity.counttime;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import app.cache.AppUtils;
import app.resource.bitmap.StyleResources;
import app.common.base.util.StringUtil;

public class EventItem {
    /**
     * Boxed so it can be null: the 15-argument constructor leaves it null, and equals compares it
     * with Objects.equals, so two null ids count as equal.
     */
    public Long id;
    @SerializedName("title")
    public String name;  //事件
    @SerializedName("time_out")
    public String time_name;
    @SerializedName("date_type")
    public int time_type;
    @SerializedName("time_out_stamp")
    public long time; // 时间
    @SerializedName("order_by")
    public long orderTime;
    @SerializedName("created_at")
    public long createTime;
    @SerializedName("updated_at")
    public long updateTime;
    public int is_delete;
    public boolean sync_operate;
    public int operate;
    public int cate_type;
    /**
     * Left out of equals, so two items differing only in cateName compare equal.
     */
    @SerializedName("cate_name")
    public String cateName;
    @SerializedName("event_type")
    public int loop_type;
    @SerializedName("bg_type")
    public int imgBgType;  //图片背景类型 2默认
    /**
     * Kept as text holding a decimal int: setFontColorInt and the 15-argument constructor write it
     * with String.valueOf, so 16 becomes "16", and getFontColorInt parses it back.
     */
    @SerializedName("font_color")
    public String fontColor;
    @SerializedName("font_shadow")
    public String fontShadeColor;
    @SerializedName("font_type")
    public int fontType; //字体类型
    @SerializedName("description")
    public String remarks;
    @SerializedName("show_time_type")
    public int timeFormat; //计时类型
    @SerializedName("event_reminder_type")
    public int warn_type_index;
    @SerializedName("bell")
    public int warn_ringtone;
    @SerializedName("bell_reminder")
    public int warn_ringtone_state;
    /**
     * isDefaultImg compares this against a resource name; the 15-argument constructor copies the
     * same value into bg_thumb_url, while setBg_url changes only this field.
     */
    public String bg_url;
    public String bg_thumb_url;
    public String bg_name;
    public String bg_thumb_name;

    /**
     * Sets every one of the 27 fields straight from its argument, with no checks or defaults, so
     * nulls pass through unchanged.
     */
    public EventItem(Long id, String name, long time, int warn_type_index,
            int warn_ringtone, int warn_ringtone_state, int time_type,
            String time_name, int cate_type, String cateName, int loop_type,
            String bg_url, String bg_thumb_url, String bg_name,
            String bg_thumb_name, int imgBgType, String fontColor,
            String fontShadeColor, String remarks, int fontType, int timeFormat,
            long orderTime, long createTime, long updateTime, int is_delete,
            int operate, boolean sync_operate) {
        this.id = id;
        this.name = name;
        this.time = time;
        this.warn_type_index = warn_type_index;
        this.warn_ringtone = warn_ringtone;
        this.warn_ringtone_state = warn_ringtone_state;
        this.time_type = time_type;
        this.time_name = time_name;
        this.cate_type = cate_type;
        this.cateName = cateName;
        this.loop_type = loop_type;
        this.bg_url = bg_url;
        this.bg_thumb_url = bg_thumb_url;
        this.bg_name = bg_name;
        this.bg_thumb_name = bg_thumb_name;
        this.imgBgType = imgBgType;
        this.fontColor = fontColor;
        this.fontShadeColor = fontShadeColor;
        this.remarks = remarks;
        this.fontType = fontType;
        this.timeFormat = timeFormat;
        this.orderTime = orderTime;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.is_delete = is_delete;
        this.operate = operate;
        this.sync_operate = sync_operate;
    }

    /**
     * Leaves every field at its Java default: null for id and the strings, 0 for the numbers,
     * false for sync_operate.
     */
    public EventItem() {
    }

    /**
     * Builds an item that has no id yet: id, bg_name and bg_thumb_name stay null, orderTime,
     * createTime and updateTime stay 0, the sync fields are set to false and 0, remarks becomes
     * empty text, and bg_thumb_url reuses bg_url. The int fontColor is stored as decimal text, so
     * 16 becomes "16". Note that cateName comes before cate_type here, the reverse of the full
     * constructor.
     */
    public EventItem(String name, long time, int warn_type_index,
                     int warn_ringtone, int warn_ringtone_state, int time_type,
                     String time_name, String cateName, int cate_type, int loop_type, String bg_url,
                     int fontColor, int fontType, int timeFormat, int imgBgType) {
        this.name = name;
        this.time = time;
        this.warn_type_index = warn_type_index;
        this.warn_ringtone = warn_ringtone;
        this.warn_ringtone_state = warn_ringtone_state;
        this.time_type = time_type;
        this.time_name = time_name;
        this.cateName = cateName;
        this.cate_type = cate_type;
        this.loop_type = loop_type;
        this.bg_url = bg_url;
        this.bg_thumb_url = bg_url;
        this.fontColor = String.valueOf(fontColor);
        this.fontType = fontType;
        this.timeFormat = timeFormat;
        this.imgBgType = imgBgType;
        this.sync_operate = false;
        this.is_delete = 0;
        this.operate = 0;
        // The default shadow is the color of the first entry in StyleResources.shadeColors.
        this.fontShadeColor= String.valueOf(AppUtils.getColor(StyleResources.shadeColors[0]));
        this.remarks = "";
    }
    /**
     * Copies all 27 fields through the other item's getters; strings and the boxed id are shared
     * references, not duplicated. A null argument throws NullPointerException at the first getter
     * call.
     */
    public EventItem(EventItem eventItem) {
        this.id = eventItem.getId();
        this.name = eventItem.getName();
        this.time = eventItem.getTime();
        this.warn_type_index = eventItem.getWarn_type_index();
        this.warn_ringtone = eventItem.getWarn_ringtone();
        this.warn_ringtone_state = eventItem.getWarn_ringtone_state();
        this.time_type = eventItem.getTime_type();
        this.time_name = eventItem.getTime_name();
        this.cate_type = eventItem.getCate_type();
        this.cateName = eventItem.getCateName();
        this.loop_type = eventItem.getLoop_type();
        this.bg_url = eventItem.getBg_url();
        this.imgBgType = eventItem.getImgBgType();
        this.fontColor = eventItem.getFontColor();
        this.fontType = eventItem.getFontType();
        this.timeFormat = eventItem.getTimeFormat();
        this.orderTime = eventItem.getOrderTime();
        this.createTime = eventItem.getCreateTime();
        this.updateTime = eventItem.getUpdateTime();
        this.sync_operate = eventItem.getSync_operate();
        this.is_delete = eventItem.getIs_delete();
        this.operate = eventItem.getOperate();
        this.fontShadeColor = eventItem.getFontShadeColor();
        this.remarks = eventItem.getRemarks();
        this.bg_thumb_url = eventItem.getBg_thumb_url();
        this.bg_thumb_name = eventItem.getBg_thumb_name();
        this.bg_name = eventItem.getBg_name();
    }
    /**
     * True only when the background type is 2 and bg_url equals the full resource name of
     * StyleResources.staticBgRes[1], in the "package:type/entry" form. A null bg_url gives false.
     */
    public boolean isDefaultImg(){
        // imgBgType is tested first, so the resource name lookup runs only for type 2;
        // getResourceName throws Resources.NotFoundException if the id is not a valid resource.
        return this.imgBgType==2 &&
                AppUtils.getResources().getResourceName(StyleResources.staticBgRes[1]).equals(bg_url);
    }

    /**
     * Compares 23 fields: id with Objects.equals, strings with StringUtil.isEqual and numbers with
     * ==. It skips cateName, is_delete, operate and sync_operate. Because it takes an EventItem
     * rather than Object, it is the method chosen only where the argument's static type is
     * EventItem. A null argument throws NullPointerException.
     */
    public boolean equals(EventItem eventItem) {
        return Objects.equals(this.id, eventItem.getId()) && StringUtil.isEqual(this.name,eventItem.getName())
                && this.time == eventItem.getTime() && this.warn_type_index == eventItem.getWarn_type_index()
                && this.warn_ringtone == eventItem.getWarn_ringtone() && this.warn_ringtone_state == eventItem.getWarn_ringtone_state()
                && this.time_type == eventItem.getTime_type() && StringUtil.isEqual(this.time_name,eventItem.getTime_name())
                && this.cate_type == eventItem.getCate_type() && this.loop_type == eventItem.getLoop_type()
                && StringUtil.isEqual(this.bg_url,eventItem.getBg_url()) && this.imgBgType == eventItem.getImgBgType()
                && StringUtil.isEqual(bg_name,eventItem.getBg_name()) && StringUtil.isEqual(bg_thumb_url,eventItem.getBg_thumb_url())
                && StringUtil.isEqual(bg_thumb_name,eventItem.getBg_thumb_name())
                && StringUtil.isEqual(this.fontColor,eventItem.getFontColor())
                && StringUtil.isEqual(this.fontShadeColor,eventItem.getFontShadeColor())
                && StringUtil.isEqual(this.remarks,eventItem.getRemarks())
                && this.fontType == eventItem.getFontType() && this.timeFormat == eventItem.getTimeFormat()
                && this.orderTime == eventItem.getOrderTime() && this.createTime == eventItem.getCreateTime()
                && this.updateTime == eventItem.getUpdateTime();
    }

    public String getBg_name() {
        return this.bg_name;
    }

    public void setBg_name(String bg_name) {
        this.bg_name = bg_name;
    }

    public String getBg_thumb_name() {
        return this.bg_thumb_name;
    }

    public void setBg_thumb_name(String bg_thumb_name) {
        this.bg_thumb_name = bg_thumb_name;
    }

    public String getBg_thumb_url() {
        return this.bg_thumb_url;
    }

    public void setBg_thumb_url(String bg_thumb_url) {
        this.bg_thumb_url = bg_thumb_url;
    }




    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getName() {
        return this.name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getTime_name() {
        return this.time_name;
    }
    public void setTime_name(String time_name) {
        this.time_name = time_name;
    }
    public int getTime_type() {
        return this.time_type;
    }
    public void setTime_type(int time_type) {
        this.time_type = time_type;
    }
    public long getTime() {
        return this.time;
    }
    public void setTime(long time) {
        this.time = time;
    }
    public long getOrderTime() {
        return this.orderTime;
    }
    public void setOrderTime(long orderTime) {
        this.orderTime = orderTime;
    }
    public long getCreateTime() {
        return this.createTime;
    }
    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
    public long getUpdateTime() {
        return this.updateTime;
    }
    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
    public int getIs_delete() {
        return this.is_delete;
    }
    public void setIs_delete(int is_delete) {
        this.is_delete = is_delete;
    }
    public boolean getSync_operate() {
        return this.sync_operate;
    }

    public void setSync_operate(boolean sync_operate) {
        this.sync_operate = sync_operate;
    }

    public int getOperate() {
        return this.operate;
    }

    public void setOperate(int operate) {
        this.operate = operate;
    }

    public int getCate_type() {
        return this.cate_type;
    }

    public void setCate_type(int cate_type) {
        this.cate_type = cate_type;
    }

    public int getLoop_type() {
        return this.loop_type;
    }

    public void setLoop_type(int loop_type) {
        this.loop_type = loop_type;
    }

   public String getFontColor() {
        return this.fontColor;
    }
   /**
    * Null or empty text gives 0, and so does text that StringUtil.isNumeric rejects. For example,
    * "255" gives 255.
    */
   public int getFontColorInt() {
     // The isEmpty test runs first, so a null fontColor never reaches isNumeric or parseInt.
     return  TextUtils.isEmpty(this.fontColor) ? 0 : (StringUtil.isNumeric(fontColor) ? Integer.parseInt(fontColor): 0);
   }
    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    /**
     * Writes the decimal text of the int, so 16 becomes "16", which getFontColorInt reads back as
     * 16 when isNumeric accepts it.
     */
    public void setFontColorInt(int fontColor) {
        this.fontColor = String.valueOf(fontColor);
    }

    public int getFontType() {
        return this.fontType;
    }

    public void setFontType(int fontType) {
        this.fontType = fontType;
    }

    public int getTimeFormat() {
        return this.timeFormat;
    }

    public void setTimeFormat(int timeFormat) {
        this.timeFormat = timeFormat;
    }

    public int getWarn_type_index() {
        return this.warn_type_index;
    }

    public void setWarn_type_index(int warn_type_index) {
        this.warn_type_index = warn_type_index;
    }

    public int getWarn_ringtone() {
        return this.warn_ringtone;
    }

    public void setWarn_ringtone(int warn_ringtone) {
        this.warn_ringtone = warn_ringtone;
    }

    public int getWarn_ringtone_state() {
        return this.warn_ringtone_state;
    }

    public void setWarn_ringtone_state(int warn_ringtone_state) {
        this.warn_ringtone_state = warn_ringtone_state;
    }

    public String getBg_url() {
        return this.bg_url;
    }

    /**
     * Changes only bg_url; bg_thumb_url, bg_name and bg_thumb_name keep their old values, and
     * isDefaultImg checks the new value on its next call.
     */
    public void setBg_url(String bg_url) {
        this.bg_url = bg_url;
    }

    public String getFontShadeColor() {
        return this.fontShadeColor;
    }
    /**
     * Applies the same rules as getFontColorInt to fontShadeColor: null, empty text or text
     * rejected by isNumeric gives 0.
     */
    public int getFontShadeColorInt() {
        return  TextUtils.isEmpty(this.fontShadeColor) ? 0 : (StringUtil.isNumeric(fontShadeColor) ? Integer.parseInt(fontShadeColor): 0);
    }
    public void setFontShadeColor(String fontShadeColor) {
        this.fontShadeColor = fontShadeColor;
    }

    /**
     * Stores the decimal text of the int, the same form the 15-argument constructor writes from
     * AppUtils.getColor.
     */
    public void setFontShadeColorInt(int fontShadeColor) {
        this.fontShadeColor = String.valueOf(fontShadeColor);
    }

    public String getRemarks() {
        return this.remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getCateName() {
        return this.cateName;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public int getImgBgType() {
        return this.imgBgType;
    }

    /**
     * isDefaultImg can return true only while this is 2.
     */
    public void setImgBgType(int imgBgType) {
        this.imgBgType = imgBgType;
    }
}
