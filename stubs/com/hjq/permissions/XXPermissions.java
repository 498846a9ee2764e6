// Stand-in for XXPermissions (com.hjq.permissions.XXPermissions), a library no registry here
// serves. It asks Android for the runtime permissions for real: a headless fragment requests the
// missing ones and receives the answer, so the activity needs no result hook of its own.
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class XXPermissions {
    public final Activity activity;
    public String[] permissions = new String[0];

    public XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... permissions) {
        // A second call replaces the earlier list; XXPermissions' own permission adds to it.
        this.permissions = permissions;
        return this;
    }

    /**
     * WRITE_SETTINGS is not a runtime permission: from Android 6.0 on it is granted in the system
     * settings, which Settings.System.canWrite reports.
     */
    public static boolean isHasPermission(Context context, String... permissions) {
        for (String permission : permissions) {
            if (Manifest.permission.WRITE_SETTINGS.equals(permission) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    ? !Settings.System.canWrite(context)
                    : ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Reports at once when all are granted; otherwise asks Android and reports its answer.
     */
    public void request(OnPermission callback) {
        if (isHasPermission(activity, permissions)) {
            callback.hasPermission(Arrays.asList(permissions), true);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = permissions;
        fragment.callback = callback;
        activity.getFragmentManager().beginTransaction().add(fragment, RequestFragment.TAG).commitAllowingStateLoss();
    }

    public static class RequestFragment extends Fragment {
        public static final String TAG = "XXPermissions";
        public static final int REQUEST_CODE = 1024;
        public String[] permissions;
        public OnPermission callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Kept across a rotation, so the answer still reaches the callback.
            setRetainInstance(true);
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE) return;
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            boolean never = false;
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    granted.add(permissions[i]);
                } else {
                    denied.add(permissions[i]);
                    never |= !shouldShowRequestPermissionRationale(permissions[i]);
                }
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // With some denied, only noPermission is called; XXPermissions also calls
            // hasPermission with the granted ones and all set to false.
            if (denied.isEmpty()) {
                callback.hasPermission(granted, true);
            } else {
                callback.noPermission(denied, never);
            }
        }
    }
}
