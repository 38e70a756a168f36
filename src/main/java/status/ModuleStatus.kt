package status

/** The app's status posted to the car connection, as the vehicle module's connection names it. */
typealias ModuleStatus = app.alerts.AppStatus
