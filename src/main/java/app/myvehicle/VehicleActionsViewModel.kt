package app.myvehicle

/**
 * The my-vehicle screen's quick actions (app.screens2.VehicleActionsKt's ParkingScreen) are the vehicle control
 * view model's: honk and flash, the running parking session and sharing the parked position. The screen reads its
 * state as [VehicleActionsState] through [actionsState].
 */
typealias VehicleActionsViewModel = app.vehicle12.VehicleControlViewModel
