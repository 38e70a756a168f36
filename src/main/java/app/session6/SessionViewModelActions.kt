package app.session6

import app.R
import app.clipboard.ClipboardData

/*
 * The primary user detail screen's actions on SessionViewModel (the release's dispatch10 CallbackAdapter kinds 12 and
 * 13 open the user's email and phone: DeleteUserAccount and ConfirmUserDeletion), in the form of the guest user
 * detail's LoadingViewModel actions (LoadingViewModelActions.kt): back through the navigator, copying through the
 * clipboard events (analytics, the ActionInvoker as LoadingViewModel's routeRepository), the error cleared.
 */

/** Back to the previous screen. */
fun SessionViewModel.onGoBack() {
    navigator.invoke()
}

/** Opens the user's email address (the email deep link handler). */
fun SessionViewModel.onOpenEmailLink(email: String) {
    launch { DeleteUserAccount(this@onOpenEmailLink, email)() }
}

/** Calls the user's phone number (the phone deep link handler). */
fun SessionViewModel.onOpenPhoneLink(phone: String) {
    launch { ConfirmUserDeletion(this@onOpenPhoneLink, phone)() }
}

/** Copies the user's email address (clipboard label mss_managed_user_clipboard, as the guest user detail does). */
fun SessionViewModel.onCopyEmail(email: String) {
    analytics.dispatchEvent(ClipboardData(stringProvider.getString(R.string.mss_managed_user_clipboard), email))
}

/** Copies the user's phone number (clipboard label mss_managed_user_clipboard). */
fun SessionViewModel.onCopyPhone(phone: String) {
    analytics.dispatchEvent(ClipboardData(stringProvider.getString(R.string.mss_managed_user_clipboard), phone))
}

/** Clears the shown error (its button was pressed). */
fun SessionViewModel.onConsumeError() {
    setState(state.copy(error = null))
}
