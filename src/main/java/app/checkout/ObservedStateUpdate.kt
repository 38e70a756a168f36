package app.checkout

import app.flow3.SuccessResult
import app.flow3.UiEvent
import loyalty.model.LoyaltyProducts

/**
 * Apply the given result updating the value in the mutable cache.
 */
internal fun ObservedStateFactory.applyProducts(it: UiEvent<*>) {
    state.state.value = it
    if (it is SuccessResult<*>) {
        // The cast throws unless a success carries LoyaltyProducts; any non-success event clears
        // the handler instead.
        state.callback = (it.value as LoyaltyProducts).legalConsent
        state.handler.stamp()
    } else {
        state.handler.clear()
    }
}
