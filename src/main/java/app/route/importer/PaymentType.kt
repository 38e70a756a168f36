package app.route.importer

/** The route confirmation handler under the name the planner's Koin definitions resolve it by. */
typealias PaymentType = ConfirmRouteHandler
