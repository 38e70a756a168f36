package app.vehicle.events2

import statemachine2.Event

// The inputs that the park-assist dispatcher (app.module.ModuleLambda kind 18) makes of the car data
// and the user's commands: none carries data; like every Event, two of the same class are equal.

/** The car reports that the manoeuvre can no longer be reversed. */
class ReversibleEvent : Event()

/** The car reports the function in progress. */
class InProgressEvent : Event()

/** The user gave the start command. */
class StartCommandEvent : Event()

/** The user gave the stop command. */
class StopCommandEvent : Event()
