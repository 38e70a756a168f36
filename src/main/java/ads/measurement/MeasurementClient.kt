package ads.measurement

import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.Logger
import outcome.ResultCallback

class MeasurementClient(context: Context) {

    val measurementManager: MeasurementManager =
        context.getSystemService(MeasurementManager::class.java)

    /**
     * Never resumes the continuation, so callers stay suspended until cancelled.
     */
    suspend fun deleteRegistrations(request: DeletionRequest) {
        suspendCancellableCoroutine<Any> { continuation ->
            Logger.deleteRegistrationsUnsupported()
        }
    }

    /**
     * Runnable::run delivers the callback on whatever thread the manager calls it from.
     */
    suspend fun getMeasurementApiStatus(): Int =
        suspendCancellableCoroutine { cont ->
            measurementManager.getMeasurementApiStatus(Runnable::run, ResultCallback(cont))
        }

    /**
     * The input event ties the source registration to a user interaction.
     */
    suspend fun registerSource(uri: Uri, inputEvent: InputEvent) {
        suspendCancellableCoroutine<Any> { continuation ->
            measurementManager.registerSource(uri, inputEvent, Runnable::run, ResultCallback(continuation))
        }
    }

    suspend fun registerTrigger(uri: Uri) {
        suspendCancellableCoroutine<Any> { continuation ->
            measurementManager.registerTrigger(uri, Runnable::run, ResultCallback(continuation))
        }
    }

    /**
     * Like deleteRegistrations, only logs and never resumes; cancellation is the only exit.
     */
    suspend fun registerWebSource(request: WebSourceRequest) {
        suspendCancellableCoroutine<Any> { continuation ->
            Logger.registerWebSourceUnsupported()
        }
    }

    /**
     * Never resumes; the caller's coroutine ends only through cancellation.
     */
    suspend fun registerWebTrigger(request: WebTriggerRequest) {
        suspendCancellableCoroutine<Any> { continuation ->
            Logger.registerWebTriggerUnsupported()
        }
    }
}
