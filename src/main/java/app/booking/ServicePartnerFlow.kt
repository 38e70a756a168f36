package app.booking

import app.action3.produce
import app.collect.firstValue
import app.flow3.ErrorResult
import app.market.texts.EncodedUrlRequest
import app.market.texts.BookingType as Feature
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.firstOrNull
import kotlin.coroutines.Continuation

class ServicePartnerFlow(
    private val dependencies: BookingFlowFactory,
    private val feature: Feature
) : suspend (FlowCollector<Any?>) -> Unit {

    /** The form the Java caller uses: the continuation slot comes last and is always null there. */
    constructor(dependencies: BookingFlowFactory, feature: Feature, continuation: Continuation<*>?) : this(dependencies, feature)

    /** The flow's body (Flow2 kind 3 runs it on its collector). */
    override suspend fun invoke(p1: FlowCollector<Any?>) = collect(p1)

    /**
     * Emits a single error and stops when a vehicle or preferred partner is missing; otherwise
     * forwards the fetch.
     */
    suspend fun collect(flowCollector: FlowCollector<Any?>) {
        // 1. Select vehicle from vehicleSelection
        val selectedVehicle = dependencies.vehicleSelection.selectedVehicle()
        // Checked first, so a missing vehicle is reported even if the partner is also missing.
        if (selectedVehicle == null) {
            flowCollector.emit(ErrorResult(Exception("Missing selected vehicle.")))
            return
        }

        // 2. Get service partner ID from preferencesLoader
        val servicePartnerId = dependencies.preferencesLoader.handle(Unit).firstOrNull()
        if (servicePartnerId == null) {
            flowCollector.emit(ErrorResult(Exception("Missing preferred service partner.")))
            return
        }

        // Mileage is optional; a null value is passed as null rather than failing.
        val mileageText = dependencies.mileageProvider.mileage()?.toString()

        flowCollector.emitAll(
            dependencies.encodedUrlFetcher
                .with(
                    EncodedUrlRequest(
                        servicePartnerId = servicePartnerId,
                        feature = feature.toString(),
                        // The first two features use "FR", all others "IT"
                        countryCode = when (feature.ordinal) {
                            // Depends on declaration order of Feature; reordering its entries
                            // changes the country sent.
                            0, 1 -> "FR"
                            else -> "IT"
                        },
                        vin = selectedVehicle.value.vin,
                        licensePlate = selectedVehicle.value.licensePlate,
                        mileage = mileageText
                    )
                )
        )
    }
}
