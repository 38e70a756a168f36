package charging

// The charging settings enums of app.charging9 under the names that the settings mappers and
// screens import from this package.

typealias AutoUnlockPlug = app.charging9.AutoUnlockPlug
typealias ChargingCurrent = app.charging9.ChargingCurrent
typealias ChargingMode = app.charging9.ChargeMode

/** The charging backend API (bff v1) under the name that its Retrofit factory imports from here. */
typealias GarriVia = cz.prinenix.api.bff.v1.GarriVia
