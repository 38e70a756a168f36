package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ReadOnlyComposable
import app.ui.theme2.ColorSchemeHolder
import app.ui.theme2.RpaColorScheme
import app.ui.theme2.RpaDimensions
import app.ui.theme2.RpaSpacings
import app.ui.theme2.SpinnerStyleLocal
import app.ui.theme2.ValueFactoryHolder

/**
 * The remote-parking theme's values as its provider (ZensaniaThemeProvider) provides them, for code
 * that holds the composer itself.
 */
@OptIn(InternalComposeApi::class)
object ThemeAccessors {
    @JvmStatic
    fun dimensions(composer: Composer): RpaDimensions = composer.consume(SpinnerStyleLocal.local) as RpaDimensions

    @JvmStatic
    fun spacings(composer: Composer): RpaSpacings = composer.consume(ValueFactoryHolder.factoryValue) as RpaSpacings

    @JvmStatic
    fun colorScheme(composer: Composer): RpaColorScheme = composer.consume(ColorSchemeHolder.localColorScheme) as RpaColorScheme

    /** The same values for composable Kotlin code: the remote-parking theme's one accessor. */
    val dimensions: RpaDimensions
        @Composable
        @ReadOnlyComposable
        get() = SpinnerStyleLocal.local.current as RpaDimensions

    val spacings: RpaSpacings
        @Composable
        @ReadOnlyComposable
        get() = ValueFactoryHolder.factoryValue.current as RpaSpacings

    val colorScheme: RpaColorScheme
        @Composable
        @ReadOnlyComposable
        get() = ColorSchemeHolder.localColorScheme.current as RpaColorScheme
}
