package app.ui10

import app.parking.trajectory.StoppingReasonStatus
import parking.WarningReason

/**
 * The warning a PPE stopping reason shows: the same-named [WarningReason]; NO_REASON, and reasons that are no
 * warning (the user stopping the car, drive unavailable), yield null.
 */
fun StoppingReasonStatus.toWarningReason(): WarningReason? =
    WarningReason.entries.firstOrNull { it.name == name }
