package app.ui9

import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo

/**
 * The activities that can handle [intent] (the custom-tabs launcher's browser lookup), through the
 * platform query of the running API level ([queryActivities]).
 */
fun queryIntentActivities(packageManager: PackageManager, intent: Intent, flags: Int): List<ResolveInfo> =
    packageManager.queryActivities(intent, flags)
