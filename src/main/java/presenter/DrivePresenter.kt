package presenter

/**
 * The overlay's drive session (app.flow.holder.OverlayViewModel.secondarySession): the drive controller, which
 * app.drive.ui.ParkingCommandRunner reads from the same field as app.drive.DriveState.
 */
typealias DrivePresenter = app.drive.DriveState
