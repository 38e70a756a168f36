package app.vehicle.events2

import states.VehicleState

// The park-assist manoeuvre's states as app.drive's controllers tell them apart (by type only): DriveState names them
// ParkingIdleState ... ParkingHaltedState, DriveCorrectionController names the same states ReadyState,
// ParkingRequestedState/ParkingRunningState, UndoingRequestedState/UndoingRunningState and PausedState (the three
// pauses). Both treat them alike: idle/ready allows a manoeuvre, starting/requested and active/running are parking,
// the undo pair undoing, the pauses pause parking. The machine that enters them is not in the tree, so each state is
// abstract here (its transitions, specProvider, come with that machine).

/** A state of the park-assist manoeuvre. */
sealed class ParkAssistState : VehicleState()

/** No manoeuvre runs; one can start (DriveCorrectionController's ReadyState). */
abstract class ParkingIdleState : ParkAssistState()

/** Parking was requested and is starting (ParkingRequestedState). */
abstract class ParkingStartingState : ParkAssistState()

/** The car is parking (ParkingRunningState). */
abstract class ParkingActiveState : ParkAssistState()

/** The manoeuvre is paused, whichever way (DriveCorrectionController's PausedState covers all three). */
sealed class PausedState : ParkAssistState()

/** Paused by the driver. */
abstract class ParkingPausedState : PausedState()

/** Suspended by the car. */
abstract class ParkingSuspendedState : PausedState()

/** Paused, the pause held (the only pause DriveState marks as paused). */
abstract class ParkingPauseRetainedState : PausedState()

/** Undoing was requested and is starting (UndoingRequestedState). */
abstract class UndoingStartState : ParkAssistState()

/** The car is undoing the manoeuvre (UndoingRunningState). */
abstract class UndoingState : ParkAssistState()

/** The manoeuvre was halted: no manoeuvre can go on, the engine is off. */
abstract class ParkingHaltedState : ParkAssistState()

typealias ReadyState = ParkingIdleState
typealias ParkingRequestedState = ParkingStartingState
typealias ParkingRunningState = ParkingActiveState
typealias UndoingRequestedState = UndoingStartState
typealias UndoingRunningState = UndoingState
