package app.cards

/**
 * One of the payment-card feature's parts that Koin builds from one dependency (di13's
 * DefinitionFactory), the navigator as for the other routes built beside it; the view models that
 * receive it only hold it, so it carries the navigator and nothing more.
 */
class ApiRouteT(val navigator: DatabaseHolder)
