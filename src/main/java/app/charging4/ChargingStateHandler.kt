package app.charging4

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes each value of a charge settings flow to its [owner]; [kind] says which handler takes it, as the view model
 * callback adapter's indices do: 1 is the plug-and-charge certificates ([ChargingViewModel.onCertificatesData], a
 * UiEvent of the certificate list). Any other kind is unknown.
 */
class ChargingStateHandler(private val owner: ChargingViewModel, private val kind: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            1 -> owner.onCertificatesData(value)
            else -> throw IllegalArgumentException("No ChargingStateHandler branch for kind $kind")
        }
    }
}
