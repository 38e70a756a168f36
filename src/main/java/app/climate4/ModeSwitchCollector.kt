/*
 * Picks which flow a collector should take over for one incoming value, and emitAll suspends until
 * that flow ends or is cancelled.
 */
package app.climate4

import device.Device
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import app.actions3.ClimateParams
import app.actions3.ClimateParamsCopy
import app.actions3.ParamsData

/** Mode 0 forwards a fresh load, any other mode forwards the heating flow of the given device. */
private class ModeSwitchCollector(private val mode: Int, private val owner: ClimateScreenViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        collector.emitAll(
            when (mode) {
                // Each call starts a new non-forced load, and the incoming value is ignored.
                0 -> owner.loadUseCase.load(
                    ParamsData(
                        force = false
                    )
                )
                else -> {
                    // A value that is not a Device throws ClassCastException here.
                    val device = value as Device
                    // The heater source is read from the current state on each call, so changing
                    // it affects only the next value.
                    when ((owner.getState() as ClimateScreenState2).heaterSource) {
                        HeaterSource.Fuel -> owner.fuelHeaterStore.observeFuelHeating(ClimateParamsCopy(device, owner.requestSource))
                        else -> owner.heaterStore.observeHeating(ClimateParams(device, owner.requestSource))
                    }
                }
            }
        )
    }
}
