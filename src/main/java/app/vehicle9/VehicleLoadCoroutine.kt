/*
 * Loads vehicle details for the owning enrollment view model and writes one new state back: an
 * error on failure, or the render, name and VIN on success.
 */
package app.vehicle9

import app.factory.create
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.render.ViewType
import app.ui10.toErrorState
import app.vehicle.delivery.OrderedVehicle

internal class VehicleLoadCoroutine(private val owner: EnrollmentViewModel) {
    suspend fun load() {
        val state: VehicleState
        val result = this.owner.loadVehicleDetailsAction.loadVehicleDetails()

        when (result) {
            is ErrorResult -> {
                // Only the error field changes here, so any earlier render, name and VIN stay in
                // place.
                state =
                    this.owner.getState().copy(
                        error = result.toErrorState(
                            this.owner.errorMapper
                        )
                    )
            }

            is SuccessResult<*> -> {
                // The state is read after the suspending load returns, so changes made during the
                // load are kept.
                val baseState = this.owner.getState()
                // The success value is cast to OrderedVehicle, and any other type throws here.
                val vehicle = result.getValue() as OrderedVehicle
                val orderedModels = vehicle.renders

                state = baseState.copy(
                    render = create(orderedModels, ViewType.Home),
                    vehicleName = vehicle.name,
                    vin = vehicle.vin
                )
            }

            else -> {
                // Results that are neither kind throw here, so setState is skipped.
                throw NoWhenBranchMatchedException()
            }
        }

        this.owner.setState(state)
    }
}
