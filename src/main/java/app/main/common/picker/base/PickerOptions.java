/*
 * Holds the settings a LunarPickerView reads once when it is built, so changes after that have no
 * effect on the wheels.
 */
package app.main.common.picker.base;

import android.content.Context;
import android.view.ViewGroup;

import java.util.Calendar;

import app.main.common.picker.listener.LayoutListener;
import app.main.common.picker.listener.TimeSelectListener;

/**
 * Settings of a LunarPickerView, filled in by the caller before the picker is built.
 */
public class PickerOptions {
    public TimeSelectListener timeSelectListener;
    /**
     * Must be an Activity when isDialog is false and decorView is null.
     */
    public Context context;
    /** The time shown by setTime(); null shows now. */
    public Calendar date;
    /** Only the years of these two bound the year wheel. */
    public Calendar startDate, endDate;
    /**
     * This layout must contain the wheels year, month, day, hour, min and second.
     */
    public int layoutRes;
    /** Gets the inflated layoutRes before the wheels are set up. */
    public LayoutListener layoutListener;
    /**
     * When true, the picker shows in a bottom Dialog; when false, it shows as an overlay on
     * decorView.
     */
    public boolean isDialog;
    /** itemsVisible and dividerColor are taken but not applied: NumberPicker has no setting for them. */
    public int itemsVisible;
    /** Which wheels show: year, month, day, hour, minute, second. */
    public boolean[] type;
    /**
     * In dialog mode this sets whether the dialog can be cancelled; in overlay mode it adds
     * tap-outside-to-close.
     */
    public boolean cancelable;
    public int dividerColor;
    /** Holds the picker when it is not a dialog; null means the activity's decor view. */
    public ViewGroup decorView;
    /**
     * Appended to numbers; the lunar month and day wheels show their own names instead.
     */
    public String labelYear = "年", labelMonth = "月", labelDay = "日", labelHours = "时", labelMinutes = "分", labelSeconds = "秒";
}
