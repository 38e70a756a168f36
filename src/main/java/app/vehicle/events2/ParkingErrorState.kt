/*
 * Vehicle state describing a parking error by its StopReason and optional TouchDiagnosisResult,
 * with the spec read from CarStatusRepository.parkingErrorSpec on each access. Equality compares
 * both fields, while toString shows only the stop reason.
 */
package app.vehicle.events2

import statemachine2.Event
import app.parking.message.StopReason
import app.pilopa.TouchDiagnosisResult
import states.VehicleState

class ParkingErrorState(
    val errorState: StopReason,
    val source: TouchDiagnosisResult?,
) : VehicleState() {

    override val specProvider: (Event) -> Any?
        get() = CarStatusRepository.parkingErrorSpec

    override fun equals(other: Any?): Boolean {
        if (other !is ParkingErrorState) return false
        return other.errorState == errorState && other.source == source
    }

    override fun hashCode(): Int {
        return (super.hashCode() * 31 + errorState.hashCode()) * 31 + (source?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "${ParkingErrorState::class.simpleName}(" +
                "errorState: $errorState" +
                ")"
    }
}
