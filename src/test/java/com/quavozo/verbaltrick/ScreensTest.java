/*
 * Smoke-tests the whole UI under Robolectric. One test inflates every layout id that the
 * data-binding mapper registers, and the other asks the package manager for every manifest
 * activity and drives each one through setup. Both tests record failures item by item instead of
 * stopping at the first one. Each then asserts that the joined list is empty, so a single run
 * names every broken layout or screen.
 */
package com.quavozo.verbaltrick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavozo.verbaltrick.db.converter.JsonHelper;
import com.quavozo.verbaltrick.db.entity.counttime.EventItem;
import com.quavozo.verbaltrick.web.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.databinding.LayoutBinderMapper;
import app.feature.vip.VipListManager;

/** Every registered layout binds through the app's mapper, and every activity of the manifest opens. */
public class ScreensTest extends AppTestBase {

    @Test
    public void everyRegisteredLayoutInflatesThroughItsBinding() {
        // The theme wrapper makes theme attributes used in the layouts resolve against AppTheme
        // during inflation.
        LayoutInflater inflater = LayoutInflater.from(new android.view.ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), R.style.AppTheme));
        List<String> failed = new ArrayList<>();
        // The mapper keeps layout ids as the keys of a sparse collection, so the loop walks by
        // index and keyAt(i) gives the resource id.
        for (int i = 0; i < LayoutBinderMapper.layoutIds.size(); i++) {
            int layout = LayoutBinderMapper.layoutIds.keyAt(i);
            try {
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, null, false);
                assertNotNull(binding);
                assertNotNull(binding.getRoot());
                // Runs the binding expressions now, so an error inside them fails this layout
                // instead of surfacing later.
                binding.executePendingBindings();
            } catch (Throwable e) {
                // Throwable also catches Errors such as a missing class. The entry name makes the
                // report readable where a raw id would not be.
                failed.add(RuntimeEnvironment.getApplication().getResources().getResourceEntryName(layout) + ": " + e);
            }
        }
        // Comparing against the empty string puts every collected failure into the assertion
        // message.
        assertEquals("", String.join("\n", failed));
    }

    @Test
    public void everyActivityOfTheManifestOpens() throws Exception {
        ActivityInfo[] activities = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        // The event is due one day ahead (86400000 ms is 24 hours). Its image is passed as a full
        // resource name.
        EventItem event = new EventItem("exam", System.currentTimeMillis() + 86400000L, 0, 0, 0, 1, "", "", 0, 1,
                RuntimeEnvironment.getApplication().getResources().getResourceName(R.drawable.event_img_1), 0, 0, 1, 2);
        // The VIP list is fetched and awaited before any activity starts, so screens that read
        // vipList on creation find it filled.
        VipListManager.getInstance().getVipList(RuntimeEnvironment.getApplication());
        waitFor(() -> VipListManager.getInstance().vipList != null);
        List<String> failed = new ArrayList<>();
        for (ActivityInfo info : activities) {
            // Every activity gets the same extras, so a screen that reads any of these keys finds
            // a value; a screen ignores extras it never asks for.
            Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), info.name)
                    .putExtra("event_item_json", JsonHelper.formatJson(event)).putExtra("title", "exam")
                    .putExtra("type", 1).putExtra("showData", "[{\"url\":\"\",\"title\":\"a\"}]");
            try {
                // setup() drives create, start and resume. A screen that throws there is recorded
                // by name rather than aborting the loop.
                Activity activity = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), intent).setup().get();
                assertNotNull(activity.getWindow().getDecorView());
            } catch (Throwable e) {
                failed.add(info.name + ": " + e);
            }
        }
        assertEquals("", String.join("\n", failed));
    }
}
