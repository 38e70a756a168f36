package app.attribution

import ads.measurement.DeletionRequest
import ads.measurement.MeasurementClient
import ads.measurement.WebSourceRequest
import ads.measurement.WebTriggerRequest
import android.net.Uri
import android.view.InputEvent
import app.ui9.deferredToListenable
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class MeasurementManagerFutures (
    val repository: MeasurementClient
) {
    fun deleteRecords(deletionRequest: DeletionRequest): ListenableFuture<*> {
        throw NullPointerException()
    }

    /**
     * Each call runs the client on Dispatchers.Default in a new scope not tied to any lifecycle,
     * and hands the result back as a ListenableFuture.
     */
    fun getMeasurementApiStatus(): ListenableFuture<*> =
        deferredToListenable(CoroutineScope(Dispatchers.Default).async
        { repository.getMeasurementApiStatus() })

    /**
     * event may be null; it is passed to the client unchanged.
     */
    fun registerSource(attributionSource: Uri, event: InputEvent?): ListenableFuture<*> =
        deferredToListenable(CoroutineScope(Dispatchers.Default).async
        { repository.registerSource(attributionSource, event) })

    fun registerTrigger(trigger: Uri): ListenableFuture<*> =
        deferredToListenable(CoroutineScope(Dispatchers.Default).async
        { repository.registerTrigger(trigger) })

    fun registerWebSource(request: WebSourceRequest): ListenableFuture<*> {
        throw NullPointerException()
    }

    fun registerWebTrigger(request: WebTriggerRequest): ListenableFuture<*> {
        throw NullPointerException()
    }
}
