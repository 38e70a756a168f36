package app.subscription

import app.state5.Listener

/**
 * The subscription offer's state as its view model's actions change it (app.actions.ActionDispatcher 5 and 6):
 * whether a purchase is running.
 */
data class SubscriptionUiState(
    val purchaseLoading: Boolean = false,
) : Listener
