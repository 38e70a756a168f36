package parkingmodel

/** Which way the car steers during a manoeuvre. */
enum class DriveDirection { INIT, LEFT, RIGHT, STRAIGHT }

/** The manoeuvre the car drives. */
enum class DriveMode { INIT, BASIC, GARAGE, CUSTOM_DRIVE, PARALLEL, PERPENDICULAR, TPA_OR_AAA }

/** The gear the car is in. */
enum class DriveGear { INIT, FORWARD, BACKWARD }

/** Whether the car parks in or out. */
enum class ParkingDirection { INIT, PARKING_IN, PARKING_OUT }

/** Which way the car moves. */
enum class Direction { FORWARD, BACKWARD }

/** What the car reports it is doing during a remote manoeuvre: steering direction, manoeuvre and gear. */
data class DriveState(val direction: DriveDirection, val mode: DriveMode, val gear: DriveGear) {
    companion object {
        fun of(direction: DriveDirection, mode: DriveMode, gear: DriveGear): DriveState = DriveState(direction, mode, gear)

        /** From the parking screens' enums (gear first), matched by constant name. */
        fun from(gear: parking.DriveGear, direction: parking.DriveDirection, mode: parking.DriveMode): DriveState =
            DriveState(DriveDirection.valueOf(direction.name), DriveMode.valueOf(mode.name), DriveGear.valueOf(gear.name))

        /** From the parking status enums (gear first), matched by constant name. */
        fun of(gear: app.parking.status.DriveGear, direction: app.parking.status.DriveDirection, mode: app.parking.status.DriveMode): DriveState =
            DriveState(DriveDirection.valueOf(direction.name), DriveMode.valueOf(mode.name), DriveGear.valueOf(gear.name))
    }
}
