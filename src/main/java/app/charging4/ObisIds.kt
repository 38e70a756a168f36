package app.charging4

/** The charging setting kinds under the name that the charging settings screen uses. */
typealias ObisIds = app.charging3.ChargingDataKind
