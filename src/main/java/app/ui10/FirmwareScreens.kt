/*
 * Shows the firmware screen and offers a reflective ViewModel factory helper. The composable
 * builds a FirmwareViewModel through a ViewModelFactory that gets the app container from
 * LocalAppContainer. It collects the model's uiState and hands each value, with onUiEvent, to a
 * remembered binder.
 */
package app.ui10

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import common.LocalAppContainer
import common.ScreenArguments
import auth.logout.AppContainer
import viewmodels.ViewModelFactory
import firmware.ui.FirmwareViewModel
import widgets.rememberViewModelBinder

object FirmwareScreens {
    @Composable
    fun PrivorioFirmwareScreen(
        name: String, args: ScreenArguments
    ) {
        val viewModelCreator = { container: AppContainer -> FirmwareViewModel(args, name, container) }
        // viewModel() reuses an instance already stored for the current owner, so the creator
        // lambda runs only when none exists yet.
        val viewModel: FirmwareViewModel =
            viewModel(factory = ViewModelFactory(viewModelCreator, LocalAppContainer.current))
        val binder = rememberViewModelBinder()
        val value by viewModel.uiState.collectAsState()

        // This runs on every recomposition, so the binder always receives the latest collected
        // state.
        binder.bind(value, viewModel::onUiEvent)
    }

    fun createViewModel(modelClass: Class<out ViewModel>): ViewModel {
        // Only a public or accessible no-argument constructor works here; each listed reflection
        // failure is rethrown as RuntimeException with the class in the message.
        try {
            return modelClass.getDeclaredConstructor().newInstance()
        } catch (e: NoSuchMethodException) {
            throw java.lang.RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: InstantiationException) {
            throw java.lang.RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: IllegalAccessException) {
            throw java.lang.RuntimeException("Cannot create an instance of $modelClass", e)
        }
    }
}
