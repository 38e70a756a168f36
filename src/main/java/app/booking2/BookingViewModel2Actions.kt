package app.booking2

/** The booking screen's error was shown and acknowledged: it is cleared from the state. */
internal fun BookingViewModel2.onErrorConsumed() {
    updateState(state.copy(error = null))
}
