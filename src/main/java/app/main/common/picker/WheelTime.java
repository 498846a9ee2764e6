/*
 * Drives six NumberPickers whose values are indexes into the names they show. setPicker turns a
 * solar time into indexes, converting to lunar first in lunar mode. getTime reads the indexes back
 * and turns lunar values into solar. A change of year or month refills the month and day wheels,
 * because lunar years can have 13 months and month lengths vary.
 */
package app.main.common.picker;

import android.view.View;
import android.widget.NumberPicker;

import com.quavozo.verbaltrick.web.R;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * The six wheels of a LunarPickerView. Each wheel's value is an index into the names it shows.
 * In lunar mode the year, month and day wheels show the lunar calendar; setPicker takes and
 * getTime returns a solar time in both modes.
 */
public class WheelTime implements NumberPicker.OnValueChangeListener {
    public final NumberPicker year, month, day, hour, min, second;
    public final int startYear, endYear;
    /**
     * It changes setPicker, getTime, monthNames and dayNames. Switching it means calling setPicker
     * again.
     */
    public boolean isLunar;
    /**
     * Each label is appended to the numbers of one wheel. Lunar month and day names do not use
     * labels 1 and 2.
     */
    public String[] labels = {"", "", "", "", "", ""};

    public WheelTime(View view, boolean[] type, int startYear, int endYear) {
        year = view.findViewById(R.id.year);
        month = view.findViewById(R.id.month);
        day = view.findViewById(R.id.day);
        hour = view.findViewById(R.id.hour);
        min = view.findViewById(R.id.min);
        second = view.findViewById(R.id.second);
        this.startYear = startYear;
        this.endYear = endYear;
        NumberPicker[] wheels = {year, month, day, hour, min, second};
        for (int i = 0; i < wheels.length; i++) {
            // type needs at least six entries, in wheel order. Hidden wheels are still filled and
            // read.
            wheels[i].setVisibility(type[i] ? View.VISIBLE : View.GONE);
            wheels[i].setOnValueChangedListener(this);
        }
    }

    public void setLabels(String year, String month, String day, String hours, String minutes, String seconds) {
        labels = new String[]{year, month, day, hours, minutes, seconds};
    }

    /**
     * Shows the given solar time; month is 0-11 as in Calendar.
     */
    public void setPicker(int y, int m, int d, int h, int minute, int s) {
        int monthIndex = m;
        if (isLunar) {
            int[] lunar = LunarCalendar.solarToLunar(y, m + 1, d);
            y = lunar[0];
            d = lunar[2];
            int leap = LunarCalendar.leapMonth(y);
            // The wheel holds 13 months when there is a leap month. With leap 4, month 4 goes to
            // index 3, leap 4 to index 4 and month 5 to index 5.
            monthIndex = leap != 0 && (lunar[1] > leap || lunar[3] == 1) ? lunar[1] : lunar[1] - 1;
        }
        // The lunar year can be one below the solar year early in January or February; below
        // startYear the index is clamped to 0.
        fill(year, names(startYear, endYear, labels[0]), y - startYear);
        fill(month, monthNames(), monthIndex);
        // The index is the day minus 1, because the names start at day 1.
        fill(day, dayNames(), d - 1);
        fill(hour, names(0, 23, labels[3]), h);
        fill(min, names(0, 59, labels[4]), minute);
        fill(second, names(0, 59, labels[5]), s);
    }

    /**
     * The shown time as a solar date in the form of DateFormats.dateFormat.
     */
    public String getTime() {
        int y = startYear + year.getValue();
        int m = month.getValue() + 1;
        int d = day.getValue() + 1;
        if (isLunar) {
            int leap = LunarCalendar.leapMonth(y);
            // This reverses the index mapping. With leap 4, index 4 gives m = 5, which becomes
            // leap month 4, and index 5 gives m = 6, which becomes month 5.
            int[] solar = LunarCalendar.lunarToSolar(y, leap != 0 && m > leap ? m - 1 : m, d, leap != 0 && m == leap + 1);
            y = solar[0];
            m = solar[1];
            d = solar[2];
        }
        // The pattern matches DateFormats.dateFormat, yyyy-MM-dd HH:mm:ss. Locale.CHINA keeps the
        // digits ASCII for parsing.
        return String.format(Locale.CHINA, "%d-%02d-%02d %02d:%02d:%02d", y, m, d, hour.getValue(), min.getValue(), second.getValue());
    }

    /**
     * A new year or month changes the months of a lunar year and the days of the month.
     */
    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        if (picker == year) {
            // A new lunar year can change the month count from 12 to 13 or back; fill keeps the
            // current index within the new range.
            fill(month, monthNames(), month.getValue());
        }
        if (picker == year || picker == month) {
            // The month lengths differ, so a day beyond the new month is clamped to its last day.
            fill(day, dayNames(), day.getValue());
        }
    }

    public String[] monthNames() {
        int y = startYear + year.getValue();
        return isLunar ? LunarCalendar.monthNames(y) : names(1, 12, labels[1]);
    }

    public String[] dayNames() {
        int y = startYear + year.getValue();
        if (!isLunar) {
            // With day 0 of the next month, the lenient calendar lands on the last day of this
            // month. February 2024 becomes (2024, 2, 0), which is Feb 29, so 29 names.
            return names(1, new GregorianCalendar(y, month.getValue() + 1, 0).get(Calendar.DAY_OF_MONTH), labels[2]);
        }
        int leap = LunarCalendar.leapMonth(y);
        int m = month.getValue() + 1;
        // The index after the leap month is the leap month, so it uses leapDays. Later indexes
        // step back by one to the regular month.
        String[] names = new String[leap != 0 && m == leap + 1 ? LunarCalendar.leapDays(y) : LunarCalendar.monthDays(y, leap != 0 && m > leap ? m - 1 : m)];
        for (int i = 0; i < names.length; i++) {
            names[i] = LunarCalendar.dayName(i + 1);
        }
        return names;
    }

    public static String[] names(int from, int to, String label) {
        // The range is inclusive; names(0, 23, label) gives 24 entries.
        String[] names = new String[to - from + 1];
        for (int i = 0; i < names.length; i++) {
            names[i] = (from + i) + label;
        }
        return names;
    }

    /**
     * Shows names on the wheel and selects index, kept inside the names.
     */
    public static void fill(NumberPicker wheel, String[] names, int index) {
        // Clearing the old names first stops NumberPicker from checking them against the new min
        // and max, which would throw when the new list is longer.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        // Indexes outside the list are clamped to its first or last entry.
        wheel.setValue(Math.max(0, Math.min(index, names.length - 1)));
    }
}
