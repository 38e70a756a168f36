/*
 * Serves as a DisposableEffect body for an Activity: mode 0 prepares it through ActivityHelper,
 * and any other mode marks its window secure.
 */
package app.battery

import android.app.Activity
import android.view.WindowManager
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

private class WindowFlagEffect(
    private val mode: Int,
    private val activity: Activity,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // Every mode other than 0 falls to the else branch.
        when (mode) {
            0 -> {
                ActivityHelper.prepare(activity)
                // The returned ActivityAction is the effect's dispose result, tagged with the
                // branch taken.
                return ActivityAction(activity, 0)
            }

            else -> {
                val window = activity.window
                val flag = WindowManager.LayoutParams.FLAG_SECURE
                // Passing FLAG_SECURE as both value and mask sets only that bit and leaves the
                // window's other flags unchanged.
                window.setFlags(flag, flag)
                return ActivityAction(activity, 1)
            }
        }
    }
}
