package app.compose3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import app.theme2.LocalSemanticColors

/** The loading look that screens read from [LocalLoadingIndicator]: the theme's spinner and its primary colour. */
class LoadingIndicator {
    @Composable
    fun primaryColor(): Color = LocalSemanticColors.current.primary

    /** Draws the spinner while [loading]. */
    @Composable
    fun Indicator(loading: Boolean) {
        if (loading) app.components.LoadingIndicator()
    }
}

val LocalLoadingIndicator = staticCompositionLocalOf { LoadingIndicator() }
