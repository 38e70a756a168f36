package app.cards

/**
 * One of the payment-card feature's parts that Koin builds over the navigator (FactoryDefinition);
 * the view models that receive it only hold it, so it carries the navigator and nothing more.
 */
class ApiRouteB(val navigator: DatabaseHolder)
