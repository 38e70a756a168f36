package app.poi

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Reads the first value of the price source for the currently displayed [DetailState2].
 * If a value is present, the detail's flags are updated in the current state; otherwise
 * the service data for the displayed detail is loaded again in [viewModelScope].
 */
suspend fun PoiDetailsRepository.refreshDetails() {
    // The state is read once, so a change made while the price source suspends does not affect
    // which branch runs.
    val detail = viewState.poi

    if (detail is DetailState2) {

        // Only the first emission is used, and an empty source yields null, which triggers the
        // reload branch.
        val result = priceFormatter.load().firstOrNull()

        if (result != null) {
            viewState = viewState.withPoi(detail.copy(isLoading = false, isRefreshed = true))
        } else {
            viewModelScope.launch {
                // The state is read again inside the launched coroutine because it may have
                // changed before this block runs.
                val current = viewState.poi
                if (current is DetailState2) {
                    addressFormatter.format(current.serviceId)
                        .onEach(detailTransform(current))
                        .collect(ServiceResultCollector(this@refreshDetails))
                }
            }
        }
    }
}
