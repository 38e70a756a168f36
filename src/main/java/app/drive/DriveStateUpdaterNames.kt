package app.drive

/*
 * The listener updates the drive controller (DriveState) dispatches, under the names it gives them: each writes one
 * of its values into the registered holders (case 1 and 2: the overlay's app.flow.holder.OverlayViewModel), as the
 * other drive presenters' updaters do: the parking mode (setStatus), the parking request (setPendingCommand), the
 * pause reason (setLastResult) and the manoeuvre's progress (setProgress).
 */

typealias MessagesDependencies = StateUpdater

typealias ErrorCallbackTask = ValueUpdater

typealias CarStatus = ModeUpdater

typealias BraveLinState = StatusUpdater
