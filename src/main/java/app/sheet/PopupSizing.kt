package app.sheet

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.SecureFlagPolicy

/**
 * How the sheet's popup window behaves: whether a tap outside the content or back dismisses it,
 * whether the content may reach under the status bar or takes the platform's default width, the
 * secure flag, the soft input mode of its window (0 picks pan), whether it takes focus, and the
 * system bars' look while it shows.
 */
data class PopupSizing(
    val dismissOnClickOutside: Boolean = true,
    val dismissOnBackPress: Boolean = true,
    val extendsIntoStatusBar: Boolean = false,
    val usePlatformDefaultWidth: Boolean = false,
    val securePolicy: SecureFlagPolicy = SecureFlagPolicy.Inherit,
    val softInputMode: Int = 0,
    val focusable: Boolean = false,
    val lightNavigationBar: Boolean = false,
    val statusBarColor: Color = Color.Transparent,
    val navigationBarColor: Color = Color.Black,
)
