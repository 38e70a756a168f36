package app.theme2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.R

object TypographyDefaults {

    /**
     * Built once at class load from DefaultStyles.typography.
     */
    @JvmField
    val style: ProvidableCompositionLocal<Typography> = staticCompositionLocalOf(DefaultStyles.typography)

    /** The local under the name the departure planner's labels read it by. */
    val LocalTypography: ProvidableCompositionLocal<Typography>
        get() = style

    /** The same local under the name its raw-compose readers consume (the composable's text styles). */
    @JvmField
    val localTypography: ProvidableCompositionLocal<Typography> = style

    /** The text styles the theme provides where they are read (the local's current value). */
    val current: Typography
        @Composable @ReadOnlyComposable get() = style.current

    /** The same, as the screens that call it read it. */
    @Composable
    @ReadOnlyComposable
    fun current(): Typography = style.current

    /** The text styles the theme provides where they are read, as the toolbars call it (the local's current value). */
    @Composable
    @ReadOnlyComposable
    fun style(): Typography = style.current

    /** The subtitle role of the current styles (the vehicle editor's title): titleMedium, as [Typography.subtitle]. */
    val subtitle: TextStyle
        @Composable @ReadOnlyComposable get() = style.current.titleMedium

    /** Material's body1 role of the current styles (the wake-up settings' texts): bodyLarge. */
    val body1: TextStyle
        @Composable @ReadOnlyComposable get() = style.current.bodyLarge

    /** Font family: four weights, each in two styles. */
    @JvmField
    val fontFamilies: FontFamily = FontFamily(listOf(
        Font(R.font.font_light, FontWeight.Light, FontStyle.Normal),
        Font(R.font.font_light_italic, FontWeight.Light, FontStyle.Italic),
        Font(R.font.font_regular, FontWeight.Normal, FontStyle.Normal),
        Font(R.font.font_regular_italic, FontWeight.Normal, FontStyle.Italic),
        Font(R.font.font_medium, FontWeight.Bold, FontStyle.Normal),
        Font(R.font.font_medium_italic, FontWeight.Bold, FontStyle.Italic),
        Font(R.font.font_bold, FontWeight.Medium, FontStyle.Normal),
        Font(R.font.font_bold_italic, FontWeight.Medium, FontStyle.Italic)
    ))

    @JvmStatic
    fun typography(): Typography {
        // Arguments follow the Typography constructor order, so the last three are titleSmall,
        // titleMedium and labelSmall; each spec gives size, weight, family, letter spacing and
        // line height, for example 40 size with 48 line height for displayLarge.
        return Typography(
            // displayLarge
            TextStyle(fontSize = 40.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamilies,
                    letterSpacing = 0.02.em,
                    lineHeight = 48.sp),
            // displayMedium
            TextStyle(fontSize = 28.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamilies,
                    letterSpacing = 0.02.em,
                    lineHeight = 36.sp),
            // displaySmall
            TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamilies,
                    letterSpacing = 0.02.em,
                    lineHeight = 32.sp),
            // headlineLarge
            TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamilies,
                    letterSpacing = 0.02.em,
                    lineHeight = 24.sp),
            // headlineMedium
            TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamilies,
                    letterSpacing = 0.02.em,
                    lineHeight = 24.sp),
            // headlineSmall
            TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamilies,
                    letterSpacing = 0.02.em,
                    lineHeight = 20.sp),
            // titleLarge
            TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal, fontFamily = fontFamilies,
                    letterSpacing = 0.02.em,
                    lineHeight = 20.sp),
            // bodyLarge
            TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal, fontFamily = fontFamilies,
                    letterSpacing = 0.02.em,
                    lineHeight = 20.sp),
            // bodyMedium
            TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal, fontFamily = fontFamilies,
                    letterSpacing = 0.02.em,
                    lineHeight = 24.sp),
            // bodySmall
            TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal, fontFamily = fontFamilies,
                    letterSpacing = 0.02.em, textDecoration = TextDecoration.Underline,
                    lineHeight = 24.sp),
            // labelLarge
            TextStyle(fontSize = 10.sp, fontWeight = FontWeight.Normal, fontFamily = fontFamilies,
                    letterSpacing = 0.02.em,
                    lineHeight = 14.sp),
            // labelMedium
            TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal, fontFamily = fontFamilies,
                    letterSpacing = 0.02.em,
                    lineHeight = 16.sp),
            // titleSmall
            TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal, fontFamily = fontFamilies,
                    letterSpacing = 0.02.em, textDecoration = TextDecoration.Underline,
                    lineHeight = 16.sp),
            // titleMedium
            TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamilies,
                    letterSpacing = 0.02.em,
                    lineHeight = 16.sp),
            // labelSmall
            TextStyle(fontSize = 11.sp, fontWeight = FontWeight.Medium, fontFamily = fontFamilies,
                    letterSpacing = 0.26.em,
                    lineHeight = 14.sp)
        )
    }
}
