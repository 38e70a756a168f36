package app.fuel.form

import androidx.compose.animation.core.spring
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy
import app.resources2.FeedbackState

/**
 * The bug report form's scroll (what [PriceRefreshJob] does on the made-up names): when the state asks for it
 * ([FeedbackState.shouldScroll]) the form scrolls, animated, to [currentContentHeight] (the measured height of the
 * content above the send action, truncated to whole pixels); the call suspends until the scroll ends.
 */
object FeedbackScroll {
    suspend fun run(state: FeedbackState, scrollState: ScrollState, currentContentHeight: Float) {
        if (state.shouldScroll) {
            val target = currentContentHeight.toInt()
            scrollState.animateScrollBy((target - scrollState.value).toFloat(), spring())
        }
    }
}
