package app.fuel.form

import androidx.compose.animation.core.spring
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf

import app.resources2.FeedbackState

class PriceRefreshJob constructor(
    private val state: FeedbackState,
    private val scrollState: ScrollState,
    private val valueSink: MutableFloatState
) {

    suspend fun run() {
        // Nothing is scrolled unless the state asks for it, and then the call suspends until the
        // scroll ends.
        if (state.shouldScroll) {
            // The target is truncated to an int, so a target of 120.7 scrolls to 120.
            val target = valueSink.floatValue.toInt()
            // Scrolls by the distance between the current position and the target.
            scrollState.animateScrollBy(
                (target - scrollState.value).toFloat(),
                spring()
            )
        }
    }

    companion object {
        /**
         * The bug report form's call: scrolls, animated, to [currentContentHeight] (the measured height of the
         * content above the send action) when [state] asks for it; suspends until the scroll ends.
         */
        suspend fun run(state: FeedbackState, scrollState: ScrollState, currentContentHeight: Float) {
            PriceRefreshJob(state, scrollState, mutableFloatStateOf(currentContentHeight)).run()
        }
    }

}
