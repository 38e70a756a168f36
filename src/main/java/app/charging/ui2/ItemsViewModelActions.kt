package app.charging.ui2

/** The departure timers' error was closed: it is cleared from the state. */
fun ItemsViewModel.onCloseError() {
    updateState(state.copy(error = null))
}
