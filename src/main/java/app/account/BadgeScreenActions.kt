package app.account

/** The loyalty screen's error was dismissed: it is cleared from the state. */
fun BadgeScreenViewModel.onErrorDismiss() {
    updateState(state.copy(error = null))
}
