package app.factory

import androidx.lifecycle.ViewModelProvider
import app.location.viewmodel.ViewModelFactory

/**
 * The feature screens' view model factory: [creator] builds the view model from the feature's service locator
 * [dependencies] (LocalDependencies / lokatorLocal); [kind] is the factory kind the screen names (every kind up to
 * 21 builds through the creator).
 */
fun ControllerFactory(creator: Any, dependencies: Any?, kind: Int): ViewModelProvider.Factory =
    ViewModelFactory(kind, creator, dependencies ?: error("No dependencies (LocalDependencies) are provided here"))
