/*
 * Checks DiskCache's shared instance and its size-bounded folders, reading the files through
 * store.fileFor to see what put wrote or removed.
 */
package app.cache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DiskCacheTest {

    @Test
    public void putStoresUnderTheKeyAndEvictsTheOldestPastTheSizeLimit() throws Exception {
        DiskCache app = DiskCache.getInstance(RuntimeEnvironment.getApplication());
        assertSame(app, DiskCache.getInstance(RuntimeEnvironment.getApplication()));
        app.put("token", "abc".getBytes());
        // The bytes land unchanged in the file that store maps the key to.
        assertArrayEquals("abc".getBytes(), Files.readAllBytes(app.store.fileFor("token").toPath()));

        File dir = Files.createTempDirectory("cache").toFile();
        // A separate cache in a fresh temporary folder, with 10 as the limit the two 6-byte puts
        // cross: together they make 12 bytes, which forces a out.
        DiskCache small = new DiskCache(dir, 10, 100);
        Thread.sleep(200); // the index loader has counted the empty folder
        small.put("a", new byte[6]);
        // The pause gives b a later time than a, so a counts as the oldest.
        Thread.sleep(20);
        small.put("b", new byte[6]);
        assertFalse(small.store.fileFor("a").exists());
        assertTrue(small.store.fileFor("b").exists());

        // a key put again is counted once, so a later put evicts what it needs and returns
        DiskCache again = new DiskCache(Files.createTempDirectory("cache").toFile(), 10, 100);
        Thread.sleep(200);
        again.put("a", new byte[4]);
        again.put("a", new byte[4]);
        again.put("b", new byte[3]);
        again.put("b", new byte[3]);
        // Repeated keys count once: a's 4 and b's 3 make 7 bytes, and c needs 8 of 10, so both go
        // and 8 remain. The put runs on another thread with a five-second limit, so one that never
        // returns fails the test instead of hanging it.
        Executors.newSingleThreadExecutor().submit(() -> again.put("c", new byte[8])).get(5, TimeUnit.SECONDS);
        assertTrue(again.store.fileFor("c").exists());
        assertEquals(8, again.store.totalSize.get());
    }
}
