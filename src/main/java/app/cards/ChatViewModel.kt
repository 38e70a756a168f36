package app.cards

import parking.api.EventBus

/**
 * A part of the payment-card feature over the scheduler, the route and the enrollment screens'
 * event bus (FactoryDefinition kind 25); the view models that receive it only hold it.
 */
class ChatViewModel(val scheduler: SyncScheduler, val route: ApiRouteV, val events: EventBus)
