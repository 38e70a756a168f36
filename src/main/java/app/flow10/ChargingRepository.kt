/*
 * Keeps the stored charging state in step with charging service events observed through
 * vehicleApi. run wraps the observed event flow in a ChainedFlow and handles each emitted result.
 * A charging payload is merged into the value tokenProvider holds for the VIN that timeSource
 * yields. A non-charging payload or an error makes scheduler request a fresh load, and an error is
 * first posted through StateUpdater. stateStore.lastCapturedTime is shared across events and
 * filters out stale ones.
 */
package app.flow10

import app.charging.ChargingStore
import asyncevent.AccountEvent
import asyncevent.ConnectionManager
import app.account2.AccountFetcher
import app.action3.SuspendHandler
import app.battery.MessageSupplier
import app.charging9.*
import app.collect.ChainedFlow
import app.events8.AsyncEvent
import app.events8.EventType
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.poi.PoiFlowWrapper
import app.ui9.StateUpdater
import app.vehicle.delivery.Vin
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first

class ChargingRepository(
    private val vehicleApi: ConnectionManager,
    private val tokenProvider: ChargingStore,
    private val stateStore: ViewModelHost,
    private val chargingPolicy: ChargingPolicy,
    private val scheduler: LoadRequester,
    private val timeSource: AccountFetcher
) : SuspendHandler<Unit, ChainedFlow<*>> {

    /**
     * handle only delegates to run, so both entry points build a new ChainedFlow on each call.
     */
    override suspend fun handle(event: Unit): ChainedFlow<*> = run(event)

    suspend fun run(input: Unit): ChainedFlow<*> {
        return ChainedFlow(
            PoiFlowWrapper(
                vehicleApi.observe(AccountEvent(EventType.ServiceEvent, "charging")),
                this
            )
        ) { asyncEvent ->
            when {
                asyncEvent is SuccessResult<*> -> {
                    // A success whose value is null, or whose event carries no data, ends handling
                    // of that emission without loading or saving anything.
                    val data = asyncEvent.value as AsyncEvent<ChargingEventData>?
                        ?: return@ChainedFlow
                    val payload = data.data ?: return@ChainedFlow

                    if (payload.isCharging) {
                        onChargingEvent(payload, data.timestamp)
                    } else {
                        // collect() runs the requested load flow to completion inside this
                        // handler.
                        scheduler.requestLoad(LoadParams(false)).collect()
                    }
                }

                asyncEvent is ErrorResult -> {
                    // The error result itself becomes the message payload, and the load is
                    // requested after it in any case.
                    StateUpdater.update(this@ChargingRepository, MessageSupplier(
                        payload = asyncEvent,
                        kind = 5
                    ))
                    scheduler.requestLoad(LoadParams(false)).collect()
                }
            }
        }
    }

    private suspend fun onChargingEvent(
        payload: ChargingEventData,
        timestamp: java.time.OffsetDateTime
    ) {
        // Any non-success account result gives a null vin. That leaves state null, so the whole
        // update is skipped.
        val vin = ((timeSource.fetchAccount() as? SuccessResult<*>)?.value as Vin?)?.value

        val state = vin?.let {
            // first() reads only the value stored now, without staying subscribed to the store.
            tokenProvider.observeCharging(it).first()
        }

        // This is null before any event has been applied, so the first event always passes.
        // isBefore is strict: with lastCapturedAt at 10:00, an event at 10:05 is merged, but one
        // at 10:00 or earlier is dropped.
        val lastCapturedAt = stateStore.lastCapturedTime

        // Only events newer than the last applied one update the stored charging state.
        if (state != null && (lastCapturedAt == null || lastCapturedAt.isBefore(timestamp))) {

            // Error and Loading states are saved back unchanged. A throw while merging becomes an
            // ErrorResult instead of escaping the flow.
            val newResult: Any = when (state) {
                is SuccessResult<*> -> runCatching {
                    applyChargingUpdate(
                        state.value as Charging,
                        payload,
                        timestamp
                    )
                }.fold(
                    onSuccess = { SuccessResult(it) },
                    onFailure = { ErrorResult(it) }
                )

                is ErrorResult -> state
                is Loading -> state
                // The store holds the loaded charging value itself: the event is merged into it.
                else -> runCatching { applyChargingUpdate(state, payload, timestamp) }.fold(
                    onSuccess = { SuccessResult(it) },
                    onFailure = { ErrorResult(it) }
                )
            }

            // vin is non-null here because state is only non-null when vin was.
            tokenProvider.saveCharging(vin, newResult as UiEvent<Charging>)
            // The timestamp advances even when the stored state was an error or loading, so an
            // older event that arrives later is still ignored.
            stateStore.lastCapturedTime = timestamp
        }
    }

    /**
     * Builds a new Charging from the old one, sets carCapturedTimestamp to the event time and
     * copies every field the payload does not cover.
     */
    private fun applyChargingUpdate(
        charging: Charging,
        payload: ChargingEventData,
        timestamp: java.time.OffsetDateTime
    ): Charging {

        // Status is rebuilt only when one already exists. The state is forced to Charging, type
        // and power are kept, and only the remaining time comes from the payload.
        val updatedCharging = charging.chargingStatus?.let {
            ChargingStatus(
                chargingState = ChargingState.Charging,
                chargingType = it.chargingType,
                chargePower = it.chargePower,
                remainingTimeToComplete = payload.remainingTimeToComplete
            )
        }

        // A battery status, when present, is replaced wholly by the payload's charged state and
        // electric range.
        val updatedBattery = charging.batteryStatus?.let {
            BatteryStatus(
                currentChargedState = payload.currentChargedState,
                cruisingRangeElectric = payload.cruisingRangeElectric
            )
        }

        return Charging(
            batteryCareMode = charging.batteryCareMode,
            batteryStatus = updatedBattery,
            chargingSettings = charging.chargingSettings,
            chargingStatus = updatedCharging,
            chargeModeSettings = charging.chargeModeSettings,
            isInSavedLocation = charging.isInSavedLocation,
            errors = charging.errors,
            carCapturedTimestamp = timestamp
        )
    }
}
