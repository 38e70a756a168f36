package app.fuelstation

import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.fuel.LocalStartSessionParameters
import app.meldenor.flow.StringGetter
import app.ui10.toErrorState
import app.vehicle.delivery.DeliveredVehicle
import app.vehicle.delivery.Vin

/**
 * One value of the payment screen's context (the selected car's loading) put into the state,
 * together with what the fuel station screen kept for it: the terms link ([selection]) and the
 * session's start parameters ([target]: station, pump, fuel, payment type and the car's plate).
 * Loading and errors show; a loaded car gives its VIN.
 */
fun PaymentViewModel.reduce(event: Any?, selection: StringGetter, target: LocalStartSessionParameters) {
    val current = state
    val base = current.copy(
        termsConditionsUrl = selection.invoke() as String? ?: "",
        fuel = target.fuel,
        station = target.station,
        pumpId = target.pumpId,
        paymentType = target.paymentType ?: current.paymentType,
        licensePlate = target.licensePlate,
    )
    when (event) {
        is ErrorResult -> setState(base.copy(loading = false, error = event.toErrorState(stringResources)))
        Loading -> setState(base.copy(loading = true))
        is SuccessResult<*> -> {
            val vin = when (val value = event.value) {
                is Vin -> value
                is DeliveredVehicle -> value.vin
                else -> current.vin
            }
            setState(base.copy(loading = false, error = null, vin = vin))
        }
        else -> setState(base)
    }
}
