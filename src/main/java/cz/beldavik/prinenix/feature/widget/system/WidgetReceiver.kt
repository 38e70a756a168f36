/*
 * Glance widget receiver that starts and stops the background refresh. Each onUpdate enqueues
 * LocalWidgetWorker as unique periodic work under one tag, every 30 minutes and only while a
 * network is connected. onDisabled cancels that same tag and, on a background scope, calls handle
 * on a lazily resolved dependency.
 */
package cz.beldavik.prinenix.feature.widget.system

import android.appwidget.AppWidgetManager
import android.content.Context
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import app.dispatch3.DefaultScope
import app.fueling.KoinDependencyProvider
import app.payment.flow.DetailsFetchStep
import app.widget.StatusWidgetContent
import java.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlin.time.toJavaDuration
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

class WidgetReceiver :
    GlanceAppWidgetReceiver(), KoinComponent {
    /**
     * Resolved only on first access, which happens in onDisabled; synchronized mode guards
     * concurrent first access.
     */
    private val lazyWidgetComponent = lazy(LazyThreadSafetyMode.SYNCHRONIZED, KoinDependencyProvider(this, 6))

    override val glanceAppWidget = StatusWidgetContent()

    override fun onDisabled(context: Context) {
        // The launch is not awaited, so the work is cancelled without waiting for the handle call.
        DefaultScope.instance.launch {
            (lazyWidgetComponent.value as DetailsFetchStep).handle(Unit)
        }
        val workManager = WorkManager.getInstance(context)
        workManager.cancelUniqueWork(TAG)
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        val workManager = WorkManager.getInstance(context)
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        val request = PeriodicWorkRequest.Builder(
            LocalWidgetWorker::class.java,
            repeatInterval,
        )
            .setConstraints(constraints)
            .build()
        // KEEP leaves an already scheduled chain untouched, so repeated onUpdate broadcasts do not
        // restart the 30-minute timer.
        workManager.enqueueUniquePeriodicWork(
            TAG,
            ExistingPeriodicWorkPolicy.KEEP,
            request,
        )
    }

    companion object {
        /**
         * Enqueueing and cancelling both use this one name, which ties them together.
         */
        private const val TAG = "widget_worker"

        /**
         * Thirty minutes sits above WorkManager's 15-minute minimum for periodic work.
         */
        private val repeatInterval: Duration = 30.minutes.toJavaDuration()
    }
}
