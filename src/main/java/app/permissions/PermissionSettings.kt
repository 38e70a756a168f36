package app.permissions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * Opens this app's page in the system settings, where the user can grant a permission that was
 * denied for good (the pairing and parking screens' "open settings" dialog buttons).
 */
class PermissionSettings(private val context: Context) {
    /** Starts the app-details settings page for this package; a new task, as [context] may be the application. */
    fun open() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
