package app.subscription

import app.action3.ListenerInvoker
import app.resources.StringResource
import app.state5.BaseViewModel

/**
 * The subscription offer's view model, written from its callers: its [resources] (the subscriptions call to action's
 * label, app.parking.ActionFactory 1), [subscriptionSource], the step that opens the subscriptions (emitted by
 * app.actions.ActionDispatcher 7 after the CTA event is logged), and the purchase's loading flag in its state
 * (ActionDispatcher 5 and 6).
 */
class SubscriptionViewModel(
    @JvmField val resources: StringResource,
    @JvmField val subscriptionSource: ListenerInvoker,
) : BaseViewModel<SubscriptionUiState>(SubscriptionUiState())
