package app.parking2

/** The parking setting's holder as di5 resolves it for CastedValueGetter. */
typealias ParkingSettingsState = BraveLinState
