package auth

import app.di.modules5.FiveAction
import app.di.modules5.FlagAction
import app.di.modules5.ZeroAction
import app.rules.userActionOf
import parking.ParkingCommand
import statemachine2.DataEventThree
import statemachine2.Event

/**
 * A merged one-argument lambda over a captured flag and owner, chosen by [kind]. Its one built kind is 2, the
 * transitions of the parking machine's paused-parking state (app.di.modules5.FlagAction): the user's start of parking
 * goes back to parking, into the drive-2 parking state (ActionSetA, that is FiveAction) when [flag] is set, else the plain parking state
 * (ZeroAction); any other event keeps the state (null). No other kind is built by any caller: they throw.
 */
class AuthLambda(
    @JvmField val flag: Boolean,
    @JvmField val owner: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (kind) {
        2 -> {
            val event = arg as Event
            @Suppress("UNUSED_VARIABLE") val state = owner as FlagAction
            if (event is DataEventThree && userActionOf(event) == ParkingCommand.DRIVE_START_PARKING) {
                if (flag) FiveAction() else ZeroAction()
            } else {
                null
            }
        }
        else -> throw IllegalStateException("AuthLambda kind $kind is built by no caller")
    }
}
