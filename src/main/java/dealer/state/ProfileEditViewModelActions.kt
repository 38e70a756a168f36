package dealer.state

import app.action3.FlowHelper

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
