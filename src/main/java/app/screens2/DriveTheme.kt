package app.screens2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.theme.ThemeAccessors
import app.theme2.Dimensions
import app.ui.theme2.ColorRole
import app.ui.theme2.RpaColorScheme

/*
 * The remote-parking (RPA) theme as the drive screen (DriveScreenKt) reads it: the RPA colour scheme's colours
 * for content on the primary and on the drive background, and the app's spacing. The RPA scheme keeps each colour
 * as a Compose colour's packed value in a long (ZensaniaThemeColors builds them with colorOf), read back with
 * [rpaColor] as app.tooltip's ColorRole colours do.
 */

/** A packed Compose colour value held in a long, as a [Color]. */
fun Long.rpaColor(): Color = Color(toULong())

/** A colour for content on the primary background and one for content on the drive background. */
class RoleColors(val primary: Color, val drive: Color)

/** The RPA colours the drive screen draws with: the backgrounds, and icons on them (the text colours). */
class DriveColors(scheme: RpaColorScheme) {
    val background = RoleColors(scheme.background.primary.rpaColor(), scheme.background.drive.rpaColor())
    val icon = RoleColors(scheme.text.onPrimary.rpaColor(), scheme.text.onDrive.rpaColor())
}

/** The drive screen's theme: the RPA colours and the app's spacing. */
object DriveTheme {
    val colors: DriveColors
        @Composable
        @ReadOnlyComposable
        get() = DriveColors(ThemeAccessors.colorScheme)

    val spacing: Dimensions
        @Composable
        @ReadOnlyComposable
        get() = app.theme2.AppTheme.spacing
}

/** The title colour for content on this role's background. */
@Composable
@ReadOnlyComposable
fun ColorRole.color(): Color {
    val text = ThemeAccessors.colorScheme.text
    return (if (this == ColorRole.Drive) text.titleOnDrive else text.titleOnPrimary).rpaColor()
}
