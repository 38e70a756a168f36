package widget

import android.content.Context
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import kotlin.reflect.KClass
import app.widget.WidgetWorkerConfig

/**
 * Keeps the home-screen widgets current from the app: their status is refreshed when the app
 * starts with widgets placed and when the app is opened from a widget.
 */
class WidgetActionHandler(private val context: Context) {

    suspend fun updateWidgets(
        glanceManager: GlanceAppWidgetManager,
        widget: KClass<out GlanceAppWidget>,
        workManager: WorkManager,
    ) {
        // Nothing to refresh while no widget of this kind is on the home screen.
        if (glanceManager.getGlanceIds(widget.java).isNotEmpty()) {
            refresh(workManager)
        }
    }

    suspend fun onWidgetOpened() {
        refresh(WorkManager.getInstance(context))
    }

    private fun refresh(workManager: WorkManager) {
        // REPLACE drops a refresh that has not run yet in favour of this newer one.
        workManager.enqueueUniqueWork(REFRESH_WORK, ExistingWorkPolicy.REPLACE, WidgetWorkerConfig.refreshRequest)
    }

    private companion object {
        const val REFRESH_WORK = "widget_refresh"
    }
}
