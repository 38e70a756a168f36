package app.screens2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import app.theme2.Dimensions
import app.theme2.SemanticColorDefaults
import app.theme2.SemanticColors
import app.theme2.SurfaceStyle
import app.theme2.Typography
import app.theme2.TypographyDefaults
import java.time.DateTimeException
import kotlinx.datetime.DateTimeArithmeticException
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaInstant
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toJavaZoneId
import kotlinx.datetime.toKotlinInstant
import kotlinx.datetime.toKotlinLocalDateTime
import androidx.compose.ui.text.style.TextDecoration
import app.text.MarkupRenderOptions

object ThemeUtils {
@JvmField
var forceDefaults = false

/** Whether an enabled, unchecked switch thumb takes the primary colour; the app's theme keeps the on-primary thumb. */
@JvmField
var primaryUncheckedThumb = false

@Composable
fun TextStyle.resolveTextStyle(enabled: Boolean): TextStyle {
    // When disabled, the same style is kept but its color is replaced with the theme surface
    // color.
    val spec = if (enabled) this else null
    return spec ?: copy(
        color = SemanticColorDefaults.style.current.surface
    )
}

@Composable
fun resolveColor(color: Color, enabled: Boolean): Color {
    // A disabled state always yields the surface color, whatever color was passed in.
    val spec = if (enabled) color else null
    return spec ?: SemanticColorDefaults.style.current.surface
}

@Composable
fun currentColors(): SemanticColors {
    return SemanticColorDefaults.style.current
}

@Composable
fun getSpacing(): Dimensions {
    return SurfaceStyle.style.current
}

/** The theme's colors under the name the VIN check screen reads them by (as [currentColors]). */
@Composable
fun getTheme(): SemanticColors = currentColors()

/** The theme's dimensions under the name the state message screen reads them by (as [getSpacing]). */
@Composable
fun spacing(): Dimensions = getSpacing()

/** The theme's dimensions under the name the feedback screens read them by (as [getSpacing]). */
@Composable
fun getDimensions(): Dimensions = getSpacing()

/** The theme's dimensions under the short name the VIN screens read them by (as [getSpacing]). */
@Composable
fun getDimens(): Dimensions = getSpacing()

@Composable
fun currentTextStyle(): SpanStyle {
    return TypographyDefaults.style.current.titleSmall.toSpanStyle()
}

@Composable
fun defaultTextStyle(): SpanStyle {
    return TypographyDefaults.style.current.bodySmall.toSpanStyle()
}

@Composable
fun getTypography(): Typography {
    return TypographyDefaults.style.current
}

/** The theme's text styles where they are read (the screens' `ThemeUtils.typography()`). */
@Composable
fun typography(): Typography = TypographyDefaults.style.current

/** The theme's colours where they are read (the screens' `ThemeUtils.colors()`). */
@Composable
fun colors(): SemanticColors = SemanticColorDefaults.style.current

/** How the screens draw their HTML texts: links in the theme's primary colour, underlined. */
@Composable
fun markupRenderOptions(): MarkupRenderOptions =
    MarkupRenderOptions(SpanStyle(color = colors().primary, textDecoration = TextDecoration.Underline))
}

/**
 * Interprets the local timestamp in the given zone; for a time skipped or repeated by a
 * daylight-saving change, java.time picks the offset.
 */
fun LocalDateTime.toInstant2(timeZone: TimeZone): Instant {
    return toJavaLocalDateTime().atZone(timeZone.toJavaZoneId()).toInstant().toKotlinInstant()
}

/**
 * Converting back can fail for instants outside the LocalDateTime range; that DateTimeException is
 * rethrown as DateTimeArithmeticException.
 */
fun Instant.toLocalDateTime(timeZone: TimeZone): LocalDateTime {
    return try {
        java.time.LocalDateTime.ofInstant(toJavaInstant(), timeZone.toJavaZoneId()).toKotlinLocalDateTime()
    } catch (e: DateTimeException) {
        throw DateTimeArithmeticException(e)
    }
}
