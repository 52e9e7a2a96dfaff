/*
 * Drives PermissionUtils through its two camera flows. In the first, the explanation dialog's
 * positive button leads to the system request, and a granted result runs the callback. In the
 * second, a denied result opens a settings dialog that starts the app-details screen, and
 * onActivityResult re-checks the real permission, running the callback only once it is granted.
 * The result methods take no callback, so PermissionUtils must keep the pending request between
 * calls and match it by request code (1988 and 7 here).
 */
package com.calvilia.permissions;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PermissionUtilsTest {
    private static final String[] CAMERA = {Manifest.permission.CAMERA};

    @Test
    public void theExplanationDialogLeadsToTheRequestAndAGrantReachesTheCallback() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        int[] granted = {0};
        PermissionUtils.requestPermissionsWithDefaultDialog(activity, 1988, CAMERA, () -> granted[0]++);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The click's work is posted to the main looper, so idling runs it before the request is
        // inspected.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertArrayEquals(CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        // A GRANTED entry for the same code and permissions must reach the stored callback exactly
        // once.
        PermissionUtils.onRequestPermissionsResult(1988, CAMERA, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(1, granted[0]);
    }

    @Test
    public void aRefusalOffersTheSettingsAndTheReturnRechecks() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        int[] granted = {0};
        PermissionUtils.requestPermissionsWithDefaultDialog(activity, 7, CAMERA, () -> granted[0]++);
        // Denial shows a second dialog, which getLatestDialog then returns.
        PermissionUtils.onRequestPermissionsResult(7, CAMERA, new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog settings = (AlertDialog) ShadowDialog.getLatestDialog();
        settings.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        // The first re-check runs while the permission is still missing and leaves the counter at
        // 0. After the shadow grants camera, the same call runs the callback once.
        PermissionUtils.onActivityResult(activity, 7, 0, null);
        assertEquals(0, granted[0]);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PermissionUtils.onActivityResult(activity, 7, 0, null);
        assertEquals(1, granted[0]);
    }
}
