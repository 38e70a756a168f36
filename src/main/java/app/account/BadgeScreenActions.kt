package app.account

/** The loyalty screen's error was dismissed: it is cleared from the state. */
fun BadgeScreenViewModel.onErrorDismiss() {
    updateState(state.copy(error = null))
}

/** Deleting the loyalty account asks first (the confirm dialog). */
fun BadgeScreenViewModel.onDeleteAccount() {
    updateState(state.copy(isShowDeleteAccountConfirmDialogVisible = true))
}

/** The delete-account question was cancelled or dismissed: the dialog closes. */
fun BadgeScreenViewModel.onDeleteAccountCancel() {
    updateState(state.copy(isShowDeleteAccountConfirmDialogVisible = false))
}

/** The info, terms or invite sheet was hidden (all share this callback): their flags are cleared. */
fun BadgeScreenViewModel.onHideBottomSheet() {
    updateState(state.copy(isInfoBottomSheetVisible = false, showLoyaltyConsentSheet = false, showInviteFriendsSheet = false))
}
