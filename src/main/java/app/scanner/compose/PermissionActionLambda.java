/*
 * Runs one of two permission actions on a PermissionHelper, chosen by index: 0 opens this app's
 * system details settings screen, and any other value asks for the camera permission. Each one
 * does nothing when its launcher is null.
 */
package app.scanner.compose;

import kotlin.Unit;

import android.content.Intent;
import android.net.Uri;

import app.functions.Function0;

import androidx.activity.result.ActivityResultLauncher;

import permissions.PermissionHelper;

public final class PermissionActionLambda implements Function0 {
    public final int index;
    public final PermissionHelper host;

    public PermissionActionLambda(PermissionHelper host, int index) {
        this.index = index;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                PermissionHelper permissionHelper = this.host;
                ActivityResultLauncher settingsLauncher = permissionHelper.settingsLauncher;
                if (settingsLauncher != null) {
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    // The data URI has the package scheme and this app's package name, so the
                    // settings screen opens on this app.
                    intent.setData(Uri.fromParts("package", permissionHelper.context.getPackageName(), null));
                    settingsLauncher.launch(intent);
                    break;
                }
                break;
            default:
                ActivityResultLauncher permissionLauncher = this.host.permissionLauncher;
                if (permissionLauncher != null) {
                    // Requests the camera permission through the helper's launcher; the outcome
                    // goes to that launcher's own callback.
                    permissionLauncher.launch("android.permission.CAMERA");
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
