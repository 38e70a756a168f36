/*
 * Sets the visibility state to true after a one-second delay; cancelling during the delay leaves
 * it unchanged.
 */
package app.ui5

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

internal class DelayedVisibilityCoroutine(
    private val visibility: MutableState<Boolean>,
) {
    internal suspend fun run() {
        val delay1s = 1000.milliseconds
        delay(delay1s)
        visibility.value = true
    }
}
