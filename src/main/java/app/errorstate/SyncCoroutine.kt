/*
 * Sync step: calls signOut on signOutFlow with a null argument.
 */
package app.errorstate

internal suspend fun ErrorViewModel.syncCoroutine() {
    signOutFlow.signOut(null)
}
