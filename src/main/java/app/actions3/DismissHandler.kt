/*
 * Suspending callback that passes each ErrorResult to the owning ThrowingProvider's store.handle.
 */
package app.actions3

import app.flow3.ErrorResult

internal class DismissHandler(
    private val owner: ThrowingProvider
) : suspend (ErrorResult) -> Unit {
    override suspend operator fun invoke(it: ErrorResult) {
        owner.store.handle(it)
    }
}
