package app.stop

/** Whether the car detects an obstacle (the park-assist messages' detection state), as the stopping-reason check names it. */
typealias DetectionStatus = app.parking.message.DetectionState

/** The car's view of the phone's key (the park-assist messages' key state), as the stopping-reason check names it. */
typealias KeyStatus = app.parking.message.DriveState
