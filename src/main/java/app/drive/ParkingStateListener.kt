package app.drive

import app.sensors.SensorState
import parking.ParkingValues
import scenario.ScenarioStateBase
import states.VehicleState

/**
 * What a parking screen's presenter takes: the scenario state, the vehicle state and the command
 * state that the parking machine enters, and the values that the car reports.
 */
interface ParkingStateListener {
    fun onStateChanged(newState: ScenarioStateBase)

    fun onEvent(newState: VehicleState)

    fun onAction(newState: SensorState)

    fun onValuesChanged(values: ParkingValues)
}
