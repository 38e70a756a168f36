package seatsettings

/** The seat heating screen's view model. */
typealias CarSeatsViewModel = app.climate4.SettingsViewModel
