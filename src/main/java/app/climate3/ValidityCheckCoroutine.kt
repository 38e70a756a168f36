package app.climate3

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

suspend fun ReminderViewModel.validityCheckCoroutine() {
    // The refreshed flag is stored in state so withSaveVisibility can block saving in demo mode.
    val isDemoMode = suspendCoroutineUninterceptedOrReturn<Any?> { confirmer.handle(Unit, it) } as Boolean
    updateState(currentState.copy(isDemoMode = isDemoMode))
}
