/*
 * Wraps a downstream FlowCollector in one of two modes, chosen by the constructor used. Mode 0
 * reads each emitted Preferences for the boolean stored under the key's sha256Hex form, and emits
 * defaultValue when that entry is absent. Mode 1 forwards UiEvents. When defaultValue is true and
 * a successful AirConditioningStatus has a target temperature, the climate provider's current stop
 * state decides whether the status is rewritten to a fire-and-forget state or the vehicle holder's
 * stateHandle is cleared.
 */
package app.data2

import app.action3.FlowHelper
import app.actions3.ClimateFlowProvider
import app.actions3.StartStateMapping
import app.climate6.AirConditioningState
import app.climate6.AirConditioningStatus
import app.climate6.StopState
import kotlinx.coroutines.flow.FlowCollector
import app.flow3.SuccessResult
import app.flow3.UiEvent
import androidx.datastore.preferences.core.Preferences as StoreEditor
import app.ui10.sha256Hex
import androidx.datastore.preferences.core.booleanPreferencesKey as booleanKey

/**
 * value holds the key String in mode 0 and the ClimateFlowProvider in mode 1. defaultValue is the
 * fallback boolean in mode 0 and the switch that enables rewriting in mode 1.
 */
class PreferenceFilterCollector private constructor(
    private val mode: Int,
    private val downstream: FlowCollector<Any?>,
    private val value: Any?,
    private val defaultValue: Boolean
) : FlowCollector<Any?> {

    // Constructor for the boolean preference filter
    constructor(
        downstream: FlowCollector<Any?>,
        key: String,
        defaultValue: Boolean
    ) : this(0, downstream, key, defaultValue)

    // Constructor for the climate state flow wrapper.
    constructor(
        downstream: FlowCollector<Any?>,
        defaultValue: Boolean,
        climate: ClimateFlowProvider
    ) : this(1, downstream, climate, defaultValue)

    override suspend fun emit(value: Any?) {
        if (mode == 0) {
            // Boolean preference extraction.
            var prefBool = (value as StoreEditor).get(
                booleanKey((this.value as String).sha256Hex())
            ) as Boolean?
            if (prefBool == null) prefBool = defaultValue
            downstream.emit(prefBool)
            // Returning here keeps mode 0 out of the climate branch, which would cast the
            // Preferences to UiEvent.
            return
        }

        // Extended climate state flow logic.
        var vehicleConfig = value as UiEvent<*>
        // Failed events, and all events when defaultValue is false, reach the final emit
        // unchanged.
        if (defaultValue && vehicleConfig is SuccessResult<*>) {
            val currentStatus = vehicleConfig
            val climateStatus = currentStatus.value as AirConditioningStatus
            // Only process if there is a target temperature.
            if (climateStatus.targetTemperature != null) {
                // Retrieve current climate start state from the climate flow provider.
                val climateFlowProvider = this.value as ClimateFlowProvider
                val stopState = FlowHelper.currentValue(climateFlowProvider.todoRepository) as StopState?

                // Case index of the pending state, -1 when there is none.
                val mappingCode = if (stopState == null) -1 else StartStateMapping.stopStateCases[stopState.ordinal]

                // For example, case 1 with status Off emits a new SuccessResult in
                // RunningFireAndForget, while case 1 with status Running clears the handle and
                // passes the event through. A code of -1, or any code other than 1 or 2, changes
                // nothing.
                when (mappingCode) {
                    1 -> {
                        if (climateStatus.state == AirConditioningState.Running) {
                            // The reported state already matches this case's target, so the
                            // holder's stateHandle is dropped and the event is not rewritten.
                            climateFlowProvider.vehicleSetter.holder.stateHandle = null
                        } else {
                            // Modify state to running fire-and-forget.
                            vehicleConfig = SuccessResult(climateStatus.withState(AirConditioningState.RunningFireAndForget))
                        }
                    }
                    2 -> {
                        if (climateStatus.state == AirConditioningState.Off) {
                            climateFlowProvider.vehicleSetter.holder.stateHandle = null
                        } else {
                            // Modify state to off fire-and-forget.
                            vehicleConfig = SuccessResult(climateStatus.withState(AirConditioningState.OffFireAndForget))
                        }
                    }
                }
            }
        }
        // Exactly one event is emitted per incoming value, whether it was rewritten or not.
        downstream.emit(vehicleConfig)
    }
}
