package session

/**
 * What the pay-to-fuel session's polling reads of the session: the provider of its details, which
 * holds the session and its location.
 */
typealias SessionConfigProvider = app.meldenor.flow.DetailsProvider
