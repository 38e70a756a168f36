package departure

import app.measure.Percentage
import app.timer2.ChargingTime
import app.timer2.Timer2
import app.timer2.TimerId

/**
 * One departure timer; charging target and preferred times are optional.
 */
data class DepartureTimer(
    val index: Int,
    val isEnabled: Boolean,
    val isChargingEnabled: Boolean,
    val isAirConditioningEnabled: Boolean,
    val targetChargedState: Percentage?,
    val preferredChargingTimes: List<ChargingTime>?,
    val timer: Timer2
) {
    /**
     * Copied from the wrapped timer once at construction, so it always matches timer.id.
     */
    val timerId: TimerId = TimerId(timer.id)

    /** The timer's schedule as the departure API names it. */
    class Timer private constructor() {
        /** A timer that runs once (on one day) or every week on its days; see app.departure's Timer2.type. */
        enum class Type {
            OneOff,
            Recurring,
        }
    }
}
