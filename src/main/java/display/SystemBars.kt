package display

import android.app.Activity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * The screen's system bars (status and navigation bar): a full-screen view hides them
 * ([hideSystemUi]) and shows them again when it leaves ([restoreSystemUi], app.battery.ActivityAction
 * kind 0).
 */
object SystemBars {
    /** Hides the system bars; a swipe from the edge shows them for a moment. */
    @JvmStatic
    fun hideSystemUi(activity: Activity) {
        val controller = WindowCompat.getInsetsController(activity.window, activity.window.decorView)
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        controller.hide(WindowInsetsCompat.Type.systemBars())
    }

    /** Shows the system bars again. */
    @JvmStatic
    fun restoreSystemUi(activity: Activity) {
        WindowCompat.getInsetsController(activity.window, activity.window.decorView)
            .show(WindowInsetsCompat.Type.systemBars())
    }
}
