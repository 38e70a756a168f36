package monitoring

import android.app.Activity
import android.app.Application
import android.os.Bundle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import logs.log

/**
 * Watches the activities of the application from the moment it is built: every lifecycle step is
 * written to the log, and [inForeground] tells whether any activity is started.
 */
class MonitoringService(application: Application) : Application.ActivityLifecycleCallbacks {
    private var startedActivities = 0
    private val foreground = MutableStateFlow(false)
    val inForeground: StateFlow<Boolean> = foreground.asStateFlow()

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        log { "${activity.javaClass.simpleName} created" }
    }

    override fun onActivityStarted(activity: Activity) {
        startedActivities++
        foreground.value = true
        log { "${activity.javaClass.simpleName} started" }
    }

    override fun onActivityResumed(activity: Activity) {
        log { "${activity.javaClass.simpleName} resumed" }
    }

    override fun onActivityPaused(activity: Activity) {
        log { "${activity.javaClass.simpleName} paused" }
    }

    override fun onActivityStopped(activity: Activity) {
        startedActivities--
        // The app counts as in the background only once its last started activity stops.
        foreground.value = startedActivities > 0
        log { "${activity.javaClass.simpleName} stopped" }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) {
        log { "${activity.javaClass.simpleName} destroyed" }
    }
}
