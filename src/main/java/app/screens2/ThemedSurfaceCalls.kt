package app.screens2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.RectangleShape
import app.compose3.PlainSurface
import app.theme2.Dimensions
import app.theme2.SemanticColorDefaults

/**
 * The themed surface (as [showThemedSurface]) for a caller that passes its back action as a plain callback and the
 * body as [component] (app.ui9 ContentSection).
 */
@Composable
internal fun showThemedSurface(
    onBackPress: () -> Unit,
    component: @Composable () -> Unit
) {
    PlainSurface(
        SemanticColorDefaults.Style.current.onSurface,
        SemanticColorDefaults.Style.current.surface,
        Dimensions.Local.current.padding,
        Dimensions.Local.current.extraSmall,
        RectangleShape,
        onBackPress
    ) {
        component()
    }
}
