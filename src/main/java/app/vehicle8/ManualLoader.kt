/*
 * Loads the vehicle manual for the current account and forwards the result into the given
 * collector. On a successful account fetch the Vin value drives a manual fetch whose flow gets
 * loading state and SetVehicleManualAction; on ErrorResult a fixed manual page is opened instead.
 */
package app.vehicle8

import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.emitAll
import app.bundle.ManualUrlFetch
import app.deeplink2.DeeplinkHandler
import app.di23.ModuleInitializer
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.heating.SetVehicleManualAction
import app.ui9.withLoading
import app.vehicle.delivery.Vin
import java.net.URL
import kotlinx.coroutines.flow.FlowCollector

class ManualLoader(private val store: SessionStore) {

    suspend fun load(scope: FlowCollector<Any>) {
        when (val vinResult = store.accountFetcher.fetchAccount()) {
            is SuccessResult<*> -> {
                val bundle = ManualUrlFetch(
                    repository = store.configBundle,
                    manualId = (vinResult.value as Vin).value,
                )

                val manualFlow = store.configBundle
                    .api
                    .callMapped(bundle::fetch, ModuleInitializer(29), null)
                    .withLoading(store.eventData, null)
                    .transformLatest(SetVehicleManualAction(store))

                scope.emitAll(manualFlow)
            }
            is ErrorResult -> {
                store
                    .urlRequestInvoker.owner.let { it as DeeplinkHandler }
                    .openUrl(URL("https://manual.vehicle-docs.example/004/en-com/Models"), true, true, false, true)
                    .let { scope.emitAll(it) }
            }
        }
    }
}
