package appframe.network.update;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Asks the update URL about the app's own version (GET ?versionCode=N) and, when a newer version is
 * out, offers to open its download page.
 * The reply: {"versionCode": int, "versionName": "...", "content": "...", "url": "..."}.
 */
public class UpdateAgent {

    static class VersionInfo {
        int versionCode;
        String content;
        String url;
    }

    public static void update(final Activity activity) {
        final String updateUrl = UpdateConfig.sUpdateUrl;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final VersionInfo info;
                int currentVersion;
                try {
                    currentVersion = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
                    HttpURLConnection connection = (HttpURLConnection) new URL(updateUrl + "?versionCode=" + currentVersion).openConnection();
                    try (Reader reader = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
                        info = new Gson().fromJson(reader, VersionInfo.class);
                    } finally {
                        connection.disconnect();
                    }
                } catch (Exception e) {
                    return;
                }
                if (info == null || info.versionCode <= currentVersion) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!activity.isFinishing()) {
                            showUpdateDialog(activity, info);
                        }
                    }
                });
            }
        }).start();
    }

    private static void showUpdateDialog(final Activity activity, final VersionInfo info) {
        new AlertDialog.Builder(activity)
                .setTitle("发现新版本")
                .setMessage(info.content)
                .setNegativeButton("以后再说", null)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(info.url)));
                    }
                })
                .show();
    }

    /** UpdateAgent asks for no permission of its own, so there is nothing to handle. */
    public static void onRequestPermissionsResult(Activity activity, int requestCode, int[] grantResults) {
    }

    /** UpdateAgent starts no activity for a result, so there is nothing to handle. */
    public static void onActivityResult(Activity activity, int requestCode) {
    }
}
