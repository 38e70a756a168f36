/*
 * Passes each event from the holder's manager to a DispatchingCollector2 given the holder and the
 * activity passed in.
 */
package permission2

import androidx.activity.ComponentActivity
import app.poi.DispatchingCollector2

class PermissionRequestCollector(private val handler: ActivityHolder, private val request: ComponentActivity) {
    suspend fun collect() {
        handler.manager.eventFlow.collect(DispatchingCollector2(15, handler, request))
    }
}
