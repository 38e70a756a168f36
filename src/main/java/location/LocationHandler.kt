package location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.awaitCancellation

/**
 * The device location for the whole app, read through the platform location manager of the
 * activity it is attached to. [location] holds the last fix; a single fix can be asked for with
 * [requests], and [settingsRequests] opens the system location settings.
 */
class LocationHandler(private val context: Context) {
    var activityReference: WeakReference<AppCompatActivity>? = null
    lateinit var locationManager: LocationManager
    var locationJob: Job? = null

    /** Set while a single-fix request waits for its timeout. */
    val isTimerScheduled = AtomicBoolean(false)
    var timerTask: TimerTask? = null
    private val timer by lazy { Timer("location-timeout", true) }

    val requests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val settingsRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    private val current = MutableStateFlow<Location?>(null)
    val location: StateFlow<Location?> = current.asStateFlow()

    private val hasPermission: Boolean
        get() = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED

    /**
     * Each request asks the network provider for one fix; when none arrives within the timeout the
     * listener is removed and the last known location stays.
     */
    @SuppressLint("MissingPermission")
    suspend fun observeLocationRequests() {
        requests.collect {
            if (!hasPermission || !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) return@collect
            val listener = object : LocationListener {
                override fun onLocationChanged(location: Location) {
                    current.value = location
                    locationManager.removeUpdates(this)
                    if (isTimerScheduled.compareAndSet(true, false)) {
                        timerTask?.cancel()
                        timerTask = null
                    }
                }
            }
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0L, 0f, listener, Looper.getMainLooper())
            if (isTimerScheduled.compareAndSet(false, true)) {
                val task = object : TimerTask() {
                    override fun run() {
                        locationManager.removeUpdates(listener)
                        isTimerScheduled.set(false)
                    }
                }
                timerTask = task
                timer.schedule(task, REQUEST_TIMEOUT_MILLIS)
            }
        }
    }

    suspend fun observeLocationSettings(activity: AppCompatActivity) {
        settingsRequests.collect {
            activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }
    }

    /**
     * Follows the location while the activity is started; the listener is removed when the
     * observing job is cancelled.
     */
    @SuppressLint("MissingPermission")
    suspend fun observeLocationUpdates() {
        if (!hasPermission) return
        locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER)?.let { current.value = it }
        val listener = LocationListener { current.value = it }
        try {
            locationManager.requestLocationUpdates(
                LocationManager.PASSIVE_PROVIDER,
                UPDATE_INTERVAL_MILLIS,
                0f,
                listener,
                Looper.getMainLooper(),
            )
            awaitCancellation()
        } finally {
            locationManager.removeUpdates(listener)
        }
    }

    private companion object {
        const val REQUEST_TIMEOUT_MILLIS = 10_000L
        const val UPDATE_INTERVAL_MILLIS = 5_000L
    }
}
