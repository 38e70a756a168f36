package app.compose3

import android.content.Context
import androidx.compose.ui.platform.ClipboardManager

/**
 * Holds what navigation actions need from the composition, captured once per nav controller.
 */
class NavigatorBinding(
    val navController: b4.F_2,
    val context: Context,
    val registry: c.G_2?,
    val clipboardManager: ClipboardManager,
)
