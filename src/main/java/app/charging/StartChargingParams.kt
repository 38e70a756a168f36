package app.charging

/** The start-charging parameters (charging.StartChargingParams) under the name the map screens import. */
typealias StartChargingParams = charging.StartChargingParams
