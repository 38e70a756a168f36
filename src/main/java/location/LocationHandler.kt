package location

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.location.EnabledFlowCollector
import app.location.LocationCheckTask
import app.location.LocationFlowCollector
import app.location.LocationUpdatesManager
import app.location.ProviderFlowCollector
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job

/**
 * The activity's location handler is the app's location updates manager; the members below give
 * the activity's names for the manager's own.
 */
typealias LocationHandler = LocationUpdatesManager

@Suppress("UNCHECKED_CAST")
var LocationHandler.activityReference: WeakReference<AppCompatActivity>?
    get() = contextRef as WeakReference<AppCompatActivity>?
    set(value) {
        contextRef = value as WeakReference<Context>?
    }

var LocationHandler.locationJob: Job?
    get() = job
    set(value) {
        job = value
    }

/** Set while the location availability check is scheduled. */
val LocationHandler.isTimerScheduled: AtomicBoolean
    get() = timerStarted

var LocationHandler.timerTask: LocationCheckTask?
    get() = locationCheckTask
    set(value) {
        locationCheckTask = value
    }

/** Starts and stops the fused location updates on the commands of the manager's state. */
suspend fun LocationHandler.observeLocationRequests() = EnabledFlowCollector(this)()

/** Checks the location settings whenever the manager's state asks, resolving them in [activity]. */
suspend fun LocationHandler.observeLocationSettings(activity: AppCompatActivity) = ProviderFlowCollector(this, activity)()

/** Runs the location availability check while the location permission is granted, which also starts the location updates. */
suspend fun LocationHandler.observeLocationUpdates() = LocationFlowCollector(this)()
