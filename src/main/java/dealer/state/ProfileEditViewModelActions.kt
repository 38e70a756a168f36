package dealer.state

import androidx.lifecycle.viewModelScope
import app.action3.FlowHelper
import kotlinx.coroutines.launch

/*
 * The dealer detail screen's actions on its view model, as app.action2.ActionInvoker (not built) holds them in its
 * kinds 16-18.
 */

/** Back: the router leaves the screen (kind 16). */
fun ProfileEditViewModel.onGoBack() {
    FlowHelper.trigger(router)
}

/** Shows the dealer on the map; with no dealer loaded nothing happens (kind 17). */
fun ProfileEditViewModel.onOpenMap() {
    val draft = dealer
    if (draft != null) {
        mapDetailAction(draft)
    }
}

/** The error is closed (kind 18). */
fun ProfileEditViewModel.onErrorDismiss() {
    setState((state as DealerDetailsState).copy(error = null))
}

/**
 * The dealer's phone row dials it and its e-mail row writes to it (DealerDetails' onPhoneClick and
 * onEmailClick), through the view model's phone and e-mail handlers, as ReferralViewModel's dealer contact does.
 */
fun ProfileEditViewModel.onPhoneClick(phone: String) {
    viewModelScope.launch { lookupHandler.handleLookup(phone) }
}

/** See [onPhoneClick]. */
fun ProfileEditViewModel.onEmailClick(email: String) {
    viewModelScope.launch { stringUpdateHandler.handleStringUpdate(email) }
}
