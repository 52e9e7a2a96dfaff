/*
 * Keeps one pending request in static fields across the explanation dialog, the system permission
 * result and the return from settings, so a new request replaces an older one. Both callbacks
 * ignore calls when nothing is pending or when the request code differs. granted clears the
 * pending activity and listener before running the listener, so a later matching callback does
 * nothing.
 */
package com.calvilia.permissions;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions with a default explanation dialog. The activity forwards
 * onRequestPermissionsResult and onActivityResult here. When the user refuses, a second dialog
 * offers the app's settings screen, and the permissions are checked again on the way back.
 */
public class PermissionUtils {

    public interface OnPermissionGrantedListener {
        void onGranted();
    }

    /**
     * sActivity also marks whether a request is pending.
     */
    private static Activity sActivity;
    private static int sRequestCode;
    private static String[] sPermissions;
    private static OnPermissionGrantedListener sListener;

    public static boolean hasPermissions(Activity activity, String... permissions) {
        // An empty permission list counts as granted.
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    public static void requestPermissionsWithDefaultDialog(final Activity activity, final int requestCode,
                                                           final String[] permissions, OnPermissionGrantedListener listener) {
        // When everything is already granted, the listener runs at once, no dialog is shown and
        // nothing is stored.
        if (hasPermissions(activity, permissions)) {
            if (listener != null) listener.onGranted();
            return;
        }
        sActivity = activity;
        sRequestCode = requestCode;
        sPermissions = permissions;
        sListener = listener;
        // Only the positive button asks the system for the permissions; the negative button just
        // closes the dialog and leaves the stored request in place.
        new AlertDialog.Builder(activity)
                .setTitle("权限申请")
                .setMessage("为了正常使用应用的功能，需要您授予以下权限：\n" + describe(permissions))
                .setPositiveButton("去授权", (d, w) -> ActivityCompat.requestPermissions(activity, permissions, requestCode))
                .setNegativeButton("取消", null)
                .show();
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (sActivity == null || requestCode != sRequestCode) return;
        List<String> denied = new ArrayList<>();
        // grantResults and permissions are read as parallel arrays.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) denied.add(permissions[i]);
        }
        if (denied.isEmpty()) {
            granted();
            return;
        }
        // Held in a local so the settings button still has this activity if the static field is
        // cleared or replaced before it is tapped.
        final Activity activity = sActivity;
        // Opens the app's settings page for a result with the stored request code, which lets
        // onActivityResult recognise the return.
        new AlertDialog.Builder(activity)
                .setTitle("权限申请")
                .setMessage("以下权限被拒绝，可在设置中手动开启：\n" + describe(denied.toArray(new String[0])))
                .setPositiveButton("去设置", (d, w) -> activity.startActivityForResult(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null)), sRequestCode))
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * On the return from the settings screen, the listener runs if the permissions are now granted.
     */
    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (sActivity == null || requestCode != sRequestCode) return;
        // Checks every originally requested permission, not only the denied ones; if any is still
        // missing, nothing runs and the request stays pending.
        if (hasPermissions(activity, sPermissions)) granted();
    }

    private static void granted() {
        OnPermissionGrantedListener listener = sListener;
        sActivity = null;
        sListener = null;
        if (listener != null) listener.onGranted();
    }

    private static String describe(String[] permissions) {
        StringBuilder b = new StringBuilder();
        // Keeps the part after the last dot, one name per line. Example: android.permission.CAMERA
        // becomes CAMERA, and a name with no dot is kept whole because lastIndexOf gives -1.
        for (String p : permissions) b.append(p.substring(p.lastIndexOf('.') + 1)).append('\n');
        return b.toString().trim();
    }
}
