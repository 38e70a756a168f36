package app.loyalty.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Continue: sends the consent choice for the selected product (as ActionReference's ConsentViewModel
 * arm 1 does); the work runs in viewModelScope and stops when the model is cleared.
 */
internal fun ConsentViewModel.onContinue() {
    viewModelScope.launch {
        ConsentLoadCollector(this@onContinue).collect()
    }
}

/** The consent checkbox changed: keeps the choice in the state (sent on continue). */
internal fun ConsentViewModel.onConsentSelectionChanged(hasConsent: Boolean) {
    setState(state.copy(hasConsent = hasConsent))
}
