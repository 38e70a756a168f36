package app.charging

/** A public charging session (app.charging.session.ChargingSession) under the name the map's POI detail imports. */
typealias ChargingSession = app.charging.session.ChargingSession
