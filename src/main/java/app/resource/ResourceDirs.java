/*
 * Builds the app's storage folders under the external files directory and creates them if needed.
 */
package app.resource;

import app.util.BindingAdapters;

import java.io.File;

/**
 * Storage folders of the app, each returned with a trailing separator so callers append a file
 * name: images (backgrounds, crops, downloads of pictures) and other saved files.
 */
public class ResourceDirs {

    public static String imageDir() {
        return dir("image");
    }

    public static String fileDir() {
        return dir("file");
    }

    private static String dir(String name) {
        File dir = new File(BindingAdapters.getExternalFilesDir(), name);
        // The result of mkdirs is ignored; an existing folder is fine.
        dir.mkdirs();
        // The added separator lets callers join a file name directly.
        return dir.getAbsolutePath() + File.separator;
    }
}
