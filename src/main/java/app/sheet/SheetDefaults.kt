package app.sheet

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.tween

/** The defaults of the app's bottom sheet. */
object SheetDefaults {
    /** How the sheet moves between its states. */
    val AnimationSpec: AnimationSpec<Float> = tween(durationMillis = 300)
}
