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
}
