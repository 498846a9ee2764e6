/*
 * Commits an editor's changes through apply(), which writes them to disk in the background.
 */
package app.support;

import android.content.SharedPreferences;

public class PrefsCompat {

    public static void apply(SharedPreferences.Editor editor) {
        editor.apply();
    }
}
