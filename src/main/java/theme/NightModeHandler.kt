package theme

import androidx.appcompat.app.AppCompatDelegate
import kotlinx.coroutines.flow.MutableStateFlow
import thememodel.ThemeMode

/** The system's theme, read by the activity from its configuration, and the theme the user chose. */
class ThemeState {
    var systemTheme: ThemeMode = ThemeMode.Automatic
    val selectedTheme = MutableStateFlow(ThemeMode.Automatic)
}

/** Applies the chosen theme as the app's night mode; Automatic follows the system. */
class NightModeHandler {
    val themeState = ThemeState()

    suspend fun observeThemeChanges() {
        themeState.selectedTheme.collect { mode ->
            AppCompatDelegate.setDefaultNightMode(
                when (mode) {
                    ThemeMode.Light -> AppCompatDelegate.MODE_NIGHT_NO
                    ThemeMode.Dark -> AppCompatDelegate.MODE_NIGHT_YES
                    ThemeMode.Automatic -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                }
            )
        }
    }
}
