package app.compose3

import androidx.compose.runtime.staticCompositionLocalOf

/** Whether a full-screen dialog's window draws dark system-bar icons (over light content). */
class DialogAppearance(val lightStatusBars: Boolean, val lightNavigationBars: Boolean)

val LocalDialogAppearance = staticCompositionLocalOf { DialogAppearance(lightStatusBars = false, lightNavigationBars = false) }
