package session

import android.os.SystemClock
import androidx.appcompat.app.AppCompatActivity
import java.lang.ref.WeakReference
import logs.log

/**
 * Tracks the session of the activity, from its creation to its destruction, and writes its length
 * to the log.
 */
class ActivitySessionHandler {
    var activityReference: WeakReference<out AppCompatActivity>? = null
    private var createdAt = 0L

    suspend fun onActivityCreated() {
        createdAt = SystemClock.elapsedRealtime()
        log { "Session started" }
    }

    suspend fun onActivityDestroyed() {
        val seconds = (SystemClock.elapsedRealtime() - createdAt) / 1000
        log { "Session ended after $seconds s" }
    }
}
