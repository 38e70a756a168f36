package app.screens2

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.theme2.Dimensions
import app.theme2.LocalDimensions
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography
import app.theme2.SemanticColors
import app.theme2.Typography

// The theme under the names the VIN help screen reads it by: its spacing steps, its text styles and
// the tint of its icons, each one of app.theme2's values of that role.

/** The theme's spacing steps (app.theme2's dimensions). */
internal val LocalAppSpacing: ProvidableCompositionLocal<Dimensions>
    get() = LocalDimensions

/** The theme's text styles (app.theme2's typography). */
internal val LocalAppTheme: ProvidableCompositionLocal<Typography>
    get() = LocalTypography

/** The theme's colours, which give the icons their tint. */
internal val LocalAppTypography: ProvidableCompositionLocal<SemanticColors>
    get() = LocalSemanticColors

/** The smallest gap, between an icon and its text. */
internal val Dimensions.xxSmall: Dp get() = tiny

/** The gaps above the screen's second block and its title (as app.theme2's xxLarge). */
internal val Dimensions.xxLarge: Dp get() = huge
internal val Dimensions.xxxLarge: Dp get() = giant

/** A screen's title and its body text (app.theme2's title and body roles). */
internal fun Typography.title(): TextStyle = titleMedium
internal fun Typography.body(): TextStyle = bodyMedium

/** Icons beside text take the colour of content on the surface. */
internal fun SemanticColors.iconTint(): Color = onSurface
