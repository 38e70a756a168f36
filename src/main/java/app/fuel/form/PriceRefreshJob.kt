package app.fuel.form

import V.V_2

import W.L0_2

import X.Z_2

import u0.a0_2

import app.resources2.FeedbackState

class PriceRefreshJob constructor(
    private val state: FeedbackState,
    private val scrollState: L0_2,
    private val valueSink: a0_2
) {

    suspend fun run() {
        // Nothing is scrolled unless the state asks for it, and then the call suspends until the
        // scroll ends.
        if (state.shouldScroll) {
            // The target is truncated to an int, so a target of 120.7 scrolls to 120.
            val target = valueSink.e().toInt()
            // Scrolls by the distance between the current position and the target.
            Z_2.c(
                scrollState,
                (target - scrollState.a.e()).toFloat(),
                V_2(null, 7)
            )
        }
    }

}
