/*
 * Gathers many small, unrelated adapter roles into one class whose behavior depends on an integer
 * kind and two untyped slots, first and second. Each constructor sets the kind and fills the slots
 * with what one role needs. Each interface method or helper later casts the slots back to the
 * types it expects, so a slot holding another type fails at that cast. Only onFailure branches on
 * kind, and its kind 1 path drives a doubling retry of trigger registration. The other members
 * cover a call adapter, a location listener binder call, camera capture-state reading, span
 * application, composable cards, caption track setup and marker files, while the companion holds
 * two static helpers that ignore the slots.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.capture

import android.content.Context
import android.graphics.SurfaceTexture
import android.hardware.camera2.CaptureResult
import android.os.Handler
import android.os.RemoteException
import android.text.Spannable
import android.text.SpannableString
import android.util.Log
import android.util.SparseIntArray
import androidx.compose.runtime.Composable
import androidx.compose.ui.node.LayoutNode
import androidx.lifecycle.LifecycleHolder
import androidx.lifecycle.SpanHolder
import api.ListenerKey
import api.RemoteAcceptor
import app.auth.token.TokenInsertionAdapter
import app.charging8.ActiveRewardMapper
import app.background.ConfigKeys
import app.background.OpeningHoursMap
import app.background.RetryScheduler
import app.background.TriggerRegistrar
import app.bookinglist.VehicleContext
import app.batterycharging.ComposeBlock
import app.charging4.RecomposeHandler
import app.compose.util.CollectionUtils
import app.flow.holder.DriveDetails
import app.flow.holder.OverlayViewModel
import app.flow.holder.SessionInfo
import app.flow.holder.SessionSnapshot
import app.flow.holder.SessionStateHolder
import app.flow.holder.StateHolder
import app.koin2.HomeComposeLambda
import app.network.result.ResultCall
import app.p2c.Metadata
import app.p2c.StateChecks
import app.subtitle.SubtitleDecoderFactory
import app.ui.theme2.ColorRole
import app.di33.StringResolver
import app.util.listener.ThreadAssert
import app.wrapper2.ListenerRegistration
import app.wrapper2.LocationClient
import app.wrapper2.ParcelUtils
import app.payment.PaymentOption
import app.wrapper2.RegistrationRequest
import app.mqtt.operation.RequestParams
import app.wrapper2.ResultCallbackWrapper
import app.wrapper2.UpdateRequest
import app.events7.ResultListener
import camera.AeState
import camera.AfState
import camera.AwbState
import camera.CaptureResultReader
import app.biometric.spin.SessionHandle
import client.SurfaceHost
import collection.NodeList
import com.google.android.gms.location.LocationRequest
import config.ChannelSession
import config.ConfigFetcher
import config.ListenerSettings
import config.SessionFactory
import core.AppInstance
import app.deeplink.Database
import emoji.SpanApplier
import emoji.SpanFlags
import emoji.SpanWrapper
import emoji.SpannableHolder
import exchange.FxSnapshot
import extractor.CaptionConsumer
import extractor.ExtractorSink
import app.climate4.PaymentOptionType
import feature.Feature
import androidx.compose.ui.Modifier
import filters.ModifierNode
import futures.FailureCallback
import app.compose.util.NodeBuilder
import holders.SurfaceInfo
import diagnostics.SessionDetails
import keys.ClientKey
import logging.LogUtils
import media.AppointmentViewState
import media.CaptionFormat
import media.FormatBuilder
import media.PaymentOptionsState
import nodes.DelegatingNode
import nodes.NodeUtils
import nodes.PositionAwareNode
import retrofit2.Call
import retrofit2.CallAdapter
import screen.ScreenCreator
import app.flow.holder.SessionController
import storage.FileHolder
import tasks.TaskCompletion
import textureview.ViewModelHost
import tracks.TrackSource
import java.io.File
import java.io.IOException
import java.lang.reflect.Type
import java.util.HashMap
import java.util.LinkedHashSet
import java.util.Objects
import java.util.concurrent.ScheduledExecutorService

class TaggedHolder : CallAdapter<Any, Any>, FailureCallback, RemoteAcceptor, CaptureResultReader, SpanApplier, ScreenCreator {
    /**
     * Role selector fixed at construction; only onFailure reads it, every other method relies on
     * the slot types alone.
     */
    @JvmField
    val kind: Int
    /**
     * Untyped slot whose type depends on the role, e.g. SurfaceTexture for releaseSurface,
     * SpannableHolder for applySpan or a Handler for postUpdate.
     */
    @JvmField
    var first: Any? = null
    /**
     * Second untyped slot; for the render methods it must be a StringResolver, for the camera
     * getters a CaptureResult, for onFailure kind 1 a TriggerRegistrar.
     */
    @JvmField
    var second: Any? = null

    /**
     * Argument order is kind, second, then first: secondValue lands in second and firstValue in
     * first. For onFailure kind 1, secondValue must be the TriggerRegistrar and firstValue the
     * OpeningHoursMap trigger.
     */
    constructor(kind: Int, secondValue: Any?, firstValue: Any?) {
        this.kind = kind
        first = firstValue
        second = secondValue
    }

    /**
     * Takes the slot values in first-then-second order, unlike the constructor above.
     */
    constructor(kind: Int, firstValue: Any?, secondValue: Any?, ordered: Boolean) {
        this.kind = kind
        first = firstValue
        second = secondValue
    }

    /**
     * Kind 7 keeps the controller in first and the name in second.
     */
    constructor(name: String, controller: SessionController, decoderFactory: SubtitleDecoderFactory) {
        kind = 7
        second = name
        first = controller
    }

    constructor(tag: String, prefix: String?) {
        kind = 9
        // Rejects tags over 23 characters, so a 24-character tag fails here before any slot is
        // set.
        CollectionUtils.checkArgument(tag.length <= 23, "tag \"%s\" is longer than the %d character maximum", tag, 23)
        first = tag
        // An empty or null prefix is stored as null, so prefixWith("x") then returns "x" unchanged
        // instead of concatenating an empty string.
        second = if (prefix == null || prefix.length <= 0) null else prefix
    }

    constructor(database: Database) {
        kind = 0
        first = database
        // Both slots are tied to the same database: first holds it directly and second wraps it in
        // the adapter.
        second = TokenInsertionAdapter(database, 4, false)
    }

    constructor(context: Context) {
        kind = 8
        first = context
        // Only the context is kept; second stays null.
        second = null
    }

    constructor(formats: List<*>) {
        kind = 10
        first = formats
        // Array has one slot per format, all null until configureCaptionTracks fills slot i with
        // the track output built for format i.
        second = arrayOfNulls<PaymentOptionType>(formats.size)
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            // Starts with room for 16 layout nodes; second is left null for this kind.
            12 -> this.first = NodeList(arrayOfNulls<LayoutNode>(16))
            // Two independent sparse arrays; clearEntries only empties the one in first.
            15 -> {
                this.first = SparseIntArray()
                this.second = SparseIntArray()
            }
            else -> {
                this.first = LifecycleHolder()
                this.second = HashMap<Any, Any>()
            }
        }
    }

    constructor(
        app: AppInstance,
        installations: SessionDetails,
        fetcher: ConfigFetcher,
        cacheFactory: SessionFactory,
        context: Context,
        namespace: String,
        settings: ListenerSettings,
        service: ScheduledExecutorService
    ) {
        kind = 5
        // The same set object goes into first and into ChannelSession, so entries added through
        // either side are visible to the other.
        val set = LinkedHashSet<Any>()
        this.first = set
        this.second = ChannelSession(
            app,
            installations,
            fetcher,
            cacheFactory,
            context,
            namespace,
            set,
            settings,
            service
        )
    }

    override fun onFailure(e: Throwable) {
        // 1 = retriable, 2 = retry with backoff, 3 = drop the trigger
        val errorType: Int

        // Only kind 1 handles the failure; every other kind turns it into an exception.
        when (kind) {
            1 -> {
                val registrar = second as TriggerRegistrar
                // Registrar state is changed below, so the thread check runs before any field is
                // touched.
                registrar.checkThread()
                // Clears the in-flight flag so a later registerNext can start another
                // registration.
                registrar.registering = false
                val host = registrar.host as VehicleContext
                // With the registration flag off there is no classification or retry: the next
                // trigger is started and the failure is only logged.
                if (!host.config.isEnabled(null as String?, ConfigKeys.REGISTRATION_FLAG)) {
                    registrar.registerNext()
                    registrar.log().errorChannel.logValue(e, "registerTriggerAsync failed with throwable")
                } else {
                    // Without the classification flag every failure is treated as type 2, the
                    // backoff path.
                    if (host.config.isEnabled(null as String?, ConfigKeys.ERROR_CLASSIFICATION_FLAG)) {
                        val message = e.message
                        // Reset before classifying so the flag only stays true when this failure's
                        // message mentions "Background".
                        registrar.backgroundRestricted = false
                        // A null message always yields type 2. Otherwise, for example, an
                        // IllegalStateException with message "Background start not allowed" gives
                        // type 1 and sets backgroundRestricted.
                        errorType = if (message != null) {
                            if (e is IllegalStateException
                                || message.contains("garbage collected")
                                || e.javaClass.simpleName == "ServiceUnavailableException"
                            ) {
                                if (message.contains("Background")) {
                                    registrar.backgroundRestricted = true
                                }
                                1
                            } else if (e is SecurityException && !message.endsWith("READ_DEVICE_CONFIG")) {
                                3
                            } else {
                                2
                            }
                        } else {
                            2
                        }
                    } else {
                        errorType = 2
                    }
                    // The trigger being registered is held in first and is what gets requeued or
                    // recorded as dropped.
                    val trigger = this.first as OpeningHoursMap
                    // Shifts the 1-based error type to a 0-based case: 0 retriable, 1 backoff, 2
                    // drop.
                    when (errorType - 1) {
                        0 -> {
                            val logger = registrar.log()
                            val appId = ActiveRewardMapper.wrap(host.identity().appId())
                            val error = ActiveRewardMapper.wrap(e.toString())
                            logger.warnChannel.logPair(
                                appId,
                                error,
                                "registerTriggerAsync failed with retriable error. Will try later. App ID, throwable"
                            )
                            // Retriable failures reset the backoff and requeue the trigger without
                            // scheduling a retry here.
                            registrar.backoffSeconds = 1
                            registrar.pendingTriggers().add(trigger)
                        }
                        1 -> {
                            registrar.pendingTriggers().add(trigger)
                            // Backoff sequence: seconds 1, 2, 4, 8, 16 and 32 each schedule a
                            // retry and double. The failure after 32 sees 64 > 32, resets to 1 and
                            // schedules nothing.
                            if (registrar.backoffSeconds > 32) {
                                registrar.backoffSeconds = 1
                                val logger = registrar.log()
                                val appId = ActiveRewardMapper.wrap(host.identity().appId())
                                val error = ActiveRewardMapper.wrap(e.toString())
                                logger.warnChannel.logPair(
                                    appId,
                                    error,
                                    "registerTriggerAsync failed. May try later. App ID, throwable"
                                )
                            } else {
                                val logger = registrar.log()
                                val appId = ActiveRewardMapper.wrap(host.identity().appId())
                                val delay = ActiveRewardMapper.wrap(registrar.backoffSeconds.toString())
                                val error = ActiveRewardMapper.wrap(e.toString())
                                logger.warnChannel.logTriple(
                                    "registerTriggerAsync failed. App ID, delay in seconds, throwable",
                                    appId,
                                    delay,
                                    error
                                )
                                val n = registrar.backoffSeconds
                                // The scheduler is created lazily once and reused for every later
                                // backoff.
                                if (registrar.retryScheduler == null) {
                                    registrar.retryScheduler = RetryScheduler(registrar, host, 0)
                                }
                                // Converts the current backoff in seconds to milliseconds, e.g. 8
                                // becomes 8000.
                                registrar.retryScheduler!!.schedule(n * 1000L)
                                // Doubles for the next failure after the delay has already been
                                // scheduled with the old value.
                                registrar.backoffSeconds = registrar.backoffSeconds shl 1
                            }
                        }
                        2 -> {
                            val logger = registrar.log()
                            val appId = ActiveRewardMapper.wrap(host.identity().appId())
                            logger.errorChannel.logPair(
                                appId,
                                e,
                                "registerTriggerAsync failed. Dropping URI. App ID, Throwable"
                            )
                            // Read-modify-write of the stored dropped triggers: the trigger's key
                            // and value are added to the existing set, not replacing it.
                            val array = registrar.store().readDroppedTriggers()
                            array.put(trigger.key, trigger.value)
                            registrar.store().writeDroppedTriggers(array)
                            registrar.backoffSeconds = 1
                            // After dropping, backoff restarts at 1 and registration moves on to
                            // the next trigger.
                            registrar.registerNext()
                        }
                    }
                }
            }
            else -> {
                // Wraps the cause so the failure surfaces as an exception on the caller's path.
                throw IllegalStateException("SurfaceReleaseFuture did not complete nicely.", e)
            }
        }
    }

    /**
     * Retrofit reads this response type from second, while adapt below takes its configuration
     * from first.
     */
    override fun responseType(): Type {
        val cls = second as Class<*>
        return cls
    }

    /**
     * Registers a location listener through a binder transaction: client must be a LocationClient,
     * completion a TaskCompletion, first a NodeBuilder and second a LocationRequest.
     */
    @Throws(RemoteException::class)
    override fun accept(client: Any?, completion: Any?) {
        val taskCompletion = completion as TaskCompletion
        val locationClient = client as LocationClient
        val callbackHolder = first as NodeBuilder
        val locationRequest = second as LocationRequest
        val holder = callbackHolder.holder()
        val key = holder.key as ListenerKey
        // The holder's key is required because it indexes the client's registration map below.
        Objects.requireNonNull(key)
        // Scans the advertised features for the named callback feature. The newer request path (i
        // = 1) is used only when that feature is present with version 1 or more, and a null
        // feature list keeps i at 0.
        val features = locationClient.availableFeatures()
        var feature: Feature? = null
        var i = 0
        if (features != null) {
            var index = 0
            while (true) {
                if (index >= features.size) {
                    feature = null
                    break
                }
                feature = features[index] as Feature
                if ("location_updates_with_callback" == feature.name) {
                    break
                }
                index++
            }
            if (feature != null && feature.version() >= 1L) {
                i = 1
            }
        }
        // Map lookup, replacement and the binder call all run under the registration map's lock,
        // so concurrent calls for one client are handled one at a time.
        synchronized(locationClient.registrations) {
            var existing = locationClient.registrations.get(key) as ListenerRegistration?
            val registration: ListenerRegistration
            // Reuse happens only on the older path. On the newer path a fresh registration always
            // replaces the map entry, and the previous one stays in existing to be passed along.
            if (existing != null && i == 0
            ) {
                val owner = existing.callbacks
                synchronized(owner) {
                    val previous = owner.currentHolder as ClientKey
                    // Swapping the current holder detaches the old listener and key so callbacks
                    // reach only the new holder; the same holder is left untouched.
                    if (previous !== holder) {
                        previous.listener = null
                        previous.key = null
                        owner.currentHolder = holder
                    }
                }
                registration = existing
                // The reused registration is not a previous one, so nothing is reported as
                // replaced.
                existing = null
            } else {
                registration = ListenerRegistration(callbackHolder)
                locationClient.registrations.put(key, registration)
            }
            if (i != 0) {
                val service = locationClient.service() as PaymentOption
                val identityHashCode = System.identityHashCode(key.listener)
                // Tag is the listener type, "@" and the listener's identity hash, e.g. type "X"
                // and hash 12345 give "X@12345".
                val tag = key.listenerType + "@" + identityHashCode
                val registrationRequest =
                    RegistrationRequest(2, existing ?: null, registration, null, tag)
                val listener = ResultListener(null, taskCompletion, 1)
                val parcel = service.obtainParcel()
                ParcelUtils.writeTyped(parcel, registrationRequest)
                ParcelUtils.writeTyped(parcel, locationRequest)
                parcel.writeStrongBinder(listener)
                // Newer path writes the registration request, the location request and the result
                // listener binder, then sends transaction code 88.
                service.transact(parcel, 88)
            } else {
                val service = locationClient.service() as PaymentOption
                // Older path wraps the location request with the remaining options unset and
                // Long.MAX_VALUE as the final limit.
                val params = RequestParams(
                    locationRequest,
                    null,
                    false,
                    false,
                    false,
                    false,
                    Long.MAX_VALUE
                )
                // Completion and registration are bundled so the result can be reported against
                // this registration.
                val callback = ResultCallbackWrapper(taskCompletion, registration)
                val identityHashCode = System.identityHashCode(key.listener)
                val tag = key.listenerType + "@" + identityHashCode
                val updateRequest = UpdateRequest(
                    1,
                    params,
                    null,
                    registration,
                    null,
                    callback,
                    tag
                )
                val parcel = service.obtainParcel()
                ParcelUtils.writeTyped(parcel, updateRequest)
                // Older path sends only the update request, with transaction code 59.
                service.transact(parcel, 59)
            }
        }
    }

    override fun getSessionHandle(): SessionHandle {
        return this.first as SessionHandle
    }

    override fun getSensorTimestamp(): Long {
        // A missing sensor timestamp is reported as -1 rather than null.
        val timestamp = (this.second as CaptureResult).get(CaptureResult.SENSOR_TIMESTAMP)
        return timestamp ?: -1L
    }

    override fun getAwbState(): AwbState {
        val integer = (this.second as CaptureResult).get(CaptureResult.CONTROL_AWB_STATE)
        val unknown = AwbState.UNKNOWN
        if (integer == null) {
            return unknown
        }
        // Maps the camera2 AWB state values; the searching value 1 is reported as METERING, and
        // unknown values are logged and returned as UNKNOWN.
        return when (integer) {
            0 -> AwbState.INACTIVE
            1 -> AwbState.METERING
            2 -> AwbState.CONVERGED
            3 -> AwbState.LOCKED
            else -> {
                LogUtils.warn("C2CameraCaptureResult", "Undefined awb state: " + integer)
                unknown
            }
        }
    }

    override fun releaseSurface(result: Any?) {
        // The check gets false when the result code is 3, the case the message describes as a
        // surface provided twice.
        ThreadAssert.checkState(
            "Unexpected result from SurfaceRequest. Surface was provided twice.",
            (result as SurfaceInfo).resultCode != 3
        )
        LogUtils.debug("TextureViewImpl", "SurfaceTexture about to manually be destroyed")
        (this.first as SurfaceTexture).release()
        // Clears the host's detached texture reference after release so the released texture is
        // not kept.
        val impl = (this.second as ViewModelHost).impl
        if (impl.detachedTexture != null) {
            impl.detachedTexture = null
        }
    }

    override fun adapt(call: Call<Any>): Any {
        // Every call is wrapped in a ResultCall with the configuration held in first.
        return ResultCall(call, this.first as ResponseTypeConfig)
    }

    override fun applySpan(sequence: CharSequence, start: Int, end: Int, flags: SpanFlags): Boolean {
        // A span whose flags have bit 4 set is skipped, yet true is still returned so processing
        // continues.
        if ((flags.flags and 4) > 0) {
            return true
        }
        // The spannable is created lazily on the first span. An input already Spannable is wrapped
        // as is, otherwise it is copied into a SpannableString.
        if (this.first == null) {
            this.first = SpannableHolder(if (sequence is Spannable) sequence else SpannableString(
                sequence
            ))
        }
        // second must be non-null here even though it is not otherwise read.
        Objects.requireNonNull(this.second as SpanHolder?)
        val span = SpanWrapper(flags)
        (this.first as SpannableHolder).setSpan(span, start, end, 33)
        return true
    }

    override fun getSpannable(): Any? {
        // Null until applySpan has attached at least one span.
        return this.first as SpannableHolder?
    }

    override fun getAeState(): AeState {
        val integer = (this.second as CaptureResult).get(CaptureResult.CONTROL_AE_STATE)
        val unknown = AeState.UNKNOWN
        if (integer == null) {
            return unknown
        }
        // Maps camera2 AE states; value 5 is reported as SEARCHING like value 1, and unknown
        // values are logged and returned as UNKNOWN.
        return when (integer) {
            0 -> AeState.INACTIVE
            1 -> AeState.SEARCHING
            2 -> AeState.CONVERGED
            3 -> AeState.LOCKED
            4 -> AeState.FLASH_REQUIRED
            5 -> AeState.SEARCHING
            else -> {
                LogUtils.warn("C2CameraCaptureResult", "Undefined ae state: " + integer)
                unknown
            }
        }
    }

    @Composable
    fun renderTitled(modifier: Modifier, snapshot: SessionSnapshot) {
        renderInternal(
            this.second as StringResolver,
            ColorRole.Primary,
            { HomeComposeLambda(13, modifier, snapshot) }
        )
    }

    override fun getCaptureResult(): CaptureResult {
        return this.second as CaptureResult
    }

    override fun getAfState(): AfState {
        val integer = (this.second as CaptureResult).get(CaptureResult.CONTROL_AF_STATE)
        val unknown = AfState.UNKNOWN
        if (integer == null) {
            return unknown
        }
        // Maps camera2 AF states; passive scan (1) and active scan (3) both become SCANNING, and
        // any other value is logged and returned as UNKNOWN.
        return when (integer) {
            0 -> AfState.INACTIVE
            1, 3 -> AfState.SCANNING
            2 -> AfState.PASSIVE_FOCUSED
            4 -> AfState.LOCKED_FOCUSED
            5 -> AfState.LOCKED_NOT_FOCUSED
            6 -> AfState.PASSIVE_NOT_FOCUSED
            else -> {
                LogUtils.warn("C2CameraCaptureResult", "Undefined af state: " + integer)
                unknown
            }
        }
    }

    @Composable
    fun renderCard(modifier: Modifier, info: SessionInfo) {
        renderInternal(
            this.second as StringResolver,
            ColorRole.Primary,
            { HomeComposeLambda(14, modifier, info) }
        )
    }

    @Composable
    fun renderDriveCard(modifier: Modifier, details: DriveDetails) {
        renderInternal(
            this.second as StringResolver,
            ColorRole.Drive,
            { HomeComposeLambda(15, modifier, details) }
        )
    }

    @Composable
    fun renderFixedCard(modifier: Modifier, fxSnapshot: FxSnapshot) {
        renderInternal(
            this.second as StringResolver,
            ColorRole.Primary,
            { HomeComposeLambda(16, modifier, fxSnapshot) }
        )
    }

    @Composable
    fun renderSectionCard(modifier: Modifier, state: StateHolder) {
        renderInternal(
            this.second as StringResolver,
            ColorRole.Primary,
            { HomeComposeLambda(17, modifier, state) }
        )
    }

    @Composable
    fun renderInternal(resolver: StringResolver, role: ColorRole, content: @Composable () -> Unit) {
        // Passes this holder into ComposeBlock together with the resolver, role and content.
        SurfaceHost.Render { ComposeBlock(resolver, this, role, content, 1) }
    }

    @Composable
    fun renderDriveItem(
        modifier: Modifier,
        overlay: OverlayViewModel
    ) {
        renderInternal(
            this.second as StringResolver,
            ColorRole.Drive,
            { HomeComposeLambda(19, modifier, overlay) }
        )
    }

    @Composable
    fun renderItem(
        modifier: Modifier,
        sessionState: SessionStateHolder
    ) {
        renderInternal(
            this.second as StringResolver,
            ColorRole.Primary,
            { HomeComposeLambda(20, modifier, sessionState) }
        )
    }

    fun readTrackMetadata(timestamp: Long, metadata: Metadata) {
        // Needs at least 9 bytes for the two ints and one byte read next; shorter input is ignored
        // without reading.
        if (metadata.bytesLeft() >= 9) {
            val countryCode = metadata.readInt()
            val userIdentifier = metadata.readInt()
            val dataType = metadata.readUnsignedByte()
            // The 9 header bytes are consumed whether or not they match. Only a match hands the
            // remaining bytes and the track outputs from configureCaptionTracks to
            // CaptionConsumer.
            if (countryCode == 434 && userIdentifier == 1195456820 && dataType == 3) {
                CaptionConsumer.consume(
                    timestamp,
                    metadata,
                    this.second as Array<PaymentOptionType?>
                )
            }
        }
    }

    fun createMarkerFile() {
        // The marker name in first and the FileHolder in second are read as is; the file goes into
        // the holder's directory.
        val name = first as String
        try {
            val holder = second as FileHolder
            val file = File(holder.directory as File, name)
            // An existing file is left as is, because createNewFile only creates when absent.
            file.createNewFile()
        } catch (e: IOException) {
            // IO failure is logged and swallowed, so callers cannot tell whether the marker
            // exists.
            Log.e("FirebaseCrashlytics", "Error creating marker: $name", e)
        }
    }

    fun configureCaptionTracks(output: ExtractorSink, idSource: TrackSource) {
        // One track per caption format in first; an empty list returns at once and leaves the
        // outputs array unchanged.
        var i = 0
        while (true) {
            val outputs = second as Array<PaymentOptionType?>
            if (i >= outputs.size) {
                return
            }
            // A new id must be generated and checked before trackId is read, or tracks would share
            // ids.
            idSource.nextId()
            idSource.checkInitialized()
            val trackOutput = output.track(idSource.trackId, 3)
            val captionFormat = (first as List<*>)[i] as CaptionFormat
            val mimeType = captionFormat.mimeType
            // Only CEA-608 and CEA-708 MIME types pass; any other stops configuration at that
            // format.
            StateChecks.checkArgument(
                "application/cea-608" == mimeType || "application/cea-708" == mimeType,
                "Invalid closed caption MIME type provided: $mimeType"
            )
            val builder = FormatBuilder()
            idSource.checkInitialized()
            builder.id = idSource.formatId as String
            builder.sampleMimeType = PaymentOptionsState.normalizeMimeType(mimeType)
            builder.selectionFlags = captionFormat.selectionFlags
            builder.language = captionFormat.language
            builder.accessibilityChannel = captionFormat.accessibilityChannel
            builder.initializationData = captionFormat.initializationData
            trackOutput.format(CaptionFormat(builder))
            // Stores the output at the same index as its format, which readTrackMetadata later
            // passes on.
            outputs[i] = trackOutput
            i++
        }
    }

    fun clearEntries() {
        (first as SparseIntArray).clear()
    }

    fun postUpdate(state: AppointmentViewState) {
        // Without a handler the update is silently dropped; otherwise it runs later on the
        // handler's thread.
        val handler = first as Handler?
        if (handler != null) {
            handler.post(RecomposeHandler(28, this, state))
        }
    }

    companion object {
        // Notifies position-aware modifier nodes of a laid-out, attached node, then walks its children.
        @JvmStatic
        fun updateNodeTree(node: LayoutNode) {
            val delegate = node.layoutDelegate
            val state = delegate.layoutState
            // Dispatch only for a node in layout state 5 with no pending measure or layout that is
            // active and attached; otherwise this node is skipped but its children are still
            // visited.
            if (state == 5 && !delegate.measurePending && !delegate.layoutPending && !node.deactivated && node.isAttached()) {
                var current: ModifierNode? = node.nodes.head as ModifierNode
                // The head's aggregate mask shows whether any node in the chain carries bit 0x100,
                // so chains without it are skipped entirely.
                if ((current!!.aggregateMask and 0x100) != 0) {
                    while (current != null) {
                        if ((current.kindMask and 0x100) != 0) {
                            var pending: ModifierNode? = current
                            var stack: NodeList<ModifierNode>? = null
                            while (pending != null) {
                                // Position-aware nodes get their coordinator for kind 256, which
                                // is the same 0x100 bit.
                                if (pending is PositionAwareNode) {
                                    pending.onPositioned(NodeUtils.requireCoordinator(pending, 256))
                                } else if ((pending.kindMask and 0x100) != 0 && pending is DelegatingNode) {
                                    var delegateNode = pending.delegate
                                    var count = 0
                                    while (delegateNode != null) {
                                        if ((delegateNode.kindMask and 0x100) != 0) {
                                            // With exactly one matching delegate it is followed
                                            // directly. A second match pushes the pending node and
                                            // every further match onto a stack that is created
                                            // lazily with 16 slots.
                                            count++
                                            if (count == 1) {
                                                pending = delegateNode
                                            } else {
                                                if (stack == null) {
                                                    stack = NodeList(arrayOfNulls<ModifierNode>(16))
                                                }
                                                if (pending != null) {
                                                    stack.add(pending)
                                                    pending = null
                                                }
                                                stack.add(delegateNode)
                                            }
                                        }
                                        delegateNode = delegateNode.child
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                // Pops the next saved delegate, or null from an empty or absent
                                // stack, which ends this node's walk.
                                pending = NodeUtils.pop(stack)
                            }
                        }
                        // Stops once no later node in the chain carries the bit.
                        if ((current.aggregateMask and 0x100) == 0) {
                            break
                        }
                        current = current.child
                    }
                }
            }
            // Cleared whether or not this node qualified for dispatch.
            node.needsPositionDispatch = false
            val children = node.children()
            val size = children.size
            if (size > 0) {
                val items = children.items
                var i = 0
                // Recurses into each child in order, so stack depth grows with tree depth.
                do {
                    updateNodeTree(items[i] as LayoutNode)
                    i++
                } while (i < size)
            }
        }

        @JvmStatic
        fun countBlocks(total: Int, blockSize: Int): Int {
            var position = 0
            var blocks = 0
            var i = 0
            while (i < total) {
                position++
                if (position == blockSize) {
                    blocks++
                    position = 0
                } else if (position > blockSize) {
                    blocks++
                    position = 1
                }
                i++
            }
            return if (position + 1 > blockSize) blocks + 1 else blocks
        }
    }

    fun prefixWith(s: String): String {
        // Null prefix, set from an empty or missing prefix, returns s unchanged.
        val prefix = this.second as String?
        return if (prefix == null) s else prefix + s
    }
}
