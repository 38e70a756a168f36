package app.request

/**
 * What the document requests of the tariff and payment flows (ActionFactory kinds 19, 21, 22: the PDF download's
 * file fetch) run against: the flow SDK's service locator, from which they resolve the backend client (as the
 * invoice download's fetch does).
 */
typealias RequestContext = app.registry.ServiceLocator
