/*
 * Refreshing simply delegates to resolveError on the error view model.
 */
package app.errorstate

internal suspend fun ErrorViewModel.refreshCoroutine() {
    resolveError()
}
