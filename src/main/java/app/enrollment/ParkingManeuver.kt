package app.enrollment

/**
 * The enrollment use case's platform step, as its definition builds it: the action that sends the
 * enrollment event to the state handler.
 */
typealias ParkingManeuver = SendEventAction
