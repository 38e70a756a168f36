package sensor

/** The PPE machines' multi-touch state (the park-assist function machine's, "Park = multi-touch"), under the name the drive presenters import. */
typealias MultiTouchSensorState = app.modules3.ParkFunctionState
