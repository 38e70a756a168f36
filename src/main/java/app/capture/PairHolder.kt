/*
 * Holds two untyped slots, first and second, that the constructors fill for different roles; each
 * method casts them to the types its role needs, so calling a method on an instance built for
 * another role fails with a cast exception. The roles include camera access through a
 * CameraManager and a CameraRegistry, a camera repository keyed by id, database helpers, location
 * update requests, a Retrofit callback adapter, a two-level bitmap cache, an edit-command applier,
 * image option builders, a listener dispatcher and a TsStreamExtractor section handler. Some
 * methods lock on first and others on the instance itself; addItem, removeItem and dispatch share
 * the instance monitor to guard one listener list. No method checks which role the slots hold, so
 * the matching constructor must have built the instance.
 */
package app.capture

import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.os.Build
import android.os.RemoteException
import android.util.Log
import android.util.Size
import app.auth.token.TokenInsertionAdapter
import app.firebase.ReportController
import app.theme.ResourceUtils
import app.network.result.ApiError
import app.network.result.NetworkError
import app.network.result.Result
import app.network.result.ResultCall
import app.network.result.Success
import app.network.result.UnknownError
import app.observer.SettingsChangeObserver
import app.vehicle.events.TaskDispatcher
import camera.availability.CameraAvailabilityListener
import camera.compat.AvailabilityCallbackProxy
import camera.compat.CameraException
import camera.compat.CameraRegistry
import camera.compat.StateCallbackHolder
import camera.core.CameraInitException
import camera.core.CameraUnavailableError
import camera.executor.CameraCallbackExecutor
import camera.factory.CameraIdSource
import camera.quirks.DeviceQuirkList
import camera.quirks.ExcludedSizesQuirk
import camera.quirks.ExtraOutputSizeQuirk
import camera.sizes.ExcludedSizesContainer
import com.google.android.gms.internal.measurement.H1_2
import com.google.android.gms.internal.measurement.J1_2
import com.google.android.gms.internal.measurement.L1_2
import com.google.android.gms.internal.measurement.S1
import com.google.android.gms.internal.measurement.t2_2
import com.google.android.gms.location.LocationRequest
import common.CameraLog
import app.certificate2.LocalDatabase
import data.util.QueryFactory
import data.util.QueryRunner
import gms.feature.ApiFeature
import gms.remote.RemoteInvocation
import image.bitmap.BitmapSizer
import image.cache.BitmapCache
import image.cache.BitmapEntry
import image.cache.BitmapStore
import image.cache.CacheKey
import image.cache.CacheValue
import image.memory.BitmapLruCache
import image.request.CacheMode
import image.request.FailedResult
import image.request.ImageLoadRequest
import image.request.ImageOptions
import image.request.MissingDataException
import image.size.ScaleMode
import image.size.TargetSize
import image.size.UndefinedDimension
import image.util.BitmapConfigs
import image.util.HardwareBitmapPolicy
import image.util.NetworkMonitor
import image.util.RequestUtils
import location.binder.StatusCallbackBinder
import location.service.InternalLocationRequest
import location.service.LocationReceiverSpec
import location.service.LocationService
import location.service.LocationServiceStub
import location.service.LocationUpdateData
import location.service.ParcelUtils
import location.service.StatusResultCallback
import media.bits.BitReader
import media.common.PacketReader
import media.common.TimestampSync
import media.extractor.ContainerExtractor
import media.extractor.ExtractorSink
import media.program.SectionCallback
import media.track.TrackIdSource
import media.ts.SectionSlot
import media.ts.TsSectionHandler
import media.ts.TsStreamExtractor
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response
import app.tasks.PendingTask
import app.map.ResultSink
import tasks.TaskContinuation
import text.buffer.EditBuffer
import text.buffer.GapBuffer
import text.edit.ApiStub
import text.edit.EditCommand
import text.edit.EditorState
import text.range.selectionSpanOf
import app.screens2.StyledText
import ui.timing.TimingScope
import java.io.File
import java.io.IOException
import java.lang.reflect.Constructor
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import app.theme2.disabled

/**
 * Implements five callback interfaces at once; each override reads only the slots of the role it
 * belongs to, and the casts are unchecked, so a mismatched instance fails only when a method runs.
 */
@Suppress("UNCHECKED_CAST")
public open class PairHolder : Callback<Any?>, BitmapCache, TsSectionHandler, TaskContinuation<Any?, Any?>,
    RemoteInvocation<Any?, Any?> {

    /**
     * Its meaning depends on the constructor: a CameraManager, a lock object, a database, a
     * PendingIntent, a wrapped callback, a bitmap store, the last EditorState, a network monitor,
     * a dispatcher or a BitReader, among others.
     */
    public var first: Any? = null
    public var second: Any? = null

    public constructor() {}

    public constructor(source: Any?, destination: Any?) {
        this.first = destination
        this.second = source
    }

    public constructor(source: Any?, destination: Any?, b: Boolean) {
        this.first = source
        this.second = destination
    }

    /**
     * Pairs a dispatcher with an empty listener list that addItem, removeItem and dispatch share.
     */
    public constructor(dispatcher: TaskDispatcher) {
        this.first = dispatcher
        this.second = ArrayList<Any?>()
    }

    /**
     * Picks the slot types by selector: 13 gives a HashMap in first for asReadOnlyMap, which
     * leaves second null so that method can fill it; 16 gives two lists; any other value gives the
     * shape addCameras and getCameraSet expect.
     */
    public constructor(i: Int) {
        when (i) {
            13 -> {
                this.first = HashMap<Any?, Any?>()
            }

            16 -> {
                this.first = ArrayList<Any?>()
                this.second = ArrayList<Any?>()
            }

            else -> {
                // A plain object serves only as the lock that addCameras and getCameraSet take
                // before touching the ordered map in second.
                this.first = Any()
                this.second = LinkedHashMap<Any?, Any?>()
                HashSet<Any?>()
            }
        }
    }

    /**
     * The CameraManager comes from the platform service lookup; the registry supplies the callback
     * map and handler that the availability and open methods use.
     */
    public constructor(context: Context, e: CameraRegistry) {
        first = context.getSystemService("camera") as CameraManager
        second = e
    }

    /**
     * Sets first to a platform name and second to its version string, or leaves both null when
     * neither marker is found; messages are logged only when verbose logging is enabled for the
     * FirebaseCrashlytics tag.
     */
    public constructor(holder: ContextHolder) {
        val resId = ResourceUtils.getResourceId(
            holder.context as Context,
            "com.google.firebase.crashlytics.unity_version",
            "string"
        )
        val context = holder.context as Context
        // The code treats a zero id as a missing resource; any other id means the string resource
        // exists, and its text becomes the version in second.
        if (resId != 0) {
            first = "Unity"
            val unityVersion = context.resources.getString(resId)
            second = unityVersion
            val message = "Unity Editor version is: $unityVersion"
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", message, null)
            }
        } else {
            // Flutter apps ship this asset; its presence identifies the platform.
            val hasFlutterAssets = context.assets != null && try {
                // Only the asset's existence matters, so the stream is closed at once; an
                // IOException from open is taken to mean the asset is absent.
                val stream = context.assets.open("flutter_assets/NOTICES.Z")
                stream?.close()
                true
            } catch (e: IOException) {
                false
            }
            if (hasFlutterAssets) {
                first = "Flutter"
                second = null
                if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                    Log.v("FirebaseCrashlytics", "Development platform is: Flutter", null)
                }
            } else {
                // Neither marker was found, so both slots stay null.
                first = null
                second = null
            }
        }
    }

    /**
     * The AtomicBoolean starts false and is the flag createExtractor sets once the constructor
     * lookup has failed with ClassNotFoundException.
     */
    public constructor(stub: ApiStub) {
        first = stub
        second = AtomicBoolean(false)
    }

    /**
     * Uses the instance monitor, the same one dispatch takes when it copies the list, so additions
     * never interleave with that copy.
     */
    @Synchronized
    public fun addItem(i: Any?) {
        (second as ArrayList<Any?>).add(i)
    }

    @Synchronized
    public fun removeItem(i: Any?) {
        (second as ArrayList<Any?>).remove(i)
    }

    /**
     * Keeps one proxy per listener in the registry map, so registering the same listener again
     * reuses the proxy created the first time; the map lock is released before the manager call.
     */
    public fun addAvailabilityCallback(executor: CameraCallbackExecutor, listener: CameraAvailabilityListener) {
        val registry = second as CameraRegistry
        val entry = synchronized(registry.callbackMap) {
            registry.callbackMap.get(listener) as AvailabilityCallbackProxy?
                ?: AvailabilityCallbackProxy(executor, listener)
                    .also { registry.callbackMap.put(listener, it) }
        }
        (first as CameraManager).registerAvailabilityCallback(entry, registry.handler)
    }

    /**
     * Locks on first, the lock object from the Int constructor, so getCameraSet never reads the
     * map while ids are being added.
     */
    @Throws(CameraInitException::class)
    public fun addCameras(e: CameraIdSource) {
        synchronized(first!!) {
            try {
                // The LinkedHashSet drops duplicate ids and keeps their order, so ["0", "1", "0"]
                // adds "0" then "1"; an id already in the map from an earlier call has its camera
                // replaced. If getCamera throws, cameras added before the failure stay in the map.
                for (id in LinkedHashSet(e.cameraIds as ArrayList<String>)) {
                    CameraLog.debug("CameraRepository", "Added camera: $id")
                    (second as LinkedHashMap<String, Any?>)[id] = e.getCamera(id)
                }
            } catch (e2: CameraUnavailableError) {
                throw CameraInitException(e2)
            }
        }
    }

    /**
     * Checks the calling thread before the transaction starts; endTransaction in finally rolls the
     * insert back unless setTransactionSuccessful was reached.
     */
    public fun insertInTransaction(braveLinState: BraveLinState) {
        val database = first as LocalDatabase
        database.assertNotMainThread()
        database.beginTransaction()
        try {
            (second as TokenInsertionAdapter).insert(braveLinState)
            // Reached only when insert returned without throwing, so a failed insert leaves the
            // transaction unmarked.
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Wraps the caller's state callback with its executor, opens the camera on the registry
     * handler and turns a CameraAccessException into a CameraException.
     */
    @Throws(CameraException::class)
    public fun openCamera2(str: String, executor: Executor, i: CameraDevice.StateCallback) {
        val vdcVar =
            StateCallbackHolder(
                executor,
                i
            )
        val registry = second as CameraRegistry
        try {
            (first as CameraManager).openCamera(str, vdcVar, registry.handler)
        } catch (e: CameraAccessException) {
            throw CameraException.from(e)
        }
    }

    /**
     * Sends a location update request for the PendingIntent in first with the request in second,
     * using one parcel layout when the service lists the named feature at version 1 or above, and
     * a second layout otherwise.
     */
    @Throws(RemoteException::class)
    public override fun accept(locationService: Any?, resultSink: Any?) {
        val sink = resultSink as ResultSink
        val client = locationService as LocationService
        val features = client.availableFeatures()
        val pendingIntent = first as PendingIntent
        val request = second as LocationRequest
        if (features != null) {
            var matched: ApiFeature? = null
            for (feature in features) {
                if ("location_updates_with_callback" == feature.name) {
                    matched = feature
                    break
                }
            }
            // A missing feature list, a missing entry or a version of 0 all fall through to the
            // second layout below.
            if (matched != null && matched.version() >= 1L) {
                val stub = client.getService() as LocationServiceStub
                val receiver = LocationReceiverSpec(3, null, null, pendingIntent, null)
                // The result sink is handed to the binder written into the parcel, so the outcome
                // reaches the caller through it.
                val binder = StatusCallbackBinder(null, sink, 1)
                val parcel = stub.K()
                ParcelUtils.writeParcelable(parcel, receiver)
                ParcelUtils.writeParcelable(parcel, request)
                parcel.writeStrongBinder(binder)
                stub.O(parcel, 88)
                return
            }
        }
        // The request is wrapped in an InternalLocationRequest, and the sink goes to a
        // StatusResultCallback rather than a binder.
        val stub2 = client.getService() as LocationServiceStub
        val internalRequest = InternalLocationRequest(request, null, false, false, false, false, Long.MAX_VALUE)
        val callback = StatusResultCallback(null, sink)
        val hashCode = pendingIntent.hashCode()
        // Sizes the builder exactly: "PendingIntent@" has 14 characters, so a hash code of 12345
        // gives 5 + 14 = 19, the length of "PendingIntent@12345"; a negative hash code still fits,
        // since its minus sign is counted in toString.
        val capacity = hashCode.toString().length + 14
        val tag = StringBuilder(capacity).append("PendingIntent@").append(hashCode).toString()
        val updateData = LocationUpdateData(1, internalRequest, null, null, pendingIntent, callback, tag)
        val parcel2 = stub2.K()
        ParcelUtils.writeParcelable(parcel2, updateData)
        stub2.O(parcel2, 59)
    }

    /**
     * Turns a CameraAccessException into a CameraException, as openCamera2 does.
     */
    @Throws(CameraException::class)
    public fun getCharacteristics(str: String): CameraCharacteristics {
        try {
            return (first as CameraManager).getCameraCharacteristics(str)
        } catch (e: CameraAccessException) {
            throw CameraException.from(e)
        }
    }

    /**
     * These three accessors read and write the timing object held by the TimingScope in second.
     */
    public fun getConfig() = (second as TimingScope).timing.config

    public fun getTimestamp(): Long {
        return (second as TimingScope).timing.timestamp
    }

    public fun setTimestamp(j: Long) {
        (second as TimingScope).timing.timestamp = j
    }

    @Throws(CameraException::class)
    public fun getUnavailableIds(): Set<Any?> {
        return Collections.emptySet()
    }

    /**
     * Removes the proxy stored under the given key, then marks it disabled under its own lock
     * before unregistering it from the manager.
     */
    public fun removeAvailabilityCallback(availabilityCallback: CameraManager.AvailabilityCallback?) {
        var b: AvailabilityCallbackProxy? = null
        if (availabilityCallback != null) {
            val cameraRegistry = second as CameraRegistry
            synchronized(cameraRegistry.callbackMap) {
                b = cameraRegistry.callbackMap.remove(availabilityCallback) as AvailabilityCallbackProxy?
            }
        }
        val proxy = b
        if (proxy != null) {
            synchronized(proxy.lock) { proxy.disabled = true }
        }
        (first as CameraManager).unregisterAvailabilityCallback(proxy)
    }

    /**
     * Copies the values while holding the lock on first, so the caller gets a snapshot in
     * insertion order that later addCameras calls do not change.
     */
    public fun getCameraSet(): LinkedHashSet<Any?> {
        synchronized(first!!) {
            return LinkedHashSet<Any?>((second as LinkedHashMap<*, *>).values)
        }
    }

    /**
     * The first call stores an unmodifiable copy of the map in first into second; every later call
     * returns that same copy, so changes made to first after that call are not seen.
     */
    @Synchronized
    public fun asReadOnlyMap(): Map<*, *> {
        if (second == null) {
            second = Collections.unmodifiableMap(HashMap<Any?, Any?>(first as HashMap<*, *>))
        }
        return second as Map<*, *>
    }

    /**
     * Binds the key to the only parameter of the query and runs it off the main thread.
     */
    public fun getLongValue(key: String): Long? {
        val query = QueryFactory.acquire(1, "SELECT long_value FROM Preference where `key`=?")
        query.bindString(1, key)
        val database = first as LocalDatabase
        database.assertNotMainThread()
        val cursor = QueryRunner.query(database, query, false)
        try {
            // Returns null both when no row matches and when the stored column is SQL NULL.
            return if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else null
        } finally {
            // The cursor is closed and the query released even when reading throws.
            cursor.close()
            query.release()
        }
    }

    /**
     * Looks a key up in a process-wide cache shared under a lock, filling it either by a bulk load
     * for keys under known prefixes or by a single-key query done outside the lock.
     */
    public fun lookupValue(): Any? {
        val holder = first as S1
        val key = second as String
        val contentResolver = (holder.e as Context).contentResolver
        val cache = H1_2.a
        if (contentResolver == null) {
            // Fails before any cache state is touched when the context has no ContentResolver.
            throw IllegalStateException("ContentResolver needed with GservicesDelegateSupplier.init()")
        }
        var token: Any? = null
        // Every read and reset of the shared cache happens inside this lock.
        synchronized(cache) {
            // On first use the map is created, the token object is made, and a
            // SettingsChangeObserver is registered so later content changes can set the
            // AtomicBoolean.
            if (cache.c == null) {
                (cache.b as AtomicBoolean).set(false)
                cache.c = HashMap<Any?, Any?>(16, 1.0f)
                cache.h = Any()
                contentResolver.registerContentObserver(J1_2.a, true, SettingsChangeObserver(cache, 1))
            } else if ((cache.b as AtomicBoolean).getAndSet(false)) {
                (cache.c as HashMap<Any?, Any?>).clear()
                (cache.d as HashMap<Any?, Any?>).clear()
                (cache.e as HashMap<Any?, Any?>).clear()
                (cache.f as HashMap<Any?, Any?>).clear()
                (cache.g as HashMap<Any?, Any?>).clear()
                // When the AtomicBoolean was set, it is cleared, all five maps are emptied and the
                // token is replaced, so a query that started before this reset cannot store its
                // result.
                cache.h = Any()
                cache.a = false
            }
            // The token is captured here and compared by identity after the lock-free query below.
            token = cache.h
            // A cached entry is returned even when its value is null, so a key that was absent is
            // not queried again until the next reset.
            if ((cache.c as HashMap<Any?, Any?>).containsKey(key)) {
                return (cache.c as HashMap<Any?, Any?>)[key] as String?
            }
            // For a prefixed key, a miss after the one bulk load returns null rather than falling
            // back to a single-key query.
            for (prefix in cache.i as Array<String>) {
                if (key.startsWith(prefix)) {
                    // Keys under a known prefix are bulk-loaded once and never queried one by one.
                    if (!cache.a) {
                        try {
                            val map: HashMap<Any?, Any?> =
                                t2_2.f(contentResolver, cache.i as Array<String>, t2_2(2))
                            // Keys already present in the other four maps are removed from the
                            // loaded map before it is merged.
                            if (!map.isEmpty()) {
                                val keys = map.keys
                                keys.removeAll((cache.d as HashMap<Any?, Any?>).keys)
                                keys.removeAll((cache.e as HashMap<Any?, Any?>).keys)
                                keys.removeAll((cache.f as HashMap<Any?, Any?>).keys)
                                keys.removeAll((cache.g as HashMap<Any?, Any?>).keys)
                            }
                            if (!map.isEmpty()) {
                                if ((cache.c as HashMap<Any?, Any?>).isEmpty()) {
                                    cache.c = map
                                } else {
                                    (cache.c as HashMap<Any?, Any?>).putAll(map)
                                }
                            }
                            // Set only when the bulk load did not throw; after an L1_2 failure it
                            // stays false, so the next prefixed lookup tries the load again.
                            cache.a = true
                        } catch (e: L1_2) {
                        }
                        if ((cache.c as HashMap<Any?, Any?>).containsKey(key)) {
                            return (cache.c as HashMap<Any?, Any?>)[key] as String?
                        }
                    }
                    return null
                }
            }
        }
        var value: String?
        try {
            // Runs without the lock, so other threads can read the cache or reset it while this
            // query is in progress.
            value = t2_2.e(contentResolver, key)
        } catch (e: L1_2) {
            return null
        }
        if (value != null && value.equals(null)) {
            value = null
        }
        synchronized(cache) {
            // Stores the result only if no reset happened since the token was captured, so a value
            // read before a reset is not cached after it.
            if (token === cache.h) {
                (cache.c as HashMap<Any?, Any?>)[key] = value
            }
        }
        return value
    }

    /**
     * Loads the extension constructor under the flag's lock and builds an extractor from the given
     * arguments, returning null once the class has been found missing.
     */
    public fun createExtractor(vararg args: Any?): ContainerExtractor? {
        val lock = second as AtomicBoolean
        var constructor: Constructor<*>? = null
        synchronized(lock) {
            // A ClassNotFoundException sets the flag, and every later call then skips the lookup;
            // any other failure is rethrown as a RuntimeException with the flag left unset.
            if (!(second as AtomicBoolean).get()) {
                try {
                    constructor = (first as ApiStub).loadConstructor()
                } catch (e: ClassNotFoundException) {
                    // The extension is not available; don't look it up again.
                    (second as AtomicBoolean).set(true)
                } catch (e: Exception) {
                    throw RuntimeException("Error instantiating extension", e)
                }
            }
        }
        // Returns null both when the flag was already set and when this call just found the class
        // missing.
        val extractorConstructor = constructor ?: return null
        try {
            return extractorConstructor.newInstance(*args) as ContainerExtractor
        } catch (e: Exception) {
            throw IllegalStateException("Unexpected error creating extractor", e)
        }
    }

    /**
     * Copies the sizes, adds extra sizes for one device and format when first holds an
     * ExtraOutputSizeQuirk, then removes device-specific sizes when DeviceQuirkList holds an
     * ExcludedSizesQuirk; additions run before removals.
     */
    public fun correctOutputSizes(sizes: Array<Size>, format: Int): Array<Size> {
        val list = ArrayList<Size>(Arrays.asList(*sizes))
        // Non-null only when the quirk applies; otherwise no sizes are added.
        if ((first as ExtraOutputSizeQuirk?) != null) {
            val extraSizes: Array<Size> = if (format == 34 &&
                "motorola".equals(Build.BRAND, ignoreCase = true) &&
                "moto e5 play".equals(Build.MODEL, ignoreCase = true)
            ) {
                arrayOf(
                    Size(1920, 1080), Size(1440, 1080), Size(1280, 720), Size(960, 720),
                    Size(864, 480), Size(720, 480)
                )
            } else {
                arrayOf()
            }
            if (extraSizes.isNotEmpty()) {
                list.addAll(Arrays.asList(*extraSizes))
            }
        }
        val container = second as ExcludedSizesContainer
        val excludedSizes: List<Size>
        // The exclusion list is chosen by brand, device, camera id and format; for example a
        // OnePlus6 with camera "0" and format 256 drops 4160x3120 and 4000x3000, while the same
        // device with camera "1" drops nothing.
        if ((DeviceQuirkList.quirks.get(ExcludedSizesQuirk::class.java) as ExcludedSizesQuirk?) == null) {
            excludedSizes = ArrayList()
        } else {
            val brand = Build.BRAND
            val cameraId = container.cameraId
            if ("OnePlus".equals(brand, ignoreCase = true) && "OnePlus6".equals(Build.DEVICE, ignoreCase = true)) {
                val sizesToExclude = ArrayList<Size>()
                if (cameraId == "0" && format == 256) {
                    sizesToExclude.add(Size(4160, 3120))
                    sizesToExclude.add(Size(4000, 3000))
                }
                excludedSizes = sizesToExclude
            } else if ("OnePlus".equals(brand, ignoreCase = true) &&
                "OnePlus6T".equals(Build.DEVICE, ignoreCase = true)
            ) {
                val sizesToExclude = ArrayList<Size>()
                if (cameraId == "0" && format == 256) {
                    sizesToExclude.add(Size(4160, 3120))
                    sizesToExclude.add(Size(4000, 3000))
                }
                excludedSizes = sizesToExclude
            } else if ("HUAWEI".equals(brand, ignoreCase = true) && "HWANE".equals(Build.DEVICE, ignoreCase = true)) {
                val sizesToExclude = ArrayList<Size>()
                if (cameraId == "0" && (format == 34 || format == 35)) {
                    sizesToExclude.add(Size(720, 720))
                    sizesToExclude.add(Size(400, 400))
                }
                excludedSizes = sizesToExclude
            } else if (ExcludedSizesQuirk.isPrimeVariant()) {
                val sizesToExclude = ArrayList<Size>()
                if (cameraId == "0") {
                    if (format != 34) {
                        if (format == 35) {
                            sizesToExclude.add(Size(4128, 2322))
                            sizesToExclude.add(Size(3088, 3088))
                            sizesToExclude.add(Size(3264, 2448))
                            sizesToExclude.add(Size(3264, 1836))
                            sizesToExclude.add(Size(2048, 1536))
                            sizesToExclude.add(Size(2048, 1152))
                            sizesToExclude.add(Size(1920, 1080))
                        }
                    } else {
                        sizesToExclude.add(Size(4128, 3096))
                        sizesToExclude.add(Size(4128, 2322))
                        sizesToExclude.add(Size(3088, 3088))
                        sizesToExclude.add(Size(3264, 2448))
                        sizesToExclude.add(Size(3264, 1836))
                        sizesToExclude.add(Size(2048, 1536))
                        sizesToExclude.add(Size(2048, 1152))
                        sizesToExclude.add(Size(1920, 1080))
                    }
                } else if (cameraId == "1" && (format == 34 || format == 35)) {
                    sizesToExclude.add(Size(3264, 2448))
                    sizesToExclude.add(Size(3264, 1836))
                    sizesToExclude.add(Size(2448, 2448))
                    sizesToExclude.add(Size(1920, 1920))
                    sizesToExclude.add(Size(2048, 1536))
                    sizesToExclude.add(Size(2048, 1152))
                    sizesToExclude.add(Size(1920, 1080))
                }
                excludedSizes = sizesToExclude
            } else if (!ExcludedSizesQuirk.isBaseVariant()) {
                if ("REDMI".equals(brand, ignoreCase = true) && "joyeuse".equals(Build.DEVICE, ignoreCase = true)) {
                    val sizesToExclude = ArrayList<Size>()
                    if (cameraId == "0" && format == 256) {
                        sizesToExclude.add(Size(9280, 6944))
                    }
                    excludedSizes = sizesToExclude
                } else {
                    CameraLog.warn(
                        "ExcludedSupportedSizesQuirk",
                        "Cannot retrieve list of supported sizes to exclude on this device."
                    )
                    excludedSizes = Collections.emptyList()
                }
            } else {
                val sizesToExclude = ArrayList<Size>()
                if (cameraId == "0") {
                    if (format != 34) {
                        if (format == 35) {
                            sizesToExclude.add(Size(2048, 1536))
                            sizesToExclude.add(Size(2048, 1152))
                            sizesToExclude.add(Size(1920, 1080))
                        }
                    } else {
                        sizesToExclude.add(Size(4128, 3096))
                        sizesToExclude.add(Size(4128, 2322))
                        sizesToExclude.add(Size(3088, 3088))
                        sizesToExclude.add(Size(3264, 2448))
                        sizesToExclude.add(Size(3264, 1836))
                        sizesToExclude.add(Size(2048, 1536))
                        sizesToExclude.add(Size(2048, 1152))
                        sizesToExclude.add(Size(1920, 1080))
                    }
                } else if (cameraId == "1" && (format == 34 || format == 35)) {
                    sizesToExclude.add(Size(2576, 1932))
                    sizesToExclude.add(Size(2560, 1440))
                    sizesToExclude.add(Size(1920, 1920))
                    sizesToExclude.add(Size(2048, 1536))
                    sizesToExclude.add(Size(2048, 1152))
                    sizesToExclude.add(Size(1920, 1080))
                }
                excludedSizes = sizesToExclude
            }
        }
        if (!excludedSizes.isEmpty()) {
            // Size compares width and height, so every copy of an excluded size is removed,
            // including one added by the extra-size step above.
            list.removeAll(excludedSizes)
        }
        // An empty result is only logged; the caller still gets an empty array.
        if (list.isEmpty()) {
            CameraLog.warn("OutputSizesCorrector", "Sizes array becomes empty after excluding problematic output sizes.")
        }
        return list.toArray(arrayOf<Size>())
    }

    /**
     * Turns a failure into a Result and delivers it through onResponse of the wrapped callback in
     * first, so that callback never has its onFailure called from here: an IOException becomes
     * NetworkError and anything else becomes UnknownError.
     */
    public override fun onFailure(call: Call<Any?>, th: Throwable) {
        val resultCall = second as ResultCall<Any?>
        val result: Result<*, *> = if (th is IOException) NetworkError(th) else UnknownError(th)
        // The Result travels as the body of a successful Response, whatever the failure was.
        val response = Response.success<Any?>(result)
        val networkCallback = first as Callback<Any?>
        networkCallback.onResponse(resultCall, response)
    }

    /**
     * Maps the raw response to a Result in the same way and hands it to the wrapped callback as a
     * successful Response, including HTTP errors.
     */
    public override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        val resultCall = second as ResultCall<Any?>
        val responseService = resultCall.requestBuilder
        val okResponse = response.raw()
        val fileName = okResponse.headers["Content-Disposition"]
        var resultUnit: Any? = null
        // For a header of attachment; filename="report.pdf" the split gives two parts, and the
        // last one loses its quotes to give report.pdf; a header with any other number of '='
        // signs gives null, and the file is not renamed.
        val filePartValue = fileName?.split("=")
            ?.takeIf { it.size == 2 }
            ?.lastOrNull()
            ?.replace("\"", "")
        val isSuccess = okResponse.isSuccessful
        val returnType = responseService.successType
        val body = response.body()
        // A File body that has no usable name is not a file success, but it still counts as a raw
        // success; the Unit case is reached only when the body is null.
        val isSuccessFile = isSuccess && returnType == File::class.java && body is File && filePartValue != null
        val isSuccessRaw = !isSuccessFile && isSuccess && body != null
        val isSuccessUnit = isSuccess && returnType == Unit::class.java
        val deferred: Result<*, *>
        when {
            isSuccessFile -> {
                val downloadedFile = body as File
                // Rename the downloaded file to the name given by the server, within the same folder.
                val targetFile = downloadedFile.resolveSibling(filePartValue!!)
                // Compares canonical parents, so a name such as ../x that would leave the download
                // folder is not used and the original file is returned.
                val srcPath = if (targetFile.canonicalFile.parentFile == downloadedFile.canonicalFile.parentFile) {
                    downloadedFile.renameTo(targetFile)
                    targetFile
                } else {
                    downloadedFile
                }
                deferred = Success(srcPath)
            }

            isSuccessRaw ->
                deferred = Success(body!!)

            isSuccessUnit ->
                deferred = Success(Unit)

            else -> {
                // A missing error body or a failing converter leaves the error payload null, and
                // the ApiError is still built.
                try {
                    val okError = response.errorBody()
                    if (okError != null) {
                        resultUnit = (responseService.errorConverter as Converter<Any?, Any?>).convert(okError)
                    }
                } catch (th: Exception) {
                }
                // The trace id is read from the request's headers, not from the response's.
                val traceId = okResponse.request.headers["traceparent"]
                val okCodeValue = okResponse.code
                val okMessage = okResponse.message
                deferred = ApiError(
                    resultUnit,
                    okMessage,
                    okCodeValue,
                    traceId
                )
            }
        }
        val deferred2 = Response.success<Any?>(deferred)
        val networkCallback = first as Callback<Any?>
        networkCallback.onResponse(resultCall, deferred2)
    }

    /**
     * Keeps a bitmap in the LRU cache in second when its size fits the cache's maximum; a larger
     * one is removed from the LRU cache so no stale entry remains and goes to the store in first
     * instead.
     */
    public override fun putBitmap(
        cacheKey: CacheKey,
        bitmap: Bitmap,
        map: Map<String, Any>
    ) {
        val i = BitmapSizer.sizeOf(bitmap)
        val bitmapCache = second as BitmapLruCache
        if (i <= bitmapCache.maxSize()) {
            bitmapCache.put(
                cacheKey, BitmapEntry(
                    bitmap, map, i
                )
            )
        } else {
            bitmapCache.remove(cacheKey)
            (first as BitmapStore).put(cacheKey, bitmap, map, i)
        }
    }

    /**
     * The value may be null, and it is passed through unchanged to handleUnsentReports, which runs
     * as a task on the report controller's worker.
     */
    public override fun mapBoolean(value: Any?): PendingTask<Any?> {
        val send = value as Boolean?
        return (second as ReportController).worker.submitTask {
            (second as ReportController).handleUnsentReports(send)
        }
    }

    /**
     * Reads only the LRU cache in second and never the store in first, so a bitmap placed only in
     * the store is returned as null here.
     */
    public override fun getEntry(cacheKey: CacheKey): CacheValue? {
        val bitmapCacheValue = (second as BitmapLruCache).get(cacheKey)
        return if (bitmapCacheValue != null) {
            CacheValue(bitmapCacheValue.bitmap, bitmapCacheValue.extras)
        } else {
            null
        }
    }

    /**
     * Applies the commands in order to the buffer in second, then builds a new EditorState from
     * the buffer's text, selection and composition and keeps it in first for the next call.
     */
    public fun applyEditCommands(list: List<*>): EditorState {
        var editCommand: EditCommand? = null
        try {
            val size = list.size
            for (i in 0 until size) {
                // Remembers the command being applied so the error report can point at it.
                editCommand = list[i] as EditCommand
                editCommand.applyTo(second as EditBuffer)
            }
        } catch (e: Exception) {
            // Commands applied before the failure stay applied to the buffer; the message records
            // the buffer's length, composition and selection after them.
            val sb1 = StringBuilder()
            val buffer = second as EditBuffer
            val a = (buffer.gapBuffer as GapBuffer).length
            val f = buffer.composition.toString()
            val selection = selectionSpanOf(buffer.selectionStart, buffer.selectionEnd)
            sb1.append("Error while applying EditCommand batch to buffer (length=$a, composition=$f, selection=$selection):")
            sb1.append('\n')
            val failedCommand = editCommand
            // Lists every command on its own line, marking the one that failed with "> " and
            // indenting the others by two spaces.
            list.joinTo(sb1, "\n") { command ->
                if (command === failedCommand) "> $command" else "  $command"
            }
            val message = sb1.toString()
            throw RuntimeException(message, e)
        }
        val buffer = second as EditBuffer
        val bufferText = (buffer.gapBuffer as GapBuffer).toString()
        val text = StyledText(bufferText)
        // If the previous state's selection was reversed, the ends are swapped: a new span 2..5
        // becomes 5..2.
        val newSelection = selectionSpanOf(buffer.selectionStart, buffer.selectionEnd)
        // A reversed previous selection keeps the new one reversed as well.
        val selection = newSelection.takeIf { !(first as EditorState).selection.reversed }
            ?: selectionSpanOf(newSelection.end, newSelection.start)
        val state = EditorState(text, selection, buffer.composition)
        // first must already hold an EditorState before the first call, since the selection check
        // above reads it.
        first = state
        return state
    }

    /**
     * Changes the options only where needed: a HARDWARE config becomes ARGB_8888 when the policy
     * in second disallows it on the main thread, and network reads are disabled when the monitor
     * in first reports offline.
     */
    public fun adjustRequestConfig(m: ImageOptions): ImageOptions {
        // Fall back to ARGB_8888 when hardware bitmaps are not allowed.
        var a = m.config
        var d = m.networkCachePolicy
        var z = false
        if (a == Bitmap.Config.HARDWARE && !(second as HardwareBitmapPolicy).allowOnMainThread()) {
            a = Bitmap.Config.ARGB_8888
            z = true
        }
        // Disable network reads while offline.
        if (m.networkCachePolicy.readEnabled) {
            val monitor = first as NetworkMonitor
            val isOnline: Boolean
            // The monitor is refreshed and read under its own lock, so the online value belongs to
            // that same refresh.
            synchronized(monitor) {
                monitor.refresh()
                isOnline = monitor.isOnline
            }
            if (!isOnline) {
                d = CacheMode.DISABLED
                z = true
            }
        }
        // The same instance is returned when nothing changed, so callers can compare by identity.
        return if (z) {
            // Recreate the request with updated configs.
            ImageOptions(
                m.context, a, m.colorSpace, m.size, m.scale, m.allowInexactSize,
                m.allowRgb565, m.premultipliedAlpha, m.diskCacheKey, m.headers, m.tags, m.parameters,
                m.memoryCachePolicy, m.diskCachePolicy, d
            )
        } else m
    }

    /**
     * Builds options from the request for the resolved target size, falling back to ARGB_8888 when
     * a transformation needs a config outside VALID_CONFIGS or when hardware bitmaps are not
     * allowed.
     */
    public fun createOptions(request: ImageLoadRequest, size: TargetSize): ImageOptions {
        var config = request.bitmapConfig
        if (request.transformations.isEmpty() || config in BitmapConfigs.VALID_CONFIGS) {
            // A HARDWARE config survives only if the request allows it and the policy accepts it
            // for this size.
            if (config == Bitmap.Config.HARDWARE &&
                (!request.allowHardware || !(second as HardwareBitmapPolicy).allowOnWorkerThread(size))
            ) {
                config = Bitmap.Config.ARGB_8888
            }
        } else {
            config = Bitmap.Config.ARGB_8888
        }
        // Uses FIT when either dimension is undefined, so the request's own scale applies only to
        // fully known sizes.
        val scale = if (size.width != UndefinedDimension && size.height != UndefinedDimension) {
            request.scale
        } else {
            ScaleMode.FIT
        }
        // RGB_565 is allowed only when the request allows it, there are no transformations and the
        // config is not ALPHA_8.
        val allowRgb565 = request.allowRgb565 && request.transformations.isEmpty() && config != Bitmap.Config.ALPHA_8
        val allowInexactSize = RequestUtils.allowsInexactSize(request)
        return ImageOptions(
            request.context, config, request.colorSpace, size, scale, allowInexactSize, allowRgb565,
            request.premultipliedAlpha, request.diskCacheKey, request.headers, request.tags, request.parameters,
            request.memoryCachePolicy, request.diskCachePolicy, request.networkCachePolicy
        )
    }

    /**
     * Levels from 40 up empty the cache; levels from 10 to 19 halve its size, for example from 100
     * to 50 by trimToSize; every other level leaves it unchanged.
     */
    public override fun trimMemory(level: Int) {
        val bitmapCache2 = second as BitmapLruCache
        if (level >= 40) {
            bitmapCache2.evictAll()
        } else if (10 <= level && level < 20) {
            bitmapCache2.trimToSize(bitmapCache2.size() / 2)
        }
    }

    /**
     * Posts one task to the dispatcher in first; inside it the listener list is copied under the
     * instance lock and the action runs outside that lock.
     */
    @Synchronized
    public fun dispatch(action: (Any?) -> Unit) {
        (first as TaskDispatcher).post {
            // Iterating the copy lets an action call addItem or removeItem without a
            // ConcurrentModificationException, and releasing the lock first means those calls can
            // take it.
            val listeners = synchronized(this) { ArrayList<Any?>(second as ArrayList<*>) }
            for (listener in listeners) {
                action(listener)
            }
        }
    }

    public override fun init(timestampSync: TimestampSync, output: ExtractorSink, idSource: TrackIdSource) {}

    /**
     * Reads one section: it returns early unless the first byte is 0 and the top bit of the second
     * byte is set, then reads four-byte entries and adds a section reader for each new non-zero
     * key.
     */
    public override fun parsePackets(packetReader: PacketReader) {
        if (packetReader.readUnsignedByte() != 0) {
            return
        }
        if ((packetReader.readUnsignedByte() and 0x80) == 0) {
            return
        }
        // Skips the six bytes between the checked header and the entries.
        packetReader.skipBytes(6)
        // Each program entry takes four bytes; register a section reader for every new program PID.
        val size = packetReader.bytesLeft() / 4
        var i = 0
        var tsPayloadReaderSq: TsStreamExtractor
        while (true) {
            tsPayloadReaderSq = second as TsStreamExtractor
            if (i >= size) {
                break
            }
            val bVar = first as BitReader
            // Each entry is copied into the BitReader and read from position 0: the bytes 00 01 E1
            // 00 give a 16-bit number of 1, three skipped bits, and a 13-bit key of 256.
            packetReader.readBytes(bVar.data, 0, 4)
            bVar.setPosition(0)
            val i2 = bVar.readBits(16)
            bVar.skipBits(3)
            // An entry whose number is 0 skips its 13-bit field and registers nothing.
            if (i2 == 0) {
                bVar.skipBits(13)
            } else {
                val i3 = bVar.readBits(13)
                // Only keys without a reader are added, and each addition increments
                // remainingTables, so a repeated key is counted once.
                if (tsPayloadReaderSq.readers.get(i3) == null) {
                    tsPayloadReaderSq.readers.put(
                        i3,
                        SectionSlot(SectionCallback(tsPayloadReaderSq, i3))
                    )
                    tsPayloadReaderSq.remainingTables++
                }
            }
            i++
        }
        // The reader stored under key 0 is removed once all entries have been processed.
        tsPayloadReaderSq.readers.remove(0)
    }

    public companion object {
        /**
         * Builds a failed result with the first drawable found: a MissingDataException tries the
         * fallback sources first and falls back to the error sources when those yield null, while
         * any other throwable uses the error sources only.
         */
        @JvmStatic
        public fun createErrorResult(request: ImageLoadRequest, throwable: Throwable): FailedResult {
            val drawable: Drawable?
            // Missing data prefers the fallback drawable before the error drawable.
            if (throwable is MissingDataException) {
                drawable = RequestUtils.resolveDrawable(
                    request, request.fallbackResId, request.fallbackDrawable, request.defaults.fallback
                ) ?: RequestUtils.resolveDrawable(
                    request, request.errorResId, request.errorDrawable, request.defaults.error
                )
            } else {
                drawable = RequestUtils.resolveDrawable(
                    request, request.errorResId, request.errorDrawable, request.defaults.error
                )
            }
            return FailedResult(drawable, request, throwable)
        }
    }
}
