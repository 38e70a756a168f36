package app.climate4

import app.state5.Listener
import app.timer2.Timer2

/**
 * The climate plans card of the thermostat screen: whether it shows ([isVisible]), whether its
 * switches are disabled ([plansDisabled]) and its plan cards. Read by PlanScreens and the
 * thermostat screen, built by TimerMappers and copied by the plan toggles.
 */
data class PlanListState(
    val isVisible: Boolean = false,
    val plansDisabled: Boolean = false,
    @JvmField val plans: List<PlanCard> = emptyList(),
    // The timers the cards were built from (TimerMappers.toTimerItems); the plan toggles send
    // them back with one timer changed.
    val planning: List<Timer2> = emptyList(),
) : Listener {
    companion object {
        /**
         * The copy that Java callers make with a mask: a set bit keeps that field of [state]
         * (bit 0 isVisible, bit 1 plansDisabled, bit 2 plans), a clear bit takes the argument;
         * [planning] (bit 3) is always kept, as every caller sets that bit.
         */
        @JvmStatic
        fun copy(
            state: PlanListState,
            isVisible: Boolean,
            plansDisabled: Boolean,
            plans: List<PlanCard>,
            mask: Int,
        ): PlanListState = PlanListState(
            if (mask and 1 != 0) state.isVisible else isVisible,
            if (mask and 2 != 0) state.plansDisabled else plansDisabled,
            if (mask and 4 != 0) state.plans else plans,
            state.planning,
        )
    }
}
