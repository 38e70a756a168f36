/*
 * Waits one second, then runs an ActivityRecreator for the host on the CoroutineConfig.tracer
 * context; cancelling during the wait skips the recreation.
 */
package app.polling

import app.activity.ActivityHost
import app.dispatch3.CoroutineConfig
import app.screens2.DurationUtils
import app.timing.TemporalUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class DelayedRunner(
    private val owner: ActivityHost
) {

    suspend fun run() {
        delay(DurationUtils.toMillis(1, TemporalUnit.SECONDS))
        withContext(CoroutineConfig.tracer) {
            ActivityRecreator(owner).run()
        }
    }
}
