/*
 * Clears the stored error in the state, then calls resolveError.
 */
package app.errorstate

internal suspend fun ErrorViewModel.resetStateCoroutine() {
    updateState(
        currentState.copy(
            error = null,
        ),
    )
    resolveError()
}
