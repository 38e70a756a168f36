package app.ui9

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Modifier helpers under the class name that their callers write (`UiHelpers.buttonTag(...)`).
 * The tags of a text field and of a button are the entry names of the string resources that
 * label them (the callers pass the same id as the label).
 */
object UiHelpers {
    @JvmStatic
    fun withBackground(modifier: Modifier, color: Color): Modifier = modifier.background(color)

    @JvmStatic
    fun textFieldTag(modifier: Modifier, resId: Int): Modifier = modifier.resourceTag(resId)

    @JvmStatic
    fun buttonTag(modifier: Modifier, resId: Int): Modifier = modifier.resourceTag(resId)
}
