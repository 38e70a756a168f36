package app.theme2

import androidx.compose.ui.unit.dp

/**
 * The default values of the theme's composition locals, read when no theme provides one.
 */
internal object DefaultStyles {

    @JvmField
    val typography: () -> Typography = { TypographyDefaults.typography() }

    @JvmField
    val semanticColors: () -> SemanticColors = { SemanticColorDefaults.defaultSemanticColors() }

    @JvmField
    val surface: () -> Dimensions = { Dimensions() }

    // The light theme's container elevations, as ProvideColorScheme provides them.
    @JvmField
    val container: () -> Elevations = { Elevations(1.dp, 3.dp, 4.dp, 6.dp) }
}
