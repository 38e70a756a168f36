package app.poi

// The POI detail view model's names for the detail rows its neighbours already declare.

/** One charging point of a connector row: its id (the row's name) and its availability text. */
typealias ChargingPointState = ChargingPoint

/** The availability text of a charging point. */
val ChargingPoint.statusText: String
    get() = status
