package meb.state

/** The MEB machines' multi-touch guard, under the name the drive controller (app.drive.DriveState) imports. */
typealias MultiTouchScenarioState = app.drive.multitouch.MultiTouchState
