package app.cards

/**
 * One of the payment-card feature's parts that Koin builds over the navigator (FactoryDefinition kind 13); the
 * fueling profile view model (app.dispatch5.ProfileViewModel) receives it beside ApiRouteX.
 */
class ApiRouteR(val navigator: DatabaseHolder)
