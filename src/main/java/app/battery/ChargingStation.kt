package app.battery

/** The wallbox (multicharge) charging station the profile's wallbox overview maps: [app.kola.models.ChargingStation]. */
typealias ChargingStation = app.kola.models.ChargingStation
