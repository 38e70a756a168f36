package theme

import androidx.compose.ui.graphics.Color
import app.theme2.SemanticColorDefaults

/**
 * The theme's primary and secondary colours for drawing outside a composition (the ticket's corner
 * ornaments): those of the app's default semantic colours.
 */
object Palette {
    private val defaults by lazy { SemanticColorDefaults.defaultSemanticColors() }

    val primary: Color get() = defaults.primary

    val secondary: Color get() = defaults.secondary
}
