package app.climate4

/** The climate screens' handlers that report errors through `connectionMonitor` name the heater view model so. */
typealias ClimateStateViewModel = HeaterViewModel
