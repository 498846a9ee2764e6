/*
 * Starts the app the way a launcher does and walks through the screens a first-time user meets. It
 * resolves the launcher activity through the package manager, builds it with Robolectric, answers
 * any runtime permission request, taps the confirm button of a dialog that is showing and builds
 * the activity that tap starts. At each step, show prints the visible texts and writes a PNG of
 * the window.
 */
package com.quavozo.verbaltrick;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavozo.verbaltrick.web.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The app's start (README): with the stand-in server running, starts the manifest's Application
 * and launcher activity as Android does, prints what shows (the privacy dialog), agrees, and prints
 * the screen that opens next; screenshots go to target/start*.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        System.out.println("server: " + server.getUrl());
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Only this app's package is searched, and the first launcher match is used; an empty
        // result fails here with an index error.
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        String name = found.get(0).activityInfo.name;
        System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
        Class<? extends Activity> launcher = Class.forName(name).asSubclass(Activity.class);
        // setup runs create, start and resume and makes the window visible, so the decor view has
        // a size to draw.
        Activity activity = Robolectric.buildActivity(launcher, main.setClassName(main.getPackage(), name)).setup().get();
        ShadowLooper.idleMainLooper();
        show(activity, "target/start.png");
        // A fragment with this tag marks a permission request in progress; the permission names
        // come from the request intent the shadow recorded.
        android.app.Fragment asking = activity.getFragmentManager().findFragmentByTag("XXPermissions");
        if (asking != null) {
            String[] wanted = shadowOf(activity).getNextStartedActivityForResult().intent
                    .getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
            System.out.println("permissions asked, the user grants: " + String.join(", ", wanted));
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(wanted);
            // A new int array is all zeros, which is PackageManager.PERMISSION_GRANTED, so every
            // permission reads as granted.
            int[] granted = new int[wanted.length];
            asking.onRequestPermissionsResult(1024, wanted, granted);
            ShadowLooper.idleMainLooper();
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog: " + dialog.getClass().getName());
            show(dialog.getWindow().getDecorView(), "target/start-dialog.png");
            dialog.findViewById(R.id.tv_confirm).performClick();
            ShadowLooper.idleMainLooper();
            // Robolectric records a started activity without creating it, so the next screen is
            // built by hand from that intent.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                Activity opened = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().get();
                ShadowLooper.idleMainLooper();
                show(opened, "target/start-next.png");
            }
        }
    }

    static void show(Activity activity, String file) throws Exception {
        System.out.println("showing: " + activity.getClass().getName());
        show(activity.getWindow().getDecorView(), file);
    }

    static void show(View root, String file) throws Exception {
        texts(root);
        // Bitmap.createBitmap rejects a zero width or height, so a view that was never measured
        // still gets a 1 by 1 picture.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File(file);
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }

    /**
     * Goes depth first; an invisible or gone view hides its whole subtree, and every TextView
     * subclass, buttons and fields included, prints its non-empty text.
     */
    static void texts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i));
        }
    }
}
