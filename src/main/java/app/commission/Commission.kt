package app.commission

/** The Koin module's name (app.config15.DefinitionLambda) for the service partner's contact view model. */
typealias Commission = service.workinghours.Commission
