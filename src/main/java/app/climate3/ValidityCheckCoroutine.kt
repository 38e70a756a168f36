package app.climate3

suspend fun ReminderViewModel.validityCheckCoroutine() {
    // The refreshed flag is stored in state so withSaveVisibility can block saving in demo mode.
    val isDemoMode = kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { confirmer.handle(Unit, it) } as Boolean
    updateState(currentState.copy(isDemoMode = isDemoMode))
}
