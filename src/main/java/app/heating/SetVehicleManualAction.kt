package app.heating

import app.deeplink2.DeeplinkHandler
import app.flow3.Result
import app.flow3.SuccessResult
import app.vehicle8.SessionStore
import java.net.URL
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * The manual loader's step after the manual's URL was fetched: a fetched URL is opened through the
 * deeplink handler (with the same flags as the loader's fallback page) and its outcome emitted; a
 * failed fetch is emitted as it is, for the view model to show.
 */
class SetVehicleManualAction(private val store: SessionStore) : suspend (FlowCollector<Any>, Any?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any>, value: Any?) {
        when (value) {
            is SuccessResult<*> -> collector.emitAll(
                (store.urlRequestInvoker.owner as DeeplinkHandler)
                    .openUrl(URL(value.value as String), true, true, false, true)
            )
            is Result<*> -> collector.emit(value)
        }
    }
}
