/*
 * Holds the screen title, which starts empty and is taken from the provider input when present,
 * and goes back by invoking the navigator.
 */
package app.parking3

import app.R

import androidx.lifecycle.viewModelScope
import app.action5.ActionExecutor
import app.snackbar.SnackbarMessage as MessageContent
import app.places.PlaceSelectionHandler
import app.places.ProviderAction
import app.places2.SelectFromMapInput
import app.resources.StringResource
import app.state5.BaseViewModel
import app.action3.ListenerInvoker
import kotlinx.coroutines.launch

@Suppress("GeneralCoupling")
class ChargingPowerViewModel(
    providerAction: ProviderAction,
    val navigator: ListenerInvoker,
    val filterStore: PlaceSelectionHandler,
    val messageSender: ActionExecutor,
    val stringResources: StringResource
) : BaseViewModel<ScreenTitleState>(ScreenTitleState("")) {
    init {
        // A non-null input of another type makes this cast throw during construction.
        val providerData = providerAction.invoke() as SelectFromMapInput?
        if (providerData != null) {
            setState(currentState.copy(title = providerData.title))

        }



        // Every construction launches one send of the filter error message, whether or not the
        // provider input was present.
        viewModelScope.launch {

                val message = stringResources.getString(R.string.charging_power_message_filter_error)
                messageSender.execute(MessageContent(message), false)

        }
    }
    /** Back to the previous screen. */
    fun onGoBack() {
        navigator.invoke()
    }
}
