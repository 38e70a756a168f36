package app.ui.modifiers

import androidx.compose.ui.Modifier
import app.ui.testing.testTagFromResource

/** Modifiers for the hand-written composable code. */
object ResourceModifiers {
    /** [modifier] tagged for UI tests with the entry name of the resource [resId]. */
    @JvmStatic
    fun tagged(modifier: Modifier, resId: Int): Modifier = modifier.testTagFromResource(resId)
}
