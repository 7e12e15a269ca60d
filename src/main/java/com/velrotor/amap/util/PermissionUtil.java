/*
 * Singleton that requests fine and coarse location together and reports a single yes/no answer to
 * the listener saved by the latest request. The host must pass its permission results into
 * onRequestPermissionsResult. Results for any other request code are ignored. The listener is
 * dropped after one answer, so a late duplicate result is ignored.
 */
package com.velrotor.amap.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

public class PermissionUtil {

    private static final int REQUEST_CODE = 1001;
    private static final PermissionUtil INSTANCE = new PermissionUtil();
    private OnPermissionListener listener;

    public static PermissionUtil getInstance() {
        return INSTANCE;
    }

    public void requestPermissions(Activity activity, OnPermissionListener listener) {
        // A new request replaces any pending listener, and the replaced listener never receives an
        // answer.
        this.listener = listener;
        activity.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_CODE);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || listener == null) {
            return;
        }
        // An empty result array counts as denied; otherwise a single denied entry makes the whole
        // answer denied, so {granted, denied} gives false.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        listener.onCompleted(granted, granted ? "granted" : "denied");
        listener = null;
    }

    public interface OnPermissionListener {
        void onCompleted(boolean isSucceed, String message);
    }
}
