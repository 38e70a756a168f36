package app.location

import app.libraries.WrapperAdapter
import apiconfig.ApiOptions
import apiconfig.ApiSettings
import checks.Preconditions
import fusedlocation.FusedLocationClient
import listeners.ListenerHolder
import locationutil.LocationClientInfo
import locationutil.LocationPriority
import messages.MessageFormatter
import naming.ObjectNames
import permissions.PermissionChecker
import permissions.PermissionRequester
import permissiontypes.AudioPermission
import permissiontypes.PermissionResult
import registration.ClientMessage
import registration.ListenerKey
import registration.RegistrationBuilder
import registration.RegistrationTask
import registration.RegistrationWrapper
import tasks.JobArgs
import app.app.ListenerRegistration
import app.capture.TaggedHolder
import app.compose.util.NodeBuilder
import app.flow.FlowHolder
import app.logging.FileLogger
import android.content.Context
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import android.os.WorkSource
import com.google.android.gms.location.LocationRequest
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.max
import kotlinx.coroutines.Job

/**
 * Starts fused location updates at most once per instance, because started is set once and never
 * cleared here.
 */
class LocationUpdatesManager(context: Context, val state: FlowHolder, val permissionChecker: PermissionChecker, val permissionRequester: PermissionRequester) {

    var contextRef: WeakReference<Context>? = null
    var job: Job? = null
    lateinit var locationManager: LocationManager
    var locationCheckTask: LocationCheckTask? = null

    /**
     * Built at construction from the context passed in, so every manager owns its own client.
     */
    val fusedClient: FusedLocationClient = run {
        val clientInfo = LocationClientInfo.level
        val options = ApiOptions.NONE
        val settings = ApiSettings.DEFAULT
        FusedLocationClient(context, null, FusedLocationClient.API, options, settings)
    }
    val listener = LocationListener(this)

    val started = AtomicBoolean(false)
    val stopped = AtomicBoolean(false)

    suspend fun hasLocationPermission(): Boolean {
        val result: PermissionResult = permissionChecker.check(AudioPermission.Location)
        return result.isGranted
    }

    companion object {
        val locationRequest: LocationRequest

        init {
            LocationPriority.validate(100)
            // Built once when the companion object is first used and shared by every manager
            // instance. max(0L, 3000L) is always 3000.
            locationRequest = LocationRequest(100, 3000L, 3000L, max(0L, 3000L), Long.MAX_VALUE, Long.MAX_VALUE, Int.MAX_VALUE, 0.0f, true, 3000L, 0, 0, false, WorkSource(null), null)
        }

        suspend fun requestUpdates(manager: LocationUpdatesManager) {
            // Only the first caller passes this point, and later or concurrent calls return at
            // once. The flag stays set even when that first call finds no permission, so a later
            // grant does not retry here.
            if (!manager.started.compareAndSet(false, true)) {
                return
            }
            val hasLocationPermission = manager.hasLocationPermission()
            if (hasLocationPermission) {
                val client = manager.fusedClient
                // The calling thread's looper is used only when no main looper exists. A thread
                // without a looper then fails the null check.
                var mainLooper: Looper? = Looper.getMainLooper()
                if (mainLooper == null) {
                    mainLooper = Looper.myLooper()
                    Preconditions.checkNotNull(mainLooper, "invalid null looper")
                }
                val simpleName = LocationListener::class.java.simpleName
                val listener = manager.listener
                Preconditions.checkNotNull(listener, "Listener must not be null")

                // Register the listener with the fused client on the looper's thread
                val holder = ListenerHolder(mainLooper, listener, simpleName)
                val unregisterCall = NodeBuilder(client, holder)
                val registerCall = TaggedHolder(16, unregisterCall, LocationUpdatesManager.locationRequest, false)
                val builder = RegistrationBuilder()
                builder.enabled = true
                builder.registerCall = registerCall
                builder.unregisterCall = unregisterCall
                builder.holder = holder
                builder.methodKey = 2436
                // Both fields were assigned just above, so these checks pass.
                Preconditions.checkArgument(builder.unregisterCall != null, "Must set unregister function")
                Preconditions.checkArgument(builder.holder != null, "Must set holder")
                val key = (builder.holder as ListenerHolder).key as ListenerKey
                Preconditions.checkNotNull(key, "Key must not be null")

                val registeredHolder = builder.holder as ListenerHolder
                val methodKey = builder.methodKey
                val registration = ListenerRegistration(builder, registeredHolder, null, builder.enabled, methodKey)
                val unregistration = WrapperAdapter(builder, key)
                // Throws if the holder's key is null at this point.
                Preconditions.checkNotNull(registeredHolder.key as ListenerKey, "Listener has already been released.")

                val apiManager = client.apiManager
                val completion = JobArgs()
                // The completion is attached before the message is posted, so it exists by the
                // time the handler runs the registration.
                apiManager.attachTask(completion, methodKey, client)
                val wrapper = RegistrationWrapper(RegistrationTask(registration, unregistration), completion)
                val sequence: AtomicInteger = apiManager.sequence
                // The sequence is only read here, not incremented.
                val message = ClientMessage(wrapper, sequence.get(), client)
                val handler: Handler = apiManager.handler
                // This only queues the registration. The method returns before any location update
                // arrives.
                handler.sendMessage(handler.obtainMessage(8, message))
                FileLogger.writeLog(
                    "*MS:" + ObjectNames.tagOf(manager),
                    2,
                    MessageFormatter.of("Requesting device location updates.")
                )
            } else {
                // On this path started remains true.
                FileLogger.writeLog(
                    "*MS:" + ObjectNames.tagOf(manager),
                    2,
                    MessageFormatter.of(
                        "Can't start device location updates because location permission is not granted."
                    )
                )
            }
        }
    }
}
