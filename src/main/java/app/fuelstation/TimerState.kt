package app.fuelstation

import app.state5.ErrorInfo
import app.state5.Listener

data class TimerState(
    val timer: String,
    val pumpNumber: String?,
    val fuelName: String?,
    val timeIsExpired: Boolean,
    val error: ErrorInfo?
) : Listener {

    /**
     * Hand-written; keep in step with the constructor fields so logs show every value.
     */
    override fun toString(): String =
        "State(timer=$timer, pumpNumber=$pumpNumber, fuelName=$fuelName, timeIsExpired=$timeIsExpired, error=$error)"

    companion object {
        /**
         * The copy as LoadPaymentLambda calls it: a field whose bit is set in [mask] (bit i = field i) keeps the
         * state's own value; the error is always kept.
         */
        @JvmStatic
        fun copy(state: TimerState, timer: String?, pumpNumber: String?, fuelName: String?, timeIsExpired: Boolean, mask: Int) =
            state.copy(
                timer = if (mask and 1 != 0) state.timer else timer!!,
                pumpNumber = if (mask and 2 != 0) state.pumpNumber else pumpNumber,
                fuelName = if (mask and 4 != 0) state.fuelName else fuelName,
                timeIsExpired = if (mask and 8 != 0) state.timeIsExpired else timeIsExpired,
            )
    }
}
