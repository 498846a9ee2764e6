/*
 * Converts the event's solar date to a lunar one, then builds the repeat text from the lunar month
 * and day, the clock time and the weekday.
 */
package app.support;

import java.util.Calendar;
import java.util.Date;

import app.main.common.picker.LunarCalendar;
import app.util.BindingAdapters;

/**
 * The text of an event's lunar date for each repeat type, as BindingAdapters.formatRepeatText
 * gives the solar one: 1 once, 2 daily, 3 weekly, 4 monthly, 5 yearly.
 */
public class RepeatFormat {

    public static String format(int repeat, Date time) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(time);
        // Calendar months start at 0, so one is added to give the 1-based month the conversion
        // takes; the month it returns is 1-based too, hence the minus one on the next line.
        int[] lunar = LunarCalendar.solarToLunar(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH));
        String month = (lunar[3] == 1 ? "闰" : "") + LunarCalendar.MONTH_NAMES[lunar[1] - 1] + "月";
        String day = LunarCalendar.dayName(lunar[2]);
        String clock = BindingAdapters.formatDateTime(time, false, false, false, true, false);
        String weekday = BindingAdapters.formatDateTime(time, false, false, false, false, true);
        // Repeat 1 and any unknown value fall to the default, the full one-time text that includes
        // the lunar year.
        switch (repeat) {
            case 2:
                return "每天 " + clock;
            case 3:
                return "每周 " + weekday + " " + clock;
            case 4:
                return "每月 农历" + day + " " + clock;
            case 5:
                return "每年 农历" + month + day + " " + clock;
            default:
                return "农历" + lunar[0] + "年" + month + day + " " + clock + " " + weekday;
        }
    }
}
