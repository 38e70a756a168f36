package app.callbacks

import app.certificate.update.CertStoreUpdateTask
import app.certstore.CertStoreStatus
import app.flow3.ErrorResult
import app.flow3.Result
import app.flow3.SuccessResult
import app.ui3.UpdateObserver
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes the certificate update task once the store reports: OK is a success, any other status
 * an error naming it.
 */
class CertStoreUpdateCallback(
    private val continuation: Continuation<Result<Unit>?>,
    private val task: CertStoreUpdateTask,
) : UpdateObserver {
    override fun onUpdate(updateType: Int, status: CertStoreStatus) {
        continuation.resume(
            if (status == CertStoreStatus.OK) SuccessResult(Unit)
            else ErrorResult(IllegalStateException("Certificate store update (mode $updateType) failed: $status"))
        )
    }
}
