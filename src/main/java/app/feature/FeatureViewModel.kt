package app.feature

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import app.di.injectedViewModel
import app.registry.ServiceLocator

/**
 * A view model of the current feature's screens, built by [create] from the feature's service locator (the same
 * job as app.di's injectedViewModel, under the name the feature screens call it by).
 */
@Composable
inline fun <reified VM : ViewModel> featureViewModel(crossinline create: (ServiceLocator) -> VM): VM =
    injectedViewModel(create = create)
