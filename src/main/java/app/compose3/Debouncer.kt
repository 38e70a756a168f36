package app.compose3

import android.os.SystemClock

/** Runs [action] on a click unless the last run was less than [intervalMillis] ago (a double tap runs it once). */
class Debouncer(private val intervalMillis: Long = 500L) {
    var action: () -> Unit = {}
    private var lastRun = 0L

    fun debounce() {
        val now = SystemClock.uptimeMillis()
        if (lastRun != 0L && now - lastRun < intervalMillis) return
        lastRun = now
        action()
    }
}
