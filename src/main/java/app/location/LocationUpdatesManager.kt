/*
 * Holds what device location tracking needs: a fused location client, a listener bound to this
 * manager, the shared flow holder, permission helpers, and flags that stop a start from repeating.
 * requestUpdates registers for updates at most once per manager, and only when the location
 * permission check says granted. It writes a log line in either case. onLocationSettingsChecked
 * turns a failed settings check into the system dialog when the failure can be resolved.
 * locationManager is lateinit and must be assigned before a LocationCheckTask of kind 0 reads it.
 */
package app.location

import app.logging.FileLogger
import app.messages.MessageFormatter
import permissions.PermissionChecker
import permissions.PermissionRequester
import permissiontypes.AudioPermission
import permissiontypes.PermissionResult
import app.flow.FlowHolder
import android.app.Activity
import android.content.Context
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.Task
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job

class LocationUpdatesManager(context: Context, val state: FlowHolder, val permissionChecker: PermissionChecker, val permissionRequester: PermissionRequester) {

    var contextRef: WeakReference<Context>? = null
    var job: Job? = null
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var locationManager: LocationManager
    var locationCheckTask: LocationCheckTask? = null

    val fusedClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
    val listener = LocationListener(this)

    /**
     * requestUpdates sets this and never clears it, so only the first call on a manager can
     * proceed.
     */
    val started = AtomicBoolean(false)
    val timerStarted = AtomicBoolean(false)

    /**
     * Asks the checker about the location permission and returns its granted flag. It may suspend
     * while the checker works.
     */
    suspend fun hasLocationPermission(): Boolean {
        val result: PermissionResult = permissionChecker.check(AudioPermission.Location)
        return result.isGranted
    }

    /**
     * Asks the user to turn location on when the settings check found it off and the system can
     * show the dialog for it.
     */
    fun onLocationSettingsChecked(activity: Activity, task: Task<LocationSettingsResponse>) {
        // A successful check means the settings already allow the request, so no dialog is shown.
        // A failure that is not a ResolvableApiException is dropped silently.
        if (task.isSuccessful) return
        (task.exception as? ResolvableApiException)?.startResolutionForResult(activity, LOCATION_SETTINGS_REQUEST)
    }

    companion object {
        /**
         * Request code given to startResolutionForResult. The activity receives the settings
         * dialog's result under this code.
         */
        const val LOCATION_SETTINGS_REQUEST = 1
        /**
         * High accuracy, a 3000 ms interval and a 3000 ms minimum interval, waiting for an
         * accurate fix before delivering updates.
         */
        val locationRequest: LocationRequest

        init {
            // Built once when the companion object is first used and shared by every manager
            // instance.
            locationRequest = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 3000L).setMinUpdateIntervalMillis(3000L).setWaitForAccurateLocation(true).build()
        }

        @JvmStatic
        suspend fun requestUpdates(manager: LocationUpdatesManager) {
            // compareAndSet moves started from false to true for exactly one caller, even across
            // threads. Because this happens before the permission check, a denied attempt also
            // blocks every later call on this manager.
            if (!manager.started.compareAndSet(false, true)) {
                return
            }
            val hasLocationPermission = manager.hasLocationPermission()
            if (hasLocationPermission) {
                val client = manager.fusedClient
                // The fallback uses the calling thread's looper. checkNotNull throws
                // IllegalStateException when that thread has none.
                var mainLooper: Looper? = Looper.getMainLooper()
                if (mainLooper == null) {
                    mainLooper = Looper.myLooper()
                    checkNotNull(mainLooper) { "invalid null looper" }
                }
                val listener = manager.listener
                // Register the listener with the fused client on the looper's thread. This only
                // queues the registration: the method returns before any location update arrives.
                client.requestLocationUpdates(LocationUpdatesManager.locationRequest, listener, mainLooper!!)
                FileLogger.writeLog(
                    "*MS:" + manager.javaClass.simpleName,
                    2,
                    MessageFormatter.of("Requesting device location updates.")
                )
            } else {
                FileLogger.writeLog(
                    "*MS:" + manager.javaClass.simpleName,
                    2,
                    MessageFormatter.of(
                        "Can't start device location updates because location permission is not granted."
                    )
                )
            }
        }
    }
}

/** The manager as the handler of the location settings check. */
typealias LocationSettingsHandler = LocationUpdatesManager
