/*
 * Shows a slider at once and hides it after a delay, keeping at most one pending hide job per
 * instance in the given coroutine scope.
 */
package app.textfield

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class SliderVisibility(
    private val sliderVisible: MutableState<Boolean>,
    private val scope: CoroutineScope,
) {
    private var hideJob: Job? = null

    fun show() {
        // Cancels any pending hide so it cannot clear the flag right after the slider is shown.
        hideJob?.cancel(null)
        hideJob = null
        sliderVisible.value = true
    }

    // Hides the slider after 500 ms unless show() cancels the pending job first.
    fun scheduleHide() {
        // A hide already pending is not restarted, so repeated calls keep the first 500 ms
        // deadline.
        if (hideJob != null) return
        hideJob = scope.launch {
            delay(500L)
            if (isActive) {
                sliderVisible.value = false
                hideJob = null
            }
        }
    }
}
