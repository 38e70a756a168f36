/*
 * Wraps the platform MeasurementManager in suspend functions so coroutines can read the
 * measurement API status and register app attribution sources and triggers. Each bridged call
 * passes Runnable::run as its executor, so the manager's callback runs on whichever thread
 * delivers it. The coroutine continuation is adapted to an OutcomeReceiver, which resumes the
 * caller with the result or throws the reported error.
 */
package ads.measurement

import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.Logger
import androidx.core.os.asOutcomeReceiver
import androidx.privacysandbox.ads.adservices.measurement.DeletionRequest
import androidx.privacysandbox.ads.adservices.measurement.WebSourceRegistrationRequest
import androidx.privacysandbox.ads.adservices.measurement.WebTriggerRegistrationRequest

class MeasurementClient(context: Context) {

    /**
     * Fetched once at construction; the !! throws a NullPointerException if the context returns no
     * such service.
     */
    val measurementManager: MeasurementManager =
        context.getSystemService(MeasurementManager::class.java)!!

    suspend fun deleteRegistrations(request: DeletionRequest) {
        suspendCancellableCoroutine<Any> { continuation ->
            Logger.deleteRegistrationsUnsupported()
        }
    }

    /**
     * Resumes with the Int the manager delivers through the receiver.
     */
    suspend fun getMeasurementApiStatus(): Int =
        suspendCancellableCoroutine { cont ->
            measurementManager.getMeasurementApiStatus(Runnable::run, cont.asOutcomeReceiver())
        }

    /**
     * inputEvent is passed through unchanged, including null.
     */
    suspend fun registerSource(uri: Uri, inputEvent: InputEvent?) {
        suspendCancellableCoroutine<Any> { continuation ->
            measurementManager.registerSource(uri, inputEvent, Runnable::run, continuation.asOutcomeReceiver())
        }
    }

    suspend fun registerTrigger(uri: Uri) {
        suspendCancellableCoroutine<Any> { continuation ->
            measurementManager.registerTrigger(uri, Runnable::run, continuation.asOutcomeReceiver())
        }
    }

    suspend fun registerWebSource(request: WebSourceRegistrationRequest) {
        suspendCancellableCoroutine<Any> { continuation ->
            Logger.registerWebSourceUnsupported()
        }
    }

    suspend fun registerWebTrigger(request: WebTriggerRegistrationRequest) {
        suspendCancellableCoroutine<Any> { continuation ->
            Logger.registerWebTriggerUnsupported()
        }
    }
}
