package app.ui9

import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo

/**
 * The activities that resolve [intent], queried with the flags form that the device's API level
 * takes (the package manager extension of this package does the choice).
 */
fun queryIntentActivities(packageManager: PackageManager, intent: Intent, flags: Int): List<ResolveInfo> =
    packageManager.queryActivities(intent, flags)
