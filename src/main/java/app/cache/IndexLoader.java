/*
 * Background task that indexes a cache directory: it records each file's last-modified time in the
 * Store's map, then sets the Store's total size and file count from what it found.
 */
package app.cache;

import java.io.File;

public class IndexLoader implements Runnable {
    public final DiskCache.Store store;

    public IndexLoader(DiskCache.Store store) {
        this.store = store;
    }

    @Override
    public void run() {
        File[] files = this.store.dir.listFiles();
        // listFiles returns null when the directory can't be listed; the totals then stay
        // unchanged.
        if (files != null) {
            int totalSize = 0;
            int count = 0;

            for (File f : files) {
                totalSize = (int)(totalSize + f.length());
                ++count;
                this.store.fileTimes.put(f, f.lastModified());
            }

            this.store.totalSize.set(totalSize);
            this.store.fileCount.set(count);
        }

    }
}
