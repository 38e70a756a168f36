/*
 * Asks the confirmer whether demo mode is on and stores that answer.
 */
package app.climate3

suspend fun ReminderViewModel.validityCheckCoroutine() {
    val isDemoMode = confirmer.handle(Unit) as Boolean
    updateState(currentState.copy(isDemoMode = isDemoMode))
}
