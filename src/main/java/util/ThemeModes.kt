package util

import app.settings6.ThemeType
import thememodel.ThemeMode

/** The theme the app is shown in for the user's stored theme choice. */
fun toSlotsUiModel(themeType: ThemeType): ThemeMode = when (themeType) {
    ThemeType.Automatic -> ThemeMode.Automatic
    ThemeType.Light -> ThemeMode.Light
    ThemeType.Dark -> ThemeMode.Dark
}
