/*
 * Collects contact details for the current sourceType and passes each to onListener.
 */
package app.contact

internal suspend fun MainScreenViewModel.ObserveContactDetailsCoroutine() {
    analyticsRepository.observeContactDetails(getCurrentState().sourceType).collect { onListener.onContactDetailsSelected(it) }
}
