package app.action4

/**
 * The navigator as the vehicle to-do detail action receives it from Koin (di12's ModuleDefinitions 20):
 * VehicleTodoDetailAction holds it as a CustomDriveAvailability and casts it back to the Navigator to open the
 * to-do detail.
 */
typealias TodoStorage = app.messages.CustomDriveAvailability
