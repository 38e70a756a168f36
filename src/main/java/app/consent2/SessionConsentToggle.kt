package app.consent2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * The consent screen's switch (ChangeLanguageScreens' SessionConsentScreen): flips the consent the
 * screen shows at once, then sends the new choice through the update source (collectPolicy);
 * StateCollector's submit arm (kind 1) follows the save and flips the switch back when it fails.
 */
fun SessionViewModel.onConsentToggle() {
    val current = currentState as LegalState
    currentState = current.copy(isConsented = !current.isConsented)
    viewModelScope.launch { collectPolicy() }
}
