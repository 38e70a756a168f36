package app.dalmeto.presentation

/**
 * The effect that starts charging without further steps (the screen's "none" action).
 */
internal object CommissionSpec : Battery()

/**
 * The effect that asks for consent before charging (the screen's default action).
 */
internal object CommissionWithSpecs : Battery()

/**
 * The view model's name for the remote authorization effect; `Commission()` carries no EVSE id.
 */
internal typealias Commission = RemoteAuthorizationFlow
