package app.c2p

/**
 * The maneuver state that a car side sends to the phone: the car-to-phone normal priority maneuver
 * info message (the simulated car of app.p2c2.P2CController keeps its last one as `touchState`).
 */
typealias ManeuverStateMessage = NormalPrioManeuverInfoMessage
