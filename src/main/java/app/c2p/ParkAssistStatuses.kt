package app.c2p

// Status values of the remote park-assist messages between car and phone. Each is sent as its
// ordinal; the ones that byCode lists are read back through it.

/**
 * Progress of the remote park-assist function as the car reports it (the awakening state of the high-priority message).
 */
enum class EngineState {
    INIT,
    STARTING_UP,
    READY_TO_START,
    ENGINE_READY_TO_START,
    ENGINE_START_REQUESTED,
    IN_PROGRESS,
    PAUSED,
    CUSTOM_DRIVE,
    ABORTED_RESUMING_POSSIBLE,
    ABORTED_RESUMING_NOT_POSSIBLE,
    FINISHED,
}

/**
 * The manoeuvre that the car runs: parking in or out.
 */
enum class ParkingManeuverActiveStatus {
    INIT,
    PARKIN,
    PARKOUT,
    UNDEFINED,
    ;

    companion object {
        /** The value sent as each code (its ordinal). */
        @JvmField
        val byCode: Map<Short, ParkingManeuverActiveStatus> = entries.associateBy { it.ordinal.toShort() }
    }
}

/**
 * The direction in which the car moves into or out of the space.
 */
enum class ParkingDirectionActiveStatus {
    INIT,
    FORWARD,
    BACKWARD,
    ;

    companion object {
        /** The value sent as each code (its ordinal). */
        @JvmField
        val byCode: Map<Short, ParkingDirectionActiveStatus> = entries.associateBy { it.ordinal.toShort() }
    }
}

/**
 * The kind of parking space: parallel or perpendicular.
 */
enum class ParkingScenarioActiveStatus {
    INIT,
    PARALLEL,
    PERPENDICULAR,
    ;

    companion object {
        /** The value sent as each code (its ordinal). */
        @JvmField
        val byCode: Map<Short, ParkingScenarioActiveStatus> = entries.associateBy { it.ordinal.toShort() }
    }
}

/**
 * On which side the parking space is.
 */
enum class ParkingSideActiveStatus {
    INIT,
    LEFT,
    RIGHT,
    STRAIGHT,
    ;

    companion object {
        /** The value sent as each code (its ordinal). */
        @JvmField
        val byCode: Map<Short, ParkingSideActiveStatus> = entries.associateBy { it.ordinal.toShort() }
    }
}

/**
 * Which park-assist functions the car offers right now.
 */
enum class FunctionAvailabilityStatus {
    NOT_AVAILABLE,
    PARKING_IN,
    PARKING_OUT,
}

/**
 * The car's answer to a function request.
 */
enum class FunctionResponseStatus {
    INIT,
    RUNNING,
}

/**
 * Progress of the touch (dead man's switch) check that the car asks the phone for.
 */
enum class TouchDiagnosisResponseStatus {
    INIT,
    ACTION_NOT_STARTED,
    ACTION_STARTED,
    CHECK_REQUIRED,
    CHECK_OK,
    CHECK_ALREADY_PASSED,
    ;

    companion object {
        /** The value sent as each code (its ordinal). */
        @JvmField
        val byCode: Map<Short, TouchDiagnosisResponseStatus> = entries.associateBy { it.ordinal.toShort() }
    }
}

/**
 * What the user asks the car to do through the phone.
 */
enum class UserCommandStatus {
    STOP,
    DRIVE_1,
    DRIVE_2,
    CUSTOM_FINISH,
    ;

    companion object {
        /** The value sent as each code (its ordinal). */
        @JvmField
        val byCode: Map<Short, UserCommandStatus> = entries.associateBy { it.ordinal.toShort() }
    }
}

/**
 * Where the car detects the phone's key: not at all, in front, behind or both.
 */
enum class DetectionStatus {
    NON_DETECTED,
    FRONT,
    REAR,
    FRONT_AND_REAR,
}

/**
 * State of the car's connection to the phone's key.
 */
enum class ConnectionState2 {
    INIT,
    DISCONNECTED,
    CONNECTING,
    CONNECTED,
    DISCONNECTING,
    PRESENT,
    ON,
    KEY_OUT_OF_RANGE,
    KEY_INVALID,
    ERROR,
    UNDEFINED_1,
}

/**
 * The gear selector position that the car reports.
 */
enum class LocationStatus {
    INIT,
    P,
    R,
    N,
    D,
    S,
    TIPPING_D,
    TIPPING_S,
    EFFICIENCY,
    IN_BETWEEN,
    ERROR,
    UNDEFINED_1,
    UNDEFINED_2,
    UNDEFINED_3,
    UNDEFINED_4,
    UNDEFINED_5,
}

/**
 * Why the car stopped or refuses the park-assist function (the stopping reason of the high-priority message).
 */
enum class ErrorType {
    NO_ERROR,
    CLEAR,
    MALFUNCTION,
    FUNCTION_NOT_AVAILABLE,
    TIMEOUT,
    OBSTACLE_DETECTED,
    TRAFFIC_DETECTED,
    TRAILER_DETECTED,
    INTERACTION_DETECTED,
    DOORS_AND_FLAPS,
    GARAGE_DOOR_OPEN,
    KEY_OUT_OF_RANGE,
    KEY_INSIDE_INTERIOR,
    KEY_SWITCH_OPERATED,
    MULTIPEL_KEYS_DETECTED,
    RECEPTION_OBSTRUCTED,
    PP_LOSS_POS_OK,
    PP_ERROR_KEY_AUTHORIZER,
    PARKING_SPACE_TOO_SMALL,
    SHUNTING_AREA_TOO_SMALL,
    ROUTE_NOT_TRAINED,
    MAX_MOVES_REACHED,
    MAX_DISTANCE_REACHED,
    NO_CONTINUATION_OF_THE_JOURNEY,
    OFF_ROAD_ACTIVE,
    COUNTRY_NOT_ALLOWED,
    CHARGING_PLUG_PLUGGED,
    CHARGE_LEVEL_LOW,
    AIR_SUSPENSION_HEIGHT_NIO,
    INTRUSION_VEHICLE_SYSTEM,
    TERMINATION_BY_GWSM,
    TERMINATION_ESC_INTERVENTION,
    TERMINATION_TSK_GRADIENT,
    TERMINATION_INCREASED_DRIVING_RESISTANCE,
    STANDBY_INCREASED_DRIVING_RESISTANCE,
    KAB_VOKO_VKM_ON,
    KAB_VOKO_VKM_OFF,
}
