/*
 * Immutable state for the payment screen, changed only by copying it and passing the copy to
 * setState. Station, fuel, pumpId, paymentType, vin and licensePlate feed the start-session
 * request. The loading and error fields drive the screen, and toString prints every field under
 * the label State.
 */
package app.fuelstation

import app.fuel.PayToFuelFuel
import app.fuel.PayToFuelGasStation
import app.fuel.PaymentType
import app.state5.ErrorInfo
import app.state5.Listener
import app.vehicle.delivery.Vin

data class PaymentState(
    val termsConditionsUrl: String,
    val loading: Boolean,
    val fuel: PayToFuelFuel?,
    val station: PayToFuelGasStation?,
    val pumpId: String,
    val paymentType: PaymentType,
    val vin: Vin?,
    val licensePlate: String?,
    val error: ErrorInfo?
) : Listener {

    override fun toString(): String =
        "State(termsConditionsUrl=$termsConditionsUrl, loading=$loading, fuel=$fuel, station=$station, pumpId=$pumpId" +
            ", paymentType=$paymentType, vin=$vin, licensePlate=$licensePlate, error=$error)"
}
