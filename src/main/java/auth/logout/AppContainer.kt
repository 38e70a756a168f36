package auth.logout

/** The feature's dependencies that its view model creators build from: the feature's service locator. */
typealias AppContainer = app.registry.ServiceLocator
