package app.consent6

/**
 * The navigator as the consent status updater and refresher (RootStatusUpdater, RefreshRunner) hold it: they cast it to [app.flags3.Navigator], which implements this
 * type.
 */
interface AuthStore
