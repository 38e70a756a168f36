package app.vehicle5

import app.charging9.Charging
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.ui10.ChargeStateMapper
import app.vehicle.delivery.DeliveredVehicle
import app.vehicle.delivery.Vin
import app.vehicle.status.VehicleStatus
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.transform

// The inputs of StatusFlowProvider's connection status: the selected vehicle, its last contact (the car status's
// capture time), the car's charging and its wake-up progress.

/** The selected vehicle (by its VIN) that the last contact is read for. */
data class HasVehicle(val vin: Vin)

/** A delivered vehicle's id: its VIN. */
internal val DeliveredVehicle.id: Vin get() = vin

/** The value of each successful result, given to [block]; other results are dropped. */
internal fun <T, R> Flow<UiEvent<T?>>.toSuccess(block: (T) -> R): Flow<R> =
    mapNotNull { result -> ((result as? SuccessResult<T?>)?.value)?.let(block) }

/** The flow itself (its values are what the combination reads). */
internal fun <T> Flow<T>.toFlow(): Flow<T> = this

/** The first value at once, then the latest one at most once every [periodMillis]. */
internal fun <T> Flow<T>.throttleLatest(periodMillis: Long): Flow<T> =
    conflate().transform { value ->
        emit(value)
        delay(periodMillis)
    }

/** A value, then none until [periodMillis] have passed since it. */
internal fun <T> Flow<T>.throttleFirst(periodMillis: Long): Flow<T> = flow {
    var lastEmitted: Long? = null
    collect { value ->
        val now = System.currentTimeMillis()
        if (lastEmitted == null || now - lastEmitted!! >= periodMillis) {
            lastEmitted = now
            emit(value)
        }
    }
}

/**
 * The last contact with the car of each selected vehicle: the capture time of the car's reported status (the
 * VehicleStatus feature's flow, [VehicleStateLoader.appScope]) as a result (loading and errors as they come).
 */
@OptIn(ExperimentalCoroutinesApi::class)
internal fun VehicleStateLoader.vehicleInfo(vehicles: Flow<HasVehicle>): Flow<UiEvent<java.time.OffsetDateTime?>> =
    vehicles.distinctUntilChanged().flatMapLatest {
        appScope.from<UiEvent<*>>().map { result ->
            when (result) {
                is SuccessResult<*> -> SuccessResult((result.value as? VehicleStatus)?.carCapturedTimestamp)
                is ErrorResult -> result
                else -> Loading
            }
        }
    }

/** The value of a successful result, null otherwise. */
internal fun <T> UiEvent<T>.getSuccess(): T? = (this as? SuccessResult<T>)?.value

/** The car's charging in one value of the charging flow (a successful result of it, or the charging itself). */
internal fun chargingOf(value: Any?): Charging? = when (value) {
    is Charging -> value
    is SuccessResult<*> -> value.value as? Charging
    else -> null
}

/** Whether the car charges ([ChargeStateMapper]'s rule). */
fun ChargeStateMapper.Companion.isCharging(charging: Charging): Boolean = with(ChargeStateMapper) { charging.isCharging() }
