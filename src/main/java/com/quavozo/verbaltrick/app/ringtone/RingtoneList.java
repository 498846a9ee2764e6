/*
 * Reads the system alarm sounds through RingtoneManager once and caches them in two static lists,
 * titles and URIs, kept at matching positions. getAll fills both lists on its first call and later
 * calls return the cached list, so a position from getAll picks the same sound in get.
 */
package com.quavozo.verbaltrick.app.ringtone;

import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;

import com.quavozo.appbase.application.AppBaseApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * The system alarm sounds, read once. An event keeps the position of its sound in this list.
 */
public class RingtoneList {
    private static List<String> titles;
    private static List<Uri> uris;

    public static synchronized List<String> getAll() {
        if (titles == null) {
            titles = new ArrayList<>();
            uris = new ArrayList<>();
            RingtoneManager manager = new RingtoneManager(AppBaseApplication.context);
            manager.setType(RingtoneManager.TYPE_ALARM);
            Cursor cursor = manager.getCursor();
            while (cursor.moveToNext()) {
                titles.add(cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX));
                uris.add(manager.getRingtoneUri(cursor.getPosition()));
            }
            cursor.close();
        }
        return titles;
    }

    /**
     * Calls getAll first so the lists exist. An index outside 0 to size minus one throws
     * IndexOutOfBoundsException.
     */
    public static Uri get(int index) {
        getAll();
        return uris.get(index);
    }
}
