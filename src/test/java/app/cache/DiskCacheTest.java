package app.cache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class DiskCacheTest {

    @Test
    public void putStoresUnderTheKeyAndEvictsTheOldestPastTheSizeLimit() throws Exception {
        DiskCache app = DiskCache.getInstance(RuntimeEnvironment.getApplication());
        assertSame(app, DiskCache.getInstance(RuntimeEnvironment.getApplication()));
        app.put("token", "abc".getBytes());
        assertArrayEquals("abc".getBytes(), Files.readAllBytes(app.store.fileFor("token").toPath()));

        File dir = Files.createTempDirectory("cache").toFile();
        DiskCache small = new DiskCache(dir, 10, 100);
        Thread.sleep(200); // the index loader has counted the empty folder
        small.put("a", new byte[6]);
        Thread.sleep(20);
        small.put("b", new byte[6]);
        assertFalse(small.store.fileFor("a").exists());
        assertTrue(small.store.fileFor("b").exists());
    }
}
