package app.charging4

/**
 * The charged level that ChargeLimitViewModel2 builds: the battery card's level text and range
 * (the same class as [BatteryLevel]).
 */
typealias ChargedLevel = BatteryLevel
