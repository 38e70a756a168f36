package foreground

import android.app.Notification
import android.app.Service
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.ServiceCompat

/**
 * Puts the service in the foreground with [notification] as id 1, under the foreground service
 * type its manifest entry declares.
 */
@RequiresApi(Build.VERSION_CODES.Q)
fun Service.startForegroundCompat(notification: Notification) {
    ServiceCompat.startForeground(this, 1, notification, foregroundServiceType)
}
