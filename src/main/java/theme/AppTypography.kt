package theme

import androidx.compose.material3.Typography
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle

/**
 * The app's text styles as the composables read them from [TypographyLocals.LocalTypography].
 * Each role is one of the given Material type scale's styles.
 */
@Immutable
class AppTypography(private val scale: Typography = Typography()) {
    fun headlineStyle(): TextStyle = scale.headlineMedium
    fun title(): TextStyle = scale.titleLarge
    fun titleStyle(): TextStyle = scale.titleLarge
    fun titleMedium(): TextStyle = scale.titleMedium
    fun subtitle(): TextStyle = scale.titleMedium
    fun subtitleStyle(): TextStyle = scale.titleMedium
    fun body(): TextStyle = scale.bodyMedium
    fun bodyStyle(): TextStyle = scale.bodyMedium
    fun bodyLarge(): TextStyle = scale.bodyLarge
    fun bodySmall(): TextStyle = scale.bodySmall
    fun caption(): TextStyle = scale.bodySmall
    fun captionStyle(): TextStyle = scale.bodySmall
    fun labelStyle(): TextStyle = scale.labelLarge
    fun labelMedium(): TextStyle = scale.labelMedium
    fun footnote(): TextStyle = scale.labelSmall
}

/** Composition local that carries the [AppTypography]; without a provider the default scale applies. */
object TypographyLocals {
    @JvmStatic
    val LocalTypography: ProvidableCompositionLocal<AppTypography> =
        staticCompositionLocalOf { AppTypography() }

    @JvmStatic
    @get:JvmName("localTypography")
    val localTypography: ProvidableCompositionLocal<AppTypography> get() = LocalTypography

    @JvmStatic
    val local: ProvidableCompositionLocal<AppTypography> get() = LocalTypography
}
