package app.screens2

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import app.theme2.LocalSemanticColors

/** The map drawers' labels, as the place details call them (MapScreens.buildStyledLabel). */
object MapScreens {
    /**
     * A price level of [level] out of four as dollar signs: [level] plain ones, then the remaining ones up to four in
     * the theme's faded colour (as buildStyledLabel builds it).
     */
    @Composable
    fun buildStyledLabel(level: Int): AnnotatedString {
        val faded = LocalSemanticColors.current.surfaceVariant
        return buildAnnotatedString {
            append("$".repeat(level.coerceAtLeast(0)))
            withStyle(SpanStyle(color = faded)) {
                append("$".repeat((4 - level).coerceAtLeast(0)))
            }
        }
    }
}
