/*
 * Bridges a callback-based certificate store update into a coroutine. Both handle and refresh call
 * fetchAndUpdate. That function loads the first CertStoreUpdater, starts it with the update mode,
 * and suspends until CertStoreUpdateCallback resumes. A missing updater, or a null result, counts
 * as success.
 */
package app.certificate.update

import app.action3.SuspendHandler
import app.callbacks.CertStoreUpdateCallback
import app.data.remote.PinningConfiguration
import app.certificate.update.TaskResult as Result
import app.flow3.SuccessResult
import app.loader.Loader
import kotlin.coroutines.suspendCoroutine

class CertStoreUpdateTask(
    private val updatable: Loader,
    private val listener: Battery,
) : SuspendHandler<Unit, Result<Unit, Unit>> {

    override suspend fun handle(input: Unit): Result<Unit, Unit> = fetchAndUpdate()

    /** Refreshes the certificate store (the start's warm-up calls it by this name); success when there is nothing to update. */
    suspend fun refresh(): Result<Unit, Unit> = fetchAndUpdate()

    private suspend fun fetchAndUpdate(): Result<Unit, Unit> {
        return updatable.loadFirst<CertStoreUpdater?>()?.let { updater ->
            val result = suspendCoroutine<Result<Unit, Unit>?> { continuation ->
                val callback = CertStoreUpdateCallback(continuation, this)
                // The listener must also be a PinningConfiguration, or this cast throws.
                val mode = (listener as PinningConfiguration).updateMode
                updater.update(mode, callback)
            }
            result ?: SuccessResult(Unit)
        } ?: SuccessResult(Unit)
    }
}
