/*
 * Queries the system calendar provider for the first account's id, using -1 when there is no
 * result.
 */
package app.main.common.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public class CalendarUtils {

    /**
     * The id of the first calendar account, or -1 when there is none. Needs READ_CALENDAR.
     */
    public static int getCalendarId(Context context) {
        // Without READ_CALENDAR this query throws SecurityException rather than returning -1.
        Cursor cursor = context.getContentResolver().query(
                Uri.parse("content://com.android.calendar/calendars"), new String[]{"_id"}, null, null, null);
        if (cursor == null) {
            return -1;
        }
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : -1;
        } finally {
            // The cursor is closed in finally, so it is released on every return path.
            cursor.close();
        }
    }
}
