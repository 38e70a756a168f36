package app.vehicle5

import app.charging9.Charging
import app.flow3.SuccessResult
import app.ui10.ChargeStateMapper

/** The car's charging in one value of the charging flow (a successful result of it, or the charging itself). */
internal fun chargingOf(value: Any?): Charging? = when (value) {
    is Charging -> value
    is SuccessResult<*> -> value.value as? Charging
    else -> null
}

/** Whether the car charges ([ChargeStateMapper]'s rule). */
fun ChargeStateMapper.Companion.isCharging(charging: Charging): Boolean = with(ChargeStateMapper) { charging.isCharging() }
