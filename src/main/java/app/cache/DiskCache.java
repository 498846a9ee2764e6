/*
 * A bounded file cache: each key's bytes go into one file in a directory, and the Store tracks
 * each file with a timestamp plus running totals of size and count. put writes the file, then
 * Store.commit deletes the files with the oldest timestamps until the new file fits both the count
 * and size limits. getInstance keeps one cache per app-private config directory and process id in
 * a static map. The Store constructor starts IndexLoader on a new thread to fill the map and
 * totals from files already on disk.
 */
package app.cache;

import android.content.Context;
import android.os.Process;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 默认缓存
 *
 */
public class DiskCache {
    /**
     * Keyed by directory path plus process id; a plain HashMap with no locking around
     * getInstance's get and put.
     */
    public static Map<String, DiskCache> caches = new HashMap();
    // 管理缓存文件及其总大小和数量
    public Store store;

    public static class Store {
        // 用于存储文件和对应的文件变动时间
        public final Map<File, Long> fileTimes = Collections.synchronizedMap(new HashMap<File, Long>());
        // 磁盘缓存根目录
        public File dir;
        public final long maxSize;
        public final int maxCount;
        // 当前存储的文件总大小和文件数量
        public final AtomicLong totalSize;
        public final AtomicInteger fileCount;

        public Store(File dir, long maxSize, int maxCount) {
            this.dir = dir;
            this.maxSize = maxSize;
            this.maxCount = maxCount;
            this.totalSize = new AtomicLong();
            this.fileCount = new AtomicInteger();
            // Started without waiting, so the constructor returns before existing files are
            // counted.
            new Thread(new IndexLoader(this)).start();
        }

        /**
         * Call this after data is written to file. It first evicts until one more file fits under
         * maxCount, then until the file's size fits under maxSize. With a 50,000,000-byte limit, a
         * 49,900,000-byte total and a new 200,000-byte file, files are evicted until the total is
         * at most 49,800,000. A key put again is uncounted first (see uncount), so its earlier
         * size does not stay in totalSize.
         */
        public static void commit(DiskCache.Store store, File file) {
            long mTotalSize = 0;
            long mFileCount = 0;
            mFileCount = store.fileCount.get();
            while (mFileCount + 1 > store.maxCount) {
                // 删除最旧的文件
                mTotalSize = store.evictOldest();
                // 总大小也要减去已删除文件的大小
                store.totalSize.addAndGet(-mTotalSize);
                // 更新文件总数
                mFileCount = store.fileCount.addAndGet(-1);
            }
            // 文件数加一
            store.fileCount.addAndGet(1);
            long newSize = file.length();
            mTotalSize = store.totalSize.get();
            // 超过最大总大小时删除最旧的文件
            while (mTotalSize + newSize > store.maxSize) {
                // 删除最旧的文件,并返回删除的文件的大小
                long freedSize = store.evictOldest();
                // 总大小减去已删除文件的大小
                mTotalSize = store.totalSize.addAndGet(-freedSize);
            }
            // 加上新文件的大小
            store.totalSize.addAndGet(newSize);

            //最后把文件存储MAP中，并储存文件的时间
            Long currentTime = System.currentTimeMillis();
            file.setLastModified(currentTime);
            store.fileTimes.put(file, currentTime);
        }

        // 同一个key再次写入前，先减去旧文件的大小和数量
        public final void uncount(File file) {
            // Only a tracked file is subtracted, and this must run before the file is overwritten,
            // since it reads the old length from disk.
            if (this.fileTimes.remove(file) != null) {
                this.totalSize.addAndGet(-file.length());
                this.fileCount.addAndGet(-1);
            }
        }

        //根据key得到文件
        public final File fileFor(String key) {
            // The name is the key's hashCode, so keys with equal hash codes share one file, and a
            // negative hash gives a name starting with '-'.
            return new File(this.dir, "" + key.hashCode());
        }

        // 根据key得到文件并更新其修改时间
        public final File touch(String key) {
            File newFile = this.fileFor(key);
            Long currentTime = System.currentTimeMillis();
            newFile.setLastModified(currentTime);
            // Refreshing the map timestamp makes this file the newest as far as evictOldest is
            // concerned.
            this.fileTimes.put(newFile, currentTime);
            return newFile;
        }

        //删除修改时间最旧的文件
        public final long evictOldest() {
            // Returns 0 when nothing is tracked, so a caller subtracting freed bytes frees none.
            if (this.fileTimes.isEmpty()) {
                return 0L;
            } else {
                File oldestFile = null;
                Long oldestTime = null;
                Set<Map.Entry<File, Long>> entries = this.fileTimes.entrySet();
                // Iterating a synchronizedMap's entry set needs a lock on the map itself; without
                // it a concurrent put could break the scan.
                synchronized (this.fileTimes) {
                    for (Map.Entry<File, Long> entry : entries) {
                        if (oldestFile == null) {
                            oldestFile = entry.getKey();
                            oldestTime = entry.getValue();
                        } else {
                            Long currentTime = entry.getValue();
                            if (currentTime < oldestTime) {
                                oldestFile = entry.getKey();
                                oldestTime = currentTime;
                            }
                        }
                    }
                }

                // Length is read before deleting because a deleted file reports 0; the entry
                // leaves the map only if the delete succeeded.
                long fSize = oldestFile.length();
                if (oldestFile.delete()) {
                    this.fileTimes.remove(oldestFile);
                }

                return fSize;
            }
        }
    }

    public DiskCache(File dir, long maxSize, int maxCount) {
        // Fails at construction when the directory can neither be found nor created.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new RuntimeException("can't make dirs in " + dir.getAbsolutePath());
        } else {
            this.store = new Store(dir, maxSize, maxCount);
        }
    }

    public static DiskCache getInstance(Context context) {
        File file = context.getDir("config", Context.MODE_PRIVATE);
        DiskCache diskCache = caches.get(file.getAbsoluteFile() + "_" + Process.myPid());
        if (diskCache == null) {
            // Limits are 50,000,000 bytes and, in practice, no cap on file count.
            diskCache = new DiskCache(file, 50000000L, Integer.MAX_VALUE);
            caches.put(file.getAbsolutePath() + "_" + Process.myPid(), diskCache);
        }

        return diskCache;
    }

    public void put(String key, byte[] data) {
        File file = this.store.fileFor(key);
        // Removes the old size and count while the old content is still on disk, before the stream
        // truncates the file.
        this.store.uncount(file);
        FileOutputStream out = null;

        try {
            out = new FileOutputStream(file);
            out.write(data);
        } catch (Exception e) {
            LogUtils.logError(e);
        } finally {
            if (out != null) {
                try {
                    out.flush();
                    out.close();
                } catch (IOException e) {
                    LogUtils.logError(e);
                }
            }

            // Placed in finally, so the file is counted and eviction runs even when the write
            // failed.
            Store.commit(this.store, file);
        }

    }

}
