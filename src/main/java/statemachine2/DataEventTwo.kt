package statemachine2

/**
 * Carries an arbitrary payload; equality is inherited from Event, not payload-based.
 */
public class DataEventTwo(val payload: Any): Event() {
    /**
     * A maneuver report of the car (its C2PNormalPrioManeuverInfoMessagePPE, the status that the session posts as
     * a [DataEventTwo]) as the planner reads it: [getRenderConfig] gives the maneuver shown, its direction and
     * side ([ManeuverConfig.status]) and its kind ([ManeuverConfig.type]).
     */
    public class Info(public val message: app.parking.trajectory.NormalPrioManeuverInfoMessage) {
        public fun getRenderConfig(): ManeuverConfig =
            ManeuverConfig(message.parkingManeuverDirectionSideStatus, message.parkingManeuverType)
    }

    /** The maneuver that a [Info] report shows: direction and side, and kind. */
    public data class ManeuverConfig(
        public val status: app.parking.trajectory.ParkingManeuverDirectionSideStatus,
        public val type: app.parking.trajectory.ParkingManeuverType,
    )
}
