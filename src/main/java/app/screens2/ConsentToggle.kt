@file:JvmName("ConsentToggle")

package app.screens2

import androidx.lifecycle.viewModelScope
import app.consent2.ScreenStateCollector
import app.consent2.SettingsViewModel
import kotlinx.coroutines.launch

/**
 * The consent screen's toggle (ConsentScreens2): flips the consent the screen shows at once and
 * sends the new decision through the update source; ScreenStateCollector's saving arm (index 1)
 * follows the save and undoes the flip when it fails.
 */
fun SettingsViewModel.onConsentToggle() {
    val consented = !currentState.isConsented
    updateState(currentState.copy(isConsented = consented))
    viewModelScope.launch {
        notificationSource.flow(consented).collect(ScreenStateCollector(this@onConsentToggle, 1))
    }
}
