package app.consent2

import androidx.lifecycle.viewModelScope
import app.settings6.AnalyticsConsent
import kotlinx.coroutines.launch

/**
 * Flips the data-tracking consent the screen shows and stores the new decision as the user's
 * analytics consent.
 */
fun FeedViewModel.onDataTrackingToggle() {
    val consented = !currentState.isConsented
    updateState(currentState.copy(isConsented = consented))
    viewModelScope.launch {
        pagingSource.persistEntry(if (consented) AnalyticsConsent.Granted() else AnalyticsConsent.Denied())
    }
}
