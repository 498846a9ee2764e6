/*
 * Holds the single date pattern shared by the picker's output and its parser.
 */
package app.main.common.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

/**
 * The formatter is one shared SimpleDateFormat, which is not thread-safe, so it should be used
 * from one thread.
 */
public class DateFormats {
    /**
     * The form of the time picker's getTime().
     */
    public static final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
}
