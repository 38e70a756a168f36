/*
 * Classifies a parking account as NoLicensePlate, NoPaymentCard or Enrolled, checking the plate
 * before the cards.
 */
package app.parking2

import app.action3.Producer
import app.fuel.ParkingAccount
import app.fuel.ParkingState

class ParkingStateProvider : Producer<ParkingState> {
    // Called without input: Unit stands in for it.
    override fun invoke() = resolveState(
        input = Unit as ParkingAccount,
    )

    companion object {
        fun resolveState(input: ParkingAccount): ParkingState = when {
            // Only the first vehicle's plate is checked: a first vehicle with a blank plate gives
            // NoLicensePlate even if a later vehicle has one.
            input.vehicles.isEmpty() || input.vehicles.first().licensePlate.isBlank() -> {
                ParkingState.NoLicensePlate
            }
            input.paymentCards.isEmpty() -> ParkingState.NoPaymentCard
            else -> ParkingState.Enrolled
        }
    }
}
