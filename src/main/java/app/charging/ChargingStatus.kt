package app.charging

/** A wallbox's charging state, as the backend reports it: [app.kola.models.ChargingStatus]. */
typealias ChargingStatus = app.kola.models.ChargingStatus
