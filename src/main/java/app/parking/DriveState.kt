package app.parking

/**
 * The parking scenario (one enum for every name the app gives it).
 */
typealias DriveState = drive.DriveState
