/*
 * Builds an alert with the given message and two buttons: 取消 only closes it, while 去设置 opens the
 * system details page for this app's package, where the user can switch a permission back on.
 */
package appframe.permission;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

/**
 * Says which permission is off and offers the app's settings page.
 */
public class PermissionDialog extends AlertDialog {

    public PermissionDialog(final Context context, String message) {
        super(context);
        setMessage(message);
        // A null listener makes the button just dismiss the dialog; the cast selects the
        // OnClickListener overload of setButton, since a bare null would be ambiguous.
        setButton(BUTTON_NEGATIVE, "取消", (DialogInterface.OnClickListener) null);
        setButton(BUTTON_POSITIVE, "去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", context.getPackageName(), null));
                context.startActivity(intent);
            }
        });
    }
}
