/*
 * Reacts to vehicle load events: a success stores the delivered vehicle in the session and records
 * analytics, while a deletion error clears saved identifiers and caches.
 */
package app.account2

import app.analytics.Analytics
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.vehicle.delivery.DeliveredVehicle
import app.vehicle.delivery.Vin
import app.vehicle.delivery.VehicleDeletedException

class VehicleDeletionCoroutine(val owner: PipelineAction) : suspend (UiEvent<*>) -> Unit {
    override suspend operator fun invoke(renders: UiEvent<*>) {
        when (renders) {
            is SuccessResult<*> -> {
                with(renders.value as DeliveredVehicle) {
                    // An already persisted delivery keeps its priority, and only the other fields
                    // are replaced by the fresh vehicle.
                    val persistedDelivery = owner.session.fetch(vin)
                    if (persistedDelivery != null) {
                        owner.session.update(copy(priority = persistedDelivery.priority))
                    } else {
                        owner.session.update(this)
                    }

                    // Stamped only after the session update, and then the VIN is saved as the
                    // current identifier.
                    owner.session.preferenceCache.stamp()

                    owner.source.saveIdentifier(Vin(vin))

                    // A missing detail or specification sends null for all three analytics keys.
                    val vehicleSpecification = detail?.deliveredVehicleSpecification
                    Analytics.track(
                        mapOf(
                            "car_model" to vehicleSpecification?.model,
                            "car_model_body" to vehicleSpecification?.body,
                            "car_mbv" to vehicleSpecification?.systemModelId
                        )
                    )
                }
            }
            is ErrorResult -> {
                renders.cause.let {
                    // Errors with any other cause, and events that are neither success nor error,
                    // are ignored.
                    if (it is VehicleDeletedException) {
                        owner.session.save(it.vin)
                        clearAll()
                    }
                }
            }
            else -> Unit
        }
    }

    /**
     * Resets identifiers, retry policy and preference cache once the deleted VIN has been saved to
     * the session.
     */
    private suspend fun clearAll() {
        owner.source.clearIdentifiers()
        owner.session.retryPolicy.clear()
        owner.session.preferenceCache.clear()
    }
}
