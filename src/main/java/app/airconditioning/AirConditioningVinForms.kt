package app.airconditioning

import app.vehicle.delivery.Vin

// RemoteServiceRequest builds these calls with the delivered vehicle's [Vin]; the calls carry the
// VIN as its string.

internal fun SetAirConditioningAtUnlockCall(client: AirConditioningRepository, vin: Vin, enabled: Boolean): SetAirConditioningAtUnlockCall =
    SetAirConditioningAtUnlockCall(client, vin.value, enabled)

internal fun SetAirConditioningWithoutExternalPowerCall(client: AirConditioningRepository, vin: Vin, enabled: Boolean): SetAirConditioningWithoutExternalPowerCall =
    SetAirConditioningWithoutExternalPowerCall(client, vin.value, enabled)

internal fun SetAirConditioningWindowHeatingCall(client: AirConditioningRepository, vin: Vin, enabled: Boolean): SetAirConditioningWindowHeatingCall =
    SetAirConditioningWindowHeatingCall(client, vin.value, enabled)
