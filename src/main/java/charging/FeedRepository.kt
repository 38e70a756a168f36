package charging

/**
 * The charging status feed as ChargingViewModel3 and di18's definitions name it: the one store that di18 definition 8
 * builds and app.di.modules5.DiDefinitionLambda registers as a single, app.billing.session.FeedRepository (the
 * vehicle status feed kept for the battery widget).
 */
typealias FeedRepository = app.billing.session.FeedRepository
