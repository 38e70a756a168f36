package app.reader

import app.analytics3.ActionKind

/**
 * What the language settings (app.viewmodel4.SettingsViewModel) hold to leave their screen: the
 * language row opens the change-language screen through the navigator.
 */
class ReaderSettingsRepository(private val navigator: ReaderSettingsSource) {
    fun openChangeLanguage() {
        navigator.navigateTo(ActionKind.ChangeLanguage)
    }
}
