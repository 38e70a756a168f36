package theme

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The app's spacing steps as the composables read them from [SpacingLocals.LocalSpacing]; the
 * steps follow the theme's dimensions (app.theme2.Dimensions).
 */
@Immutable
class Spacing(
    val tiny: Dp = 2.dp,
    val extraSmall: Dp = 4.dp,
    val small: Dp = 8.dp,
    val medium: Dp = 16.dp,
    val mediumLarge: Dp = 24.dp,
    val large: Dp = 32.dp,
    val extraLarge: Dp = 40.dp,
    val huge: Dp = 48.dp,
    /** Horizontal inset of a screen's content. */
    val screenPadding: Dp = 16.dp,
    /** Space above and below a section, and below a screen's footer. */
    val sectionTop: Dp = 24.dp,
    val sectionBottom: Dp = 24.dp,
    val footerBottom: Dp = 32.dp,
) {
    companion object {
        /** An empty space of the modifier's size, between the pieces of a screen. */
        @Composable
        fun spacer(modifier: Modifier) = Spacer(modifier)
    }
}

/** Composition local that carries the [Spacing]; without a provider the default steps apply. */
object SpacingLocals {
    @JvmStatic
    val LocalSpacing: ProvidableCompositionLocal<Spacing> = staticCompositionLocalOf { Spacing() }

    @JvmStatic
    @get:JvmName("localSpacing")
    val localSpacing: ProvidableCompositionLocal<Spacing> get() = LocalSpacing

    @JvmStatic
    val local: ProvidableCompositionLocal<Spacing> get() = LocalSpacing
}
