package app.mlb.dispatch

/**
 * A user action on the checkout screen.
 */
sealed class CheckoutEvent
