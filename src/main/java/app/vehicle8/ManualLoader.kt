package app.vehicle8

import Eu.C
import Eu.p
import app.bundle.ManualFetch
import app.di23.ModuleInitializer
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.heating.SetVehicleManualAction
import app.ui9.withLoading
import java.net.URL
import kotlinx.coroutines.flow.FlowCollector

/**
 * Loads the vehicle manual for the current account's VIN and emits the result into the given
 * collector.
 */
class ManualLoader(private val store: SessionStore) {

    suspend fun load(scope: FlowCollector<Any>) {
        // If the account fetch fails, this falls back to opening a fixed manual page instead of
        // fetching one by VIN.
        when (val vinResult = store.accountFetcher.fetchAccount(Unit)) {
            is SuccessResult -> {
                val bundle = ManualFetch(
                    configBundle = store.configBundle,
                    vin = vinResult.value.value,
                )

                val manualFlow = store.configBundle
                    .api
                    .fetch(bundle, ModuleInitializer(29), null)
                    .withLoading(store.eventData, null)
                    .C(SetVehicleManualAction(store))

                manualFlow.p(scope)
            }
            is ErrorResult -> {
                store
                    .urlRequestInvoker.owner
                    .openUrl(URL("https://manual.vehicle-docs.example/004/en-com/Models"), true, true, false, true)
                    .p(scope)
            }
        }
    }
}
