package presenter

/** The park-assist drive screen's controller (ParkingState.DRIVE), as OverlayViewModel names it. */
typealias DrivePresenter = app.drive.DriveState
