/*
 * Builds a vehicle connection status flow from three inputs: the success value of vehicle info,
 * home-feature data carrying charging state, and a StatusInput stream. For each combination, a
 * fresh timestamp yields Online with a delayed Offline, a WakingUp input yields WakingUp, and
 * anything else yields Offline. distinctUntilChanged drops a status equal to the one just emitted.
 */
package app.vehicle5

import app.action3.FlowHelper
import app.action3.SuspendHandler
import app.flow10.CombinedFlowProvider
import app.ui10.ChargeStateMapper
import app.vehicle.connection.VehicleConnectionStatus as ConnectionStatus
import app.vehicle5.model.StatusInput
import java.time.OffsetDateTime
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.flow.filter
import app.flow3.Loading
import app.flow3.UiEvent
import app.vehicle.delivery.DeliveredVehicle

class StatusFlowProvider(
    val vehicleApi: VehicleStateLoader,
    val homeFeatures: CombinedFlowProvider,
    val statusSource: VehicleConnectionStatusAction
) : SuspendHandler<Unit, Flow<ConnectionStatus?>?> {

    suspend fun process(param: Unit): Flow<ConnectionStatus?>? {
        return loadStatus()
    }

    override suspend fun handle(event: Unit): Flow<ConnectionStatus?>? = process(event)

    suspend fun loadStatus(): Flow<ConnectionStatus?>? {
        // Both throttles take their window in milliseconds, so 5.minutes becomes 300000.
        val vehicleInfo = vehicleApi.garageRepository
            .from<UiEvent<DeliveredVehicle?>>()
            .throttleLatest(5.minutes.inWholeMilliseconds)
            .toSuccess { vehicle -> HasVehicle(vehicle.id) }
            .toFlow()
        // Loading results are filtered out before getSuccess, so only settled results reach the
        // combine, and they may still arrive as null.
        val settingsFlow = vehicleApi
            .vehicleInfo(vehicleInfo)
            .filter { result -> result !is Loading }
            .map { result -> result.getSuccess() }
            .throttleFirst(5.minutes.inWholeMilliseconds)
        val homeFlow = homeFeatures
            .from<Any?>()
        // Seeding with Unknown lets combineTransform run before statusSource emits anything, since
        // combining waits for a first value from every flow.
        val vehicleActionFlow = statusSource
            .from<StatusInput>()
            .toFlow()
            .onStart { emit(StatusInput.Unknown) }

        // A recent contact or a recent charging timestamp counts as online until it expires.
        val merged = combineTransform(
            flow = settingsFlow,
            flow2 = homeFlow,
            flow3 = vehicleActionFlow
        ) { semVersion, successOrNull, status ->
            val charging = chargingOf(successOrNull)
            val carCapturedTimestamp = charging?.carCapturedTimestamp
            when {
                // The contact branch is checked first, so a fresh semVersion yields Online even
                // while the input reports WakingUp.
                semVersion != null && (semVersion.plusMinutes(2).isAfter(OffsetDateTime.now())) -> {
                    emit(ConnectionStatus.Online)
                    // For example, with semVersion at 10:00:00 and now at 10:01:30, expiry is
                    // 10:02:00. Subtracting now's epoch seconds leaves an instant whose epoch
                    // second is 30, so Offline follows after a 30 second delay.
                    val remaining =  semVersion.plusMinutes(2)
                            .minusSeconds(OffsetDateTime.now().toEpochSecond())
                    delay(remaining.toEpochSecond().seconds.inWholeMilliseconds)
                    emit(ConnectionStatus.Offline)
                }
                // This branch needs a non-null capture time, a charging state according to
                // ChargeStateMapper and a capture within 120 minutes; it waits out the remainder
                // the same way.
                charging != null && carCapturedTimestamp != null && ChargeStateMapper.isCharging(
                    charging
                ) && (carCapturedTimestamp.plusMinutes(120).isAfter(OffsetDateTime.now())) -> {
                    emit(ConnectionStatus.Online)
                    val remaining =
                        (carCapturedTimestamp.plusMinutes(120)
                            .minusSeconds(OffsetDateTime.now().toEpochSecond()))
                    delay(remaining.toEpochSecond().seconds.inWholeMilliseconds)
                    emit(ConnectionStatus.Offline)
                }
                status == StatusInput.WakingUp -> {
                    emit(ConnectionStatus.WakingUp)
                }
                else -> {
                    emit(ConnectionStatus.Offline)
                }
            }
        }.distinctUntilChanged()
        return merged
    }
}
