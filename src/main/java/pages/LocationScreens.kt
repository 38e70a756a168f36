@file:JvmName("LocationScreens")
package pages

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.compose3.AppLocalization
import app.location.model.SettingsViewModel
import app.location.viewmodel.ViewModelFactory
import app.registry.ServiceLocator
import app.vehicle.viewmodel.ViewModelInitializer

/**
 * The wallbox (Privorio) location screen of the wallbox [privorioId]: its location settings view
 * model (ViewModelInitializer kind 14 over the multicharge locator, as the wallboxes overview gets
 * its own) drawn by the stateless location form.
 */
@Composable
fun PrivorioLocationScreen(privorioId: String) {
    // Keyed on privorioId, so a different wallbox gives a new initializer, while recomposition with
    // the same id keeps the existing one.
    val initializer = remember(privorioId) { ViewModelInitializer(privorioId, 14) }
    val locator = AppLocalization.lokatorLocal.current as ServiceLocator
    val factory = ViewModelFactory(1, initializer, locator)
    val owner = LocalViewModelStoreOwner.current
        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val viewModel = viewModel<SettingsViewModel>(viewModelStoreOwner = owner, key = null, factory = factory)
    val state = viewModel.stateHolder.collectAsState().value
    // Remembering the reference keeps the same event callback across recompositions of this
    // screen.
    val onEvent = remember(viewModel) { viewModel::event }
    app.ui9.PrivorioLocationScreen(state, onEvent)
}
