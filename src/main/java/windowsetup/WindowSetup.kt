package windowsetup

import android.view.Window
import androidx.core.view.WindowCompat

/**
 * Lets the app draw behind the system bars; the screens add the insets themselves.
 */
fun prepareWindow(window: Window) {
    WindowCompat.setDecorFitsSystemWindows(window, false)
}
