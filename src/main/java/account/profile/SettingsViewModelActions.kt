package account.profile

import androidx.lifecycle.viewModelScope
import app.action3.invokeAction
import app.state5.BaseState
import app.ui.action.ContactSuggestion
import kotlinx.coroutines.launch

/*
 * The profile settings screen's handlers on its view model (ComposeScreens2.ProfileScreen binds them). Their
 * bodies are those of the view model's actions that R8 merged into the account package's ContactStateReference
 * (kinds 0-12, on a SettingsViewModel), which stays unbuilt: its other kinds belong to other screens' view models.
 */

/** Opens the contact-method sheet (ContactStateReference kind 3). */
fun SettingsViewModel.onPreferredContactMethod() {
    setState(state.copy(showBottomSheet = true))
}

/** The sheet has been opened: the request is consumed (kind 0). */
fun SettingsViewModel.onShowBottomSheet() {
    setState(state.copy(showBottomSheet = false))
}

/** Back while the sheet shows: the sheet is asked to close (kind 6). */
fun SettingsViewModel.onBottomSheetDismiss() {
    setState(state.copy(hideBottomSheet = true))
}

/** The sheet has been closed: the request is consumed (the counterpart of [onShowBottomSheet]). */
fun SettingsViewModel.onHideBottomSheet() {
    setState(state.copy(hideBottomSheet = false))
}

/** E-mail picked as the preferred channel: saved unless it already is the one (kind 2). */
fun SettingsViewModel.onEmailSelected() {
    val channel = ContactSuggestion.Email
    val current = state.contactChannelState
    // With no contact channel state there is nothing to compare with, and nothing is saved.
    if (current != null) {
        viewModelScope.launch(block = ContactPreferencesSave(this, channel, current))
    }
}

/** Phone picked as the preferred channel: saved when the user has a phone number, else the missing-phone dialog shows (kind 1). */
fun SettingsViewModel.onPhoneSelected() {
    if (state.phone != null) {
        val current = state.contactChannelState
        if (current != null) {
            viewModelScope.launch(block = ContactPreferencesSave(this, ContactSuggestion.Phone, current))
        }
    } else {
        setState(state.copy(addUserPhoneDialogVisible = true))
    }
}

/** The missing-phone dialog is cancelled (kind 4). */
fun SettingsViewModel.onCancelUserPhoneDialog() {
    setState(state.copy(addUserPhoneDialogVisible = false))
}

/** The missing-phone dialog is confirmed: the profile closes (back), the account page opens to add the number, the dialog closes (kind 5). */
fun SettingsViewModel.onConfirmUserPhoneDialog() {
    invokeAction(pairing)
    viewModelScope.launch(block = CredentialsExpirationMonitor(this))
    setState(state.copy(addUserPhoneDialogVisible = false))
}

/** Pull to refresh: the profile loads again (kind 7). */
fun SettingsViewModel.onRefresh() {
    setState(state.copy(isLoading = true))
    viewModelScope.launch(block = CredentialRefreshWorker(this))
}

/** Asks whether to delete the user (kind 8). */
fun SettingsViewModel.onDeleteUserConfirmation() {
    setState(state.copy(isDeleteUserConfirmationVisible = true))
}

/** The delete question is dismissed (kind 10). */
fun SettingsViewModel.onResetUserConfirmation() {
    setState(state.copy(isDeleteUserConfirmationVisible = false))
}

/** The deletion is confirmed: the question closes and the delete-user flow opens (kind 12, LoggingLifecycle). */
fun SettingsViewModel.onDeleteUser() {
    setState(state.copy(isDeleteUserConfirmationVisible = false))
    viewModelScope.launch(block = LoggingLifecycle(this))
}

/** Signs the user out (kind 11). */
fun SettingsViewModel.onSignOut() {
    viewModelScope.launch(block = InitialAuthentication(this))
}

/**
 * Opens the user's account page on the sign-in host to edit the profile (routes, FeedViewModel); when the browser
 * closes, collectProfileFlow hands its result to onEditProfileBrowserResult (ViewModelCallbackAdapter kind 7).
 */
fun SettingsViewModel.onEditUserProfile() {
    viewModelScope.launch { collectProfileFlow(this@onEditUserProfile) }
}

/** The account page's browser closed: the profile loads again, as pulled (its edits show). */
suspend fun SettingsViewModel.onEditProfileClosed() = CredentialRefreshWorker(this)(viewModelScope)

/** The error's main button: the error is dropped, whatever its [type]. */
fun SettingsViewModel.onErrorPrimaryConfirm(@Suppress("UNUSED_PARAMETER") type: BaseState) {
    onCloseError()
}

/** The error is closed: the screen shows its content again. */
fun SettingsViewModel.onCloseError() {
    setState(state.copy(error = null))
}
