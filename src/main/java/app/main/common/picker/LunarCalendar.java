/*
 * Converts between solar and lunar dates and names lunar months and days. Every query reads one
 * INFO entry through year - MIN_YEAR, so years outside 1900-2100 throw
 * ArrayIndexOutOfBoundsException. Conversions count days from BASE_DAY, walking whole lunar years
 * and then months, and a leap month always follows the month it repeats.
 */
package app.main.common.picker;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Chinese lunar calendar for the lunar years 1900 to 2100, read from a table with one entry a
 * year: bits 0-3 hold the leap month (0 = none), bit m+3 is set when month m has 30 days (else
 * 29), and bit 16 when the leap month has 30 days. Lunar 1900-01-01 is solar 1900-01-31.
 */
public class LunarCalendar {
    /**
     * This is the year of INFO[0] and the base that every lookup subtracts.
     */
    public static final int MIN_YEAR = 1900;
    /** Epoch day of 1900-01-31. */
    public static final long BASE_DAY = -25537;
    /**
     * There are 201 entries, 20 rows of ten plus one, for the years 1900 to 2100 inclusive.
     */
    public static final int[] INFO = {
            0x0bd28, 0x07520, 0x0ea50, 0x0b2a5, 0x064b0, 0x0a9b0, 0x1aa64, 0x056a0, 0x0b590, 0x0baa2,
            0x07520, 0x0da56, 0x0b250, 0x0a4b0, 0x1a4b5, 0x02ad0, 0x056b0, 0x15b13, 0x0da90, 0x1e927,
            0x0e920, 0x0d250, 0x1d0d6, 0x0a560, 0x02b60, 0x1ad54, 0x06d40, 0x0ea90, 0x0f4a2, 0x0e920,
            0x06a66, 0x052b0, 0x0a570, 0x19565, 0x0b5a0, 0x06d40, 0x17613, 0x07490, 0x1b137, 0x0a930,
            0x052b0, 0x151b6, 0x0aad0, 0x056a0, 0x1da54, 0x0ba40, 0x0b490, 0x0d4b2, 0x0a950, 0x0aad7,
            0x05360, 0x0aad0, 0x1aca5, 0x0db20, 0x0da40, 0x1ea13, 0x0d4a0, 0x05958, 0x0a970, 0x05560,
            0x05756, 0x0ad50, 0x06d20, 0x07554, 0x0ea50, 0x064a0, 0x064f3, 0x0a9b0, 0x0ada7, 0x056a0,
            0x0b690, 0x0bb25, 0x0b520, 0x0b250, 0x0b2b4, 0x0a4b0, 0x0aab8, 0x02ad0, 0x056d0, 0x15a96,
            0x0da90, 0x0d920, 0x0e954, 0x0d250, 0x0e4da, 0x0a560, 0x02b60, 0x12b57, 0x06d50, 0x0ea90,
            0x0f525, 0x0e920, 0x0d260, 0x052e3, 0x0a570, 0x0ad68, 0x035a0, 0x06d50, 0x07695, 0x07490,
            0x06930, 0x0a9b4, 0x052b0, 0x0a5b0, 0x0aae2, 0x056a0, 0x0dd57, 0x0ba40, 0x0b490, 0x0d535,
            0x0a950, 0x052d0, 0x053d4, 0x0ab50, 0x0baa9, 0x05d20, 0x0da50, 0x1e8a6, 0x0e4a0, 0x0c950,
            0x0a9e4, 0x05560, 0x0ab50, 0x0ada2, 0x06d20, 0x07656, 0x0f250, 0x064a0, 0x06575, 0x04ab0,
            0x055b0, 0x056e3, 0x0b690, 0x0f52b, 0x0b520, 0x0b250, 0x1d0b6, 0x0a4b0, 0x04ab0, 0x02bb5,
            0x05ad0, 0x0b6a0, 0x0daa2, 0x0d920, 0x0ea57, 0x0d250, 0x0a550, 0x1a4d5, 0x04b60, 0x05b50,
            0x16d23, 0x0ec90, 0x0f928, 0x0e920, 0x0d260, 0x15166, 0x0a570, 0x04d60, 0x13654, 0x07550,
            0x07490, 0x074b3, 0x06930, 0x0aab7, 0x052b0, 0x0a5b0, 0x0aba5, 0x056a0, 0x0b650, 0x0baa4,
            0x0b490, 0x0d958, 0x0a950, 0x052d0, 0x056d6, 0x0ab50, 0x05aa0, 0x05d54, 0x0da50, 0x0d4a0,
            0x0e4d3, 0x0c960, 0x0cce7, 0x05560, 0x0ab50, 0x1ad25, 0x06d20, 0x0ea50, 0x072a4, 0x068b0,
            0x06978, 0x04ab0, 0x055b0, 0x15566, 0x0b6a0, 0x07520, 0x0b954, 0x0b450, 0x0a8b0, 0x0a4f2,
            0x04ab0
    };
    public static final String[] MONTH_NAMES = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    public static final String[] DAY_TENS = {"初", "十", "廿", "三"};
    public static final String[] DIGITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    public static int leapMonth(int year) {
        // The low four bits give the leap month; 0 means the year has none.
        return INFO[year - MIN_YEAR] & 0xf;
    }

    public static int monthDays(int year, int month) {
        // Month 1 reads bit 4 and month 12 reads bit 15. For example, month 3 shifts the entry
        // right by 6 and tests the lowest bit.
        return (INFO[year - MIN_YEAR] >> (month + 3) & 1) == 1 ? 30 : 29;
    }

    public static int leapDays(int year) {
        // A year without a leap month gives 0, so callers can add the result unconditionally.
        return leapMonth(year) == 0 ? 0 : (INFO[year - MIN_YEAR] >> 16 & 1) == 1 ? 30 : 29;
    }

    public static int yearDays(int year) {
        // The total is the twelve regular months plus the leap month's days (0 when there is
        // none).
        int days = leapDays(year);
        for (int month = 1; month <= 12; month++) {
            days += monthDays(year, month);
        }
        return days;
    }

    /**
     * Solar date (month 1-12) to {lunar year, month 1-12, day, 1 if in the leap month else 0}.
     */
    public static int[] solarToLunar(int year, int month, int day) {
        // UTC has no daylight saving shifts, so the milliseconds divide exactly into whole days.
        Calendar calendar = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        // clear() zeroes the time of day and the other fields, so set() below gives midnight of
        // that date.
        calendar.clear();
        calendar.set(year, month - 1, day);
        // This is the day count since lunar 1900-01-01. Solar 1900-01-31 gives 0 and comes out as
        // {1900, 1, 1, 0}.
        long offset = calendar.getTimeInMillis() / 86400000L - BASE_DAY;
        int lunarYear = MIN_YEAR;
        // Whole lunar years are subtracted until offset falls inside lunarYear; the offset that
        // remains is the day index within that year.
        while (offset >= yearDays(lunarYear)) {
            offset -= yearDays(lunarYear++);
        }
        int leap = leapMonth(lunarYear);
        // The loop has no bound; it stops because offset is smaller than the year's days, so some
        // month holds it.
        for (int lunarMonth = 1; ; lunarMonth++) {
            if (offset < monthDays(lunarYear, lunarMonth)) {
                // If month 1 has 29 days, an offset of 29 skips this and ends as month 2, day 1.
                return new int[]{lunarYear, lunarMonth, (int) offset + 1, 0};
            }
            offset -= monthDays(lunarYear, lunarMonth);
            // The leap month is tested only after its regular month has been subtracted, because
            // it comes right after that month.
            if (lunarMonth == leap) {
                if (offset < leapDays(lunarYear)) {
                    return new int[]{lunarYear, lunarMonth, (int) offset + 1, 1};
                }
                offset -= leapDays(lunarYear);
            }
        }
    }

    /**
     * Lunar date to the solar {year, month 1-12, day}. isLeap picks the leap month when month is
     * the year's leap month.
     */
    public static int[] lunarToSolar(int year, int month, int day, boolean isLeap) {
        // The count starts at day - 1 because lunar day 1 of 1900-01 is BASE_DAY itself.
        long offset = day - 1;
        for (int y = MIN_YEAR; y < year; y++) {
            offset += yearDays(y);
        }
        for (int m = 1; m < month; m++) {
            // Every earlier month also adds the leap month that follows it. With leap month 4,
            // reaching month 6 adds months 1-5 plus the leap 4.
            offset += monthDays(year, m) + (m == leapMonth(year) ? leapDays(year) : 0);
        }
        // The leap month follows the regular month, so the regular month's days are added first.
        // isLeap does nothing when month is not the leap month.
        if (isLeap && month == leapMonth(year)) {
            offset += monthDays(year, month);
        }
        Calendar calendar = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        // Epoch days are turned back into milliseconds and read in UTC, which mirrors
        // solarToLunar.
        calendar.setTimeInMillis((BASE_DAY + offset) * 86400000L);
        return new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)};
    }

    /**
     * The months of a lunar year in order, a leap month right after the month it repeats.
     */
    public static String[] monthNames(int year) {
        int leap = leapMonth(year);
        String[] names = new String[leap == 0 ? 12 : 13];
        for (int i = 0; i < names.length; i++) {
            // With leap 4, indexes 0-3 give months 1-4, index 4 gives leap 4, and indexes 5-12
            // give months 5-12.
            int month = leap == 0 || i < leap ? i + 1 : i == leap ? leap : i;
            names[i] = (leap != 0 && i == leap ? "闰" : "") + MONTH_NAMES[month - 1] + "月";
        }
        return names;
    }

    public static String dayName(int day) {
        // The tens digit comes from day / 10 and the unit from (day - 1) % 10. Day 15 gives
        // DAY_TENS[1] + DIGITS[4] and day 21 gives DAY_TENS[2] + DIGITS[0]. Days 10, 20 and 30 are
        // special cases because the formula would give the wrong prefix for them; day 10 would
        // give DAY_TENS[1] + DIGITS[9].
        return day == 10 ? "初十" : day == 20 ? "二十" : day == 30 ? "三十" : DAY_TENS[day / 10] + DIGITS[(day - 1) % 10];
    }
}
