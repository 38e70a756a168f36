package app.battery

import android.app.Activity
import display.SystemBars

/**
 * The window changes the battery screens make while they are shown; WindowFlagEffect's mode 0
 * prepares the activity (hides the system bars), and its ActivityAction kind 0 undoes it.
 */
internal object ActivityHelper {
    fun prepare(activity: Activity) = SystemBars.hideSystemUi(activity)
}
