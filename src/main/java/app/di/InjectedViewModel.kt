package app.di

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import app.registry.ServiceLocator

/**
 * A view model of the current feature's screens, built by [create] from the feature's service locator (the
 * composition's [ServiceLocator.lokatorLocal]) the first time the screen's view model store asks for it; later
 * compositions get the stored instance back (so [create] runs once per store and [key]). The locator must be
 * provided around the feature's screens: without it this fails fast.
 */
@Composable
inline fun <reified VM : ViewModel> injectedViewModel(
    key: String? = null,
    crossinline create: (ServiceLocator) -> VM,
): VM {
    val locator = checkNotNull(ServiceLocator.lokatorLocal.current as? ServiceLocator) {
        "No ServiceLocator was provided via lokatorLocal"
    }
    return viewModel(key = key) { create(locator) }
}
