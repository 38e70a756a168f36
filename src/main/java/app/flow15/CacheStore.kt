package app.flow15

/** The fuel price screens' cache: one data source per fuel type, with the chosen sorting and filter. */
typealias CacheStore = app.charging10.ChargingSessionCache
