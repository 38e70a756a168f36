/*
 * Maps an Emphasis to a color from LocalSemanticColors: PRIMARY gives primary, and every other
 * value gives secondary.
 */
package app.ui9

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme2.LocalSemanticColors
import style.Emphasis

@Composable
fun Emphasis.themeColor(): Color {
    return when (this) {
        Emphasis.PRIMARY -> LocalSemanticColors.current.primary
        else -> LocalSemanticColors.current.secondary
    }
}
