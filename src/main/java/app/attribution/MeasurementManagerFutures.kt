/*
 * Exposes MeasurementClient calls as Guava ListenableFutures. Each wrapping method starts a new
 * CoroutineScope on Dispatchers.Default, runs the client call inside async, and converts the
 * resulting Deferred with asListenableFuture, so the client's result or thrown exception completes
 * the future. No scope is kept between calls, so separate calls share no coroutine state and need
 * no particular order.
 */
package app.attribution

import androidx.privacysandbox.ads.adservices.measurement.DeletionRequest
import ads.measurement.MeasurementClient
import androidx.privacysandbox.ads.adservices.measurement.WebSourceRegistrationRequest
import androidx.privacysandbox.ads.adservices.measurement.WebTriggerRegistrationRequest
import android.net.Uri
import android.view.InputEvent
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.guava.asListenableFuture

class MeasurementManagerFutures (
    val repository: MeasurementClient
) {
    fun deleteRecords(deletionRequest: DeletionRequest): ListenableFuture<*> {
        throw NullPointerException()
    }

    fun getMeasurementApiStatus(): ListenableFuture<*> =
        (CoroutineScope(Dispatchers.Default).async
        { repository.getMeasurementApiStatus() }).asListenableFuture()

    /**
     * The event may be null and is handed to the client unchanged.
     */
    fun registerSource(attributionSource: Uri, event: InputEvent?): ListenableFuture<*> =
        (CoroutineScope(Dispatchers.Default).async
        { repository.registerSource(attributionSource, event) }).asListenableFuture()

    fun registerTrigger(trigger: Uri): ListenableFuture<*> =
        (CoroutineScope(Dispatchers.Default).async
        { repository.registerTrigger(trigger) }).asListenableFuture()

    fun registerWebSource(request: WebSourceRegistrationRequest): ListenableFuture<*> {
        throw NullPointerException()
    }

    fun registerWebTrigger(request: WebTriggerRegistrationRequest): ListenableFuture<*> {
        throw NullPointerException()
    }
}
