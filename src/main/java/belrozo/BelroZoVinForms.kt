package belrozo

import app.timer2.Timer2
import heating.BelroZo
import app.vehicle.delivery.Vin

// The auxiliary heating handlers build these actions with the delivered vehicle's [Vin]; the
// actions carry the VIN as its string.

internal fun SetBelroZoTimersAction(repository: ServiceBundle, vin: Vin, timers: List<Timer2>, spin: String): SetBelroZoTimersAction =
    SetBelroZoTimersAction(repository, vin.value, timers, spin)

internal fun StartBelroZoAction(repository: ServiceBundle, vin: Vin, config: BelroZo, spin: String): StartBelroZoAction =
    StartBelroZoAction(repository, vin.value, config, spin)

fun StopBelroZoAction(dataSource: ServiceBundle, vin: Vin): StopBelroZoAction = StopBelroZoAction(dataSource, vin.value)
