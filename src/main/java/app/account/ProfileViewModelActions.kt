package app.account

/** The referral screen's error was shown and acknowledged: it is cleared from the state. */
fun ProfileViewModel.onErrorConsumed() {
    updateState(state.copy(error = null))
}
