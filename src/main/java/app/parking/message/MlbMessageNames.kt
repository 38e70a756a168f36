package app.parking.message

/*
 * The names the MLB connection (C2PCommunicating), its message holders (MLBMessages, MLBCarData) and
 * the screens' readers (VehicleActionsKt) give the MLB messages of this package.
 */

/** The phone's cyclic high-priority message to an MLB car (touch, alive counter, command). */
typealias HighPrioMessage2 = P2CHighPrioMessageMLB

/** The phone's normal-priority message to an MLB car (chosen side, scenario, direction, maneuver). */
typealias NormalPrioMessage = P2CNormalPrioMessageMLB

/** The MLB car's trajectory message (35 bytes). */
typealias NormalPrioTrajectoryInfoMessage = C2PNormalPrioTrajectoryInfoMLB

/** The car's vehicle data response (141 bytes: versions and equipment flags), same fields as the PPE one. */
typealias StateExtras = app.parking.trajectory.C2PVehicleDataResponseMessage
