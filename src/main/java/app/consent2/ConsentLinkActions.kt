package app.consent2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * The consent text screens' link and error actions (ConsentScreenUi's consent dialog on
 * [CheckoutViewModel], LegalTextScreens' reminder on [ReminderViewModel]): a tapped link of the
 * text goes to the held DeepLinkHandler (tel:, mailto: or the web opener), and the error screen's
 * dismiss clears the error so the text shows again.
 */
fun CheckoutViewModel.onLinkOpen(url: String) {
    viewModelScope.launch { paymentSource.handleLink(url) }
}

fun CheckoutViewModel.onCloseError() {
    setState(state.copy(error = null))
}

fun ReminderViewModel.onLinkOpen(url: String) {
    viewModelScope.launch { scheduler.handleLink(url) }
}

fun ReminderViewModel.onCloseError() {
    setState(state.copy(error = null))
}
