package vehicle.state

/** The MLB machines' multi-touch guard, under the name the drive controller (app.drive.DriveState) imports. */
typealias MultiTouchVehicleState = resume.ResumableStateHolder
