/*
 * Builds one shared OneTimeWorkRequest for LocalWidgetWorker when the companion is first
 * initialized, so every use reuses the same request object and its settings.
 */
package app.widget

import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import cz.beldavik.prinenix.feature.widget.system.LocalWidgetWorker
import kotlin.time.Duration.Companion.seconds
import kotlin.time.toJavaDuration

public abstract class WidgetWorkerConfig private constructor() {
    internal companion object {
        public val refreshRequest: OneTimeWorkRequest

        // Static initializer
        init {
            val builder = OneTimeWorkRequest.Builder(LocalWidgetWorker::class.java)

            val widgetCriteria = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            builder.setConstraints(widgetCriteria)

            // The worker runs only with a connected network, and not earlier than 10 seconds after
            // it is enqueued.
            val interval = 10.seconds.toJavaDuration()
            builder.setInitialDelay(interval)

            refreshRequest = builder.build()
        }
    }
}
