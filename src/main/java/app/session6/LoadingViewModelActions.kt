package app.session6

import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.ui10.toErrorState

/*
 * The delete-user screen's actions on LoadingViewModel (AuthScreen passes them as viewModel::onX). They use the parts
 * the view model is built with: the email and phone deep link handlers (preferences, settings), the clipboard events
 * (routeRepository), the snackbar (analytics) and the guest user removal (sessionSource, which submits the user's id
 * and then refreshes the stored users).
 */

/** Opens the user's email address (the email deep link handler). */
fun LoadingViewModel.onOpenEmailLink(email: String) {
    launch { ClearCachedUser(this@onOpenEmailLink, email)() }
}

/** Calls the user's phone number (the phone deep link handler). */
fun LoadingViewModel.onOpenPhoneLink(phone: String) {
    launch { RemoveGuestUserAction(this@onOpenPhoneLink, phone).run() }
}

/** Copies the user's email address (clipboard label mss_managed_user_clipboard; assumption: email vs phone label). */
fun LoadingViewModel.onCopyEmail(email: String) {
    launch { NotifyDeleteError(this@onCopyEmail, email)() }
}

/** Copies the user's phone number (clipboard label mss_managed_user_deleted_clipboard). */
fun LoadingViewModel.onCopyPhone(phone: String) {
    launch { NotifyUserDeleted(this@onCopyPhone, phone)() }
}

/** Asks for confirmation before deleting the user. */
fun LoadingViewModel.onDeleteUser() {
    setState(getState().copy(showDeleteUserDialog = true))
}

/** Closes the confirmation without deleting. */
fun LoadingViewModel.onCancelDeleteUser() {
    setState(getState().copy(showDeleteUserDialog = false))
}

/**
 * Deletes the shown user: the dialog closes, the loading overlay shows while the removal runs; on success the screen
 * is left (the navigator goes back), on failure the error screen shows the error.
 */
fun LoadingViewModel.onConfirmDeleteUser() {
    setState(getState().copy(showDeleteUserDialog = false))
    val userId = getState().userState?.key as? String ?: return
    launch {
        sessionSource.search(userId).collect { event ->
            when (event) {
                is Loading -> setState(getState().copy(isUserDeleting = true))
                is SuccessResult<*> -> {
                    setState(getState().copy(isUserDeleting = false))
                    navigator.invoke()
                }
                is ErrorResult -> setState(
                    getState().copy(isUserDeleting = false, error = event.toErrorState(stringProvider))
                )
                else -> Unit
            }
        }
    }
}

/** Clears the shown error (its button was pressed). */
fun LoadingViewModel.onConsumeError() {
    setState(getState().copy(error = null))
}
