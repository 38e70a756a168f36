package app.ui10

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import app.di.injectedViewModel
import app.registry.ServiceLocator

/** A feature screen's view model built from the feature's service locator: app.di.injectedViewModel under the name the charging history screens call. */
@Composable
inline fun <reified VM : ViewModel> rememberViewModel(crossinline factory: (ServiceLocator) -> VM): VM =
    injectedViewModel { factory(it) }
