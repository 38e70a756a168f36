package platform

/** The car connection's debug settings as the vehicle module's connection (tordelin.connection.VehicleLink) names them. */
typealias DebugConfig = debug.DebugConnectionConfig

/**
 * The car's platform as the vehicle module's connection detects it from the static info response: the park assist
 * protocol version (BaseCarConnection.createPiloPaVersion), which the connection manager receives.
 */
typealias VehiclePlatform = car.version.PiloPaVersion
