/*
 * Sends one permission per request under a fixed code: 1 camera, 2 phone, 3 storage. If the
 * permission is already held, the granted handler runs at once; otherwise Android asks the user,
 * and the activity must forward its onRequestPermissionsResult here, where the results are reduced
 * to granted or denied and the matching annotated method is called.
 */
package appframe.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.lang.reflect.Method;

/**
 * Asks for runtime permissions and answers through the activity's @PermissionGranted /
 * @PermissionDenied method with the same request code. A permission already held is answered at once.
 */
public class PermissionManager {
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_CALL_PHONE = 2;
    private static final int REQUEST_EXTERNAL = 3;

    public static void requestCameraPermission(Activity activity) {
        request(activity, REQUEST_CAMERA, Manifest.permission.CAMERA);
    }

    public static void requestCallPhonePermission(Activity activity) {
        request(activity, REQUEST_CALL_PHONE, Manifest.permission.CALL_PHONE);
    }

    public static void requestExternalPermission(Activity activity) {
        request(activity, REQUEST_EXTERNAL, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        // An empty result array counts as denied; otherwise every entry must be
        // PERMISSION_GRANTED, so one refusal among several makes the whole request denied.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        callAnnotated(activity, requestCode, granted);
    }

    private static void request(Activity activity, int requestCode, String permission) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            callAnnotated(activity, requestCode, true);
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        }
    }

    private static void callAnnotated(Activity activity, int requestCode, boolean granted) {
        // getMethods lists public methods only, inherited ones included, so a private or protected
        // handler is never found.
        for (Method method : activity.getClass().getMethods()) {
            PermissionGranted onGranted = method.getAnnotation(PermissionGranted.class);
            PermissionDenied onDenied = method.getAnnotation(PermissionDenied.class);
            // Granted looks only at @PermissionGranted and denied only at @PermissionDenied, each
            // matched by the same request code; with no match nothing is called.
            if (granted ? onGranted != null && onGranted.requestCode() == requestCode
                    : onDenied != null && onDenied.requestCode() == requestCode) {
                try {
                    // invoke passes no arguments, so a handler that takes parameters fails here.
                    method.invoke(activity);
                } catch (Exception e) {
                    // Errors from the handler or a wrong signature are rethrown unchecked on the
                    // caller's thread.
                    throw new RuntimeException(e);
                }
                // The first matching method ends the search, so a second handler with the same
                // code never runs.
                return;
            }
        }
    }
}
