/*
 * Writes the current time into the state about once per second until the coroutine is cancelled.
 */
package app.battery

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import java.time.OffsetDateTime

suspend fun updateTime(timeState: MutableState<OffsetDateTime>) {
    while (true) {
        timeState.value = OffsetDateTime.now()
        delay(1000)
    }
}
