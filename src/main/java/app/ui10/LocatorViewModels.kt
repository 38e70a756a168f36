package app.ui10

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import app.registry.ServiceLocator

/**
 * A feature screen's view model, built by [factory] from the feature's service locator (ServiceLocator.lokatorLocal,
 * which the feature provides around its screens) the first time the screen's view model store asks for it; later
 * compositions get the stored instance. (The same job as app.di.injectedViewModel, under the name the charging
 * history screens call.)
 */
@Composable
inline fun <reified VM : ViewModel> rememberViewModel(crossinline factory: (ServiceLocator) -> VM): VM {
    val locator = checkNotNull(ServiceLocator.lokatorLocal.current as? ServiceLocator) {
        "No ServiceLocator was provided via lokatorLocal"
    }
    return viewModel { factory(locator) }
}
