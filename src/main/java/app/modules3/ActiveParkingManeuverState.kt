/*
 * Models an active parking maneuver as a state that holds the maneuver direction and a set of
 * parking-finished values, and sends those values to converter when the state is entered. Equality
 * and hashing use both the maneuver and the current values.
 */
package app.modules3

import statemachine.StateMachine
import app.sensors.BaseState
import parking.ParkingDirection

class ActiveParkingManeuverState(
    val parkingManeuver: ParkingDirection,
    values: PpeParkingFinishedStateValues = PpeParkingFinishedStateValues(
        isParkingProcessActive = true
    )
): BaseState() {
    private val transitions = StateConfigProvider()
    override val stateMachine: StateMachine get() = transitions

    private val eventHandler = this::parkingManeuverAction
    override val onStep get() = eventHandler

    /**
     * Because values is mutable, reassigning it changes the results of equals and hashCode, and
     * onEntry sends whatever values are set at that moment.
     */
    var values = values
    override fun onEntry() {
        converter?.updateValues(values)
    }

    override fun equals(other: Any?) = other is ActiveParkingManeuverState &&
            other.parkingManeuver == parkingManeuver && other.values == values

    override fun hashCode() = 31 * (31 * super.hashCode() + parkingManeuver.hashCode()) + values.hashCode()

    override fun toString(): String = "${this::class.simpleName}(" +
            "activeParkingManeuver: ${parkingManeuver.name}, values: $values)"
}
