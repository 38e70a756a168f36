package manuals

/**
 * The manuals screen's view model: the vehicle how-to view model that Koin registers (di4
 * ViewModelFactory arm 4 in modules5 DiDefinitionLambda), whose state is the screen's state.
 */
typealias ManualsViewModel = app.viewmodel2.PlayerViewModel

/** The manuals screen's state: the Java composables cast it to app.viewmodel2.VehicleState. */
typealias ManualsState = app.viewmodel2.VehicleState
