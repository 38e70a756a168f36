package app.viewmodel

/** The feature screens' view model factory (a creator over the feature's service locator), as these screens import it. */
typealias ViewModelFactory = app.location.viewmodel.ViewModelFactory
