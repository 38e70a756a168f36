/*
 * Packs many small, unrelated jobs into one Runnable. The constructor captures three untyped
 * arguments and an integer kind. run() casts target, value and extra to the types that the chosen
 * branch expects and does that branch's work. Kinds 0 to 28 each pick one branch, and any other
 * kind falls to the last branch, which finishes a job-processor run. The branches share no state
 * with each other; each one works only through the objects it was given. Because every argument is
 * cast inside run(), a wrong argument type for a kind fails with a cast exception when run()
 * executes, not when the object is built.
 */
package app.task

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.hardware.camera2.CameraCaptureSession
import android.net.Uri
import android.net.UrlQuerySanitizer
import android.os.Bundle
import android.os.Handler
import android.util.ArrayMap
import android.util.Pair
import android.view.AttachedSurfaceControl
import android.view.Surface
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.D0_2
import androidx.fragment.app.r0_2
import androidx.fragment.app.w0_2
import androidx.fragment.app.y0_2
import app.analytics.AnalyticsBridge
import app.analytics.AnalyticsBridgeImpl
import app.bootstrap.FontProviders
import app.bootstrap.LoaderCallback
import app.bootstrap.WorkIds
import app.bridge.BridgeCallback
import app.callbacks.SimpleRunnable
import app.camera.CameraSession
import app.camerasession.CaptureCompat
import app.camerasession.SessionCallbackWrapper
import app.capture.CaptureHelper
import app.capture.TaggedHolder
import app.collections.FrozenList
import app.collections.ListBuilder
import app.compat.surface.SurfaceCompat
import app.compat.sync.SyncGroupFactory
import app.compat.transaction.TransactionFactory
import app.config.ConfigSnapshot
import app.core.InvalidResponseException
import app.core.SurfaceRequestData
import app.data.TranslationParser
import app.drm.DrmEventContext
import app.drm.DrmEventListener
import app.emoji.EmojiFontLoader
import app.emojiload.FontMetadataLoader
import app.emojiload.LoadCallbackWrapper
import app.emojiload.MetadataLoader
import app.events.SourceEventContext
import app.fetch.TranslationFetcher
import app.functions.SdkCallback
import app.holders.ListenerHolder
import app.listeners.CompletionForwarder
import app.locator.LocaleBundle
import app.locator.TranslationEndpoints
import app.logging.TranslationLog
import app.media.SurfaceSyncHelper
import app.media.common.PeriodInfo
import app.media.common.TrackFormat
import app.metrics.AppState
import app.metrics.GaugeEntry
import app.metrics.MetricMessage
import app.metrics.RequestEntry
import app.metrics.TraceEntry
import app.personalization.Personalizer
import app.player.DecoderReuse
import app.player.EventDispatch
import app.player.PlayerCore
import app.player.PlayerListenerBridge
import app.player.PlayerQueueUpdater
import app.playeranalytics.EventCollector
import app.preview.SurfaceViewPreview
import app.session.SessionCallback
import app.source.LoadData
import app.source.MediaPeriodKey
import app.source.MediaSourceListener
import app.state.EntryTarget
import app.state.SwitchState
import app.support.AudioFormatForwarder
import app.task.runners.SurfaceListener
import app.task.runners.TaskRunnable
import app.tasks.PendingTask
import app.tasks.TaskCompletion
import app.tracking.PeriodQueueTracker
import app.translation.FetchFailed
import app.translation.FetchUpToDate
import app.translation.FetchUpdated
import app.translation.TranslationPreferences
import app.transport.BuilderHolder
import com.google.common.base.Preconditions
import app.util.DeviceInfo
import app.util.listener.ThreadAssert
import app.work.JobListener
import app.work.JobProcessor
import app.work.JobWrapper
import app.worklog.LogFacade
import com.google.android.gms.internal.measurement.S1
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.google.firebase.perf.session.SessionManager
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkModuleConfig
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor
import technology.veltenor.cat.genx.Channel
import technology.veltenor.cat.genx.GenXError
import technology.veltenor.cat.genx.KeyExchangeDelegate
import technology.veltenor.cat.genx.Vehicle
import technology.veltenor.cat.genx.bluetooth.BluetoothClient
import technology.veltenor.cat.genx.bluetooth.ChannelConfig
import technology.veltenor.cat.genx.keyexchange.KeyExchangeManager

/**
 * Runs one of several small tasks, selected by [kind], on the three captured arguments.
 */
class MultiTaskRunnable(
    @JvmField val target: Any?,
    @JvmField val value: Any?,
    @JvmField val extra: Any?,
    @JvmField val kind: Int,
) : Runnable {

    /**
     * Runs exactly one branch per call and caches nothing between calls, so running the same
     * instance twice repeats the work; for example, kind 7 makes a second network request and
     * posts a second result.
     */
    override fun run() {
        // The kind fixes what target, value and extra must be, and some branches return from run()
        // early. A kind outside 0 to 28 takes the else branch, which needs a JobProcessor, a
        // ListenableFuture and a JobWrapper.
        when (kind) {
            0 -> {
                // The holder's first element is cast to G_2 and used through its E_2 type. value
                // is optional, but extra must be non-null because it is cast to a non-null
                // OverlayParams.
                val data: androidx.lifecycle.E_2 =
                    (target as TaggedHolder<*>).first as androidx.lifecycle.G_2
                val incoming = value as OverlayParams?
                if (incoming != null) {
                    data.i(incoming)
                }
                data.f(extra as OverlayParams)
            }
            1 -> {
                // Hands the manager, context and callback straight to the static SessionManager.b;
                // this branch adds no logic of its own.
                val manager = target as SessionManager
                val context = value as Context
                val callback = extra as SessionCallback
                SessionManager.b(manager, context, callback)
            }
            2 -> {
                val handler = target as BuilderHolder
                val github = value as TraceEntry
                val callback = extra as AppState
                // Kinds 2, 3 and 4 build a MetricMessage the same way and differ only in which
                // setter they call. A new builder is made, prepareWrite is called before its
                // message is read and changed, the payload is set, and the builder is dispatched
                // with the AppState.
                val message = MetricMessage.newBuilder()
                message.prepareWrite()
                val messageBuilder = message.message as MetricMessage
                MetricMessage.setTrace(messageBuilder, github)
                // dispatch receives the builder itself, not a built message, along with the
                // AppState taken from extra.
                handler.dispatch(message, callback)
            }
            3 -> {
                val handler = target as BuilderHolder
                val member = value as RequestEntry
                val callback = extra as AppState
                // Same flow as kind 2, with a RequestEntry set on the message.
                val message = MetricMessage.newBuilder()
                message.prepareWrite()
                val messageBuilder = message.message as MetricMessage
                MetricMessage.setRequest(messageBuilder, member)
                handler.dispatch(message, callback)
            }
            4 -> {
                val handler = target as BuilderHolder
                val profile = value as GaugeEntry
                val callback = extra as AppState
                // Same flow again, with a GaugeEntry set on the message.
                val message = MetricMessage.newBuilder()
                message.prepareWrite()
                val messageBuilder = message.message as MetricMessage
                MetricMessage.setGauge(messageBuilder, profile)
                handler.dispatch(message, callback)
            }
            5 -> {
                val panel = target as SwitchState
                // Reads the switch's enabled flag when run() executes, not when this runnable was
                // created. Exactly one of value or extra runs, on the calling thread.
                if (panel.enabled) {
                    (value as Runnable).run()
                } else {
                    (extra as Runnable).run()
                }
            }
            6 -> {
                val state = target as CaptureHelper
                val action = value as EntryTarget
                val group = extra as Map.Entry<*, *>
                // The entry is cast to a star-projected Map.Entry, so its key and value types are
                // not checked here before applyEntry receives them.
                state.applyEntry(action, group)
            }
            7 -> {
                // Fetches translations for one locale over HTTP on the calling thread, then posts
                // the outcome to the fetcher's main handler. Android rejects network calls on the
                // main thread by default, so this kind has to run off it.
                val fetcher = target as TranslationFetcher
                val lang = value as LocaleBundle
                val store = fetcher.store as TranslationPreferences
                // Element 1 of this list is passed as the property handle when a new unique
                // identifier is written back.
                val properties = TranslationPreferences.delegatedProperties
                val uniqueIdPreference = store.uniqueIdPreference
                // When no identifier is stored, a random UUID is generated, saved through the
                // preference setter and used. Later fetches then read the saved value and send the
                // same identifier.
                val deviceId = (uniqueIdPreference.owner as TranslationPreferences).preferences
                    .getString(uniqueIdPreference.key as String, null)
                    ?: UUID.randomUUID().toString().also {
                        uniqueIdPreference.setValue(properties[1], it)
                    }
                val lastUpdatePreference = store.lastUpdatePreference
                // lastUpdate is null when nothing is stored, and in that case the last_update
                // parameter is left out.
                val lastUpdate = (lastUpdatePreference.owner as TranslationPreferences).preferences
                    .getString(lastUpdatePreference.key as String, null)
                // The stored current version is looked up under a hash of the fetcher's own locale
                // bundle, not under the lang argument.
                val localeHash = (fetcher.localeBundle as LocaleBundle).localeHash()
                val version = store.preferences.getString(localeHash, null)
                // An override app version takes precedence over the regular one. When both are
                // null, the app_version parameter is left out.
                val appVersion = (fetcher.appVersionOverride as String?) ?: (fetcher.appVersion as String?)
                val endpoint = fetcher.endpoint as CaptureHelper
                // Only the query string is built here. Uri.Builder percent-encodes each value, and
                // encodedQuery keeps that encoding when it is pasted into the URL below. For
                // example, with lastUpdate, version and both app versions null, the query holds
                // only client, unique_identifier and sdk_version.
                val builder = Uri.Builder()
                builder.appendQueryParameter("client", "android")
                builder.appendQueryParameter("unique_identifier", deviceId)
                builder.appendQueryParameter("sdk_version", "3.9.1")
                if (lastUpdate != null) {
                    builder.appendQueryParameter("last_update", lastUpdate)
                }
                if (version != null) {
                    builder.appendQueryParameter("current_version", version)
                }
                if (appVersion != null) {
                    builder.appendQueryParameter("app_version", appVersion)
                }
                val encodedQuery = builder.build().encodedQuery
                // The path is the base URL, two segments from the endpoint, the language tag and a
                // fixed xml segment, followed by the encoded query.
                val url = "${TranslationEndpoints.baseUrl}/${endpoint.firstPathSegment as String}/" +
                    "${endpoint.secondPathSegment as String}/${lang.languageTag}/xml?$encodedQuery"
                // The logged URL includes the query, and with it the unique identifier.
                TranslationLog.log(4, "Fetching Translations: $url", null)
                // The connection is wrapped for Firebase Performance tracing before the cast. The
                // cast to HttpURLConnection requires an http or https URL.
                val connection =
                    FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as HttpURLConnection
                connection.requestMethod = "GET"
                connection.instanceFollowRedirects = true
                // Connecting and reading each time out after 10000 ms. A stalled server then
                // throws, which the Throwable handler below turns into FetchFailed.
                connection.connectTimeout = 10000
                connection.readTimeout = 10000
                val result = try {
                    // Reading responseCode sends the request. Every outcome becomes a result
                    // value, because all Throwables are caught below.
                    val responseCode = connection.responseCode
                    if (responseCode == 200) {
                        // On 200, a version parameter must be present in the connection's URL. If
                        // it is missing, InvalidResponseException is thrown before anything is
                        // parsed, and the result becomes FetchFailed.
                        val fetchedVersion = UrlQuerySanitizer(connection.url.toString()).getValue("version")
                            ?: throw InvalidResponseException()
                        (endpoint.translationWriter as TranslationParser).parseAndStore(lang, connection.inputStream)
                        FetchUpdated(fetchedVersion)
                    } else if (responseCode != 304) {
                        // For any status other than 200 or 304, the error body is read and logged
                        // with the status. The InvalidResponseException thrown next is caught
                        // below as FetchFailed.
                        val body = connection.errorStream.bufferedReader().use { it.readText() }
                        TranslationLog.logFailure(
                            "Fetching Translations: Got status: ${connection.responseCode}: $body"
                        )
                        throw InvalidResponseException()
                    } else {
                        // 304 Not Modified gives FetchUpToDate with nothing parsed or stored.
                        TranslationLog.log(4, "Fetching Translations: Already up to date", null)
                        FetchUpToDate
                    }
                } catch (e: UnknownHostException) {
                    TranslationLog.log(4, "Fetching Translations: No Internet connection", e)
                    FetchFailed(e)
                } catch (e: Throwable) {
                    TranslationLog.log(2, "Fetching Translations failed", e)
                    FetchFailed(e)
                } finally {
                    // disconnect runs on every path, including after a caught exception. The
                    // result, locale, fetcher and extra's BridgeCallback are then posted to the
                    // main handler as a kind 2 TaskRunnable.
                    connection.disconnect()
                }
                (fetcher.mainHandler as Handler).post(TaskRunnable(result, lang, fetcher, extra as BridgeCallback, 2))
            }
            8 -> {
                // Logs a personalization assignment for the key in value. It needs an analytics
                // bridge, non-empty metadata and configs, metadata for that key and a non-empty
                // choiceId, and it returns from run() when any of these is missing.
                val visitor = target as Personalizer
                val toggle = value as String
                val result = extra as ConfigSnapshot
                val sink = visitor.state
                val config = (sink.analyticsProvider as ProviderUiModel).get() as AnalyticsBridge?
                if (config == null) {
                    return
                }
                val choices = result.personalizationMetadata
                if (choices.length() < 1) {
                    return
                }
                val details = result.configs
                if (details.length() < 1) {
                    return
                }
                val details2 = choices.optJSONObject(toggle) ?: return
                // optString returns an empty string for a missing choiceId, and ifEmpty turns that
                // into an early return.
                val choiceId = details2.optString("choiceId").ifEmpty {
                    return
                }
                // The comparison and the write share one lock on loggedChoices, so concurrent runs
                // for the same key and choice log only once. A different choiceId for the key
                // replaces the stored one and is logged again.
                synchronized((sink.loggedChoices as Map<*, *>)) {
                    if (choiceId == (sink.loggedChoices as Map<*, *>)[toggle]) {
                        return
                    }
                    (sink.loggedChoices as MutableMap<String, String>)[toggle] = choiceId
                }
                val props = Bundle()
                props.putString("arm_key", toggle)
                // arm_value is the config value for the same key, and arm_index falls back to -1
                // when armIndex is missing.
                props.putString("arm_value", details.optString(toggle))
                props.putString("personalization_id", details2.optString("personalizationId"))
                props.putInt("arm_index", details2.optInt("armIndex", -1))
                props.putString("group", details2.optString("group"))
                val analytics = config as AnalyticsBridgeImpl
                // Two events are logged in order: first the assignment with its details, then a
                // second event carrying only the choiceId as _fpid.
                analytics.logEvent("fp", "personalization_assignment", props)
                val withId = Bundle()
                withId.putString("_fpid", choiceId)
                analytics.logEvent("fp", "_fpc", withId)
            }
            9 -> {
                // Handles a new surface request for a SurfaceView preview, always cancelling any
                // earlier request first.
                val holder = target as SurfaceViewPreview
                val delegate = holder.surfaceCallback
                delegate.cancelPreviousRequest()
                val started = delegate.skipNextRequest
                val surface = value as SurfaceRequestData
                // When skipNextRequest is set, the flag is cleared, this request is declined and
                // its cancellation is completed. Exactly one request is skipped per setting of the
                // flag.
                if (started) {
                    delegate.skipNextRequest = false
                    surface.willNotProvide()
                    surface.cancellationCompleter.complete(null)
                } else {
                    // Otherwise the request, listener and resolution are stored and
                    // surfaceProvided is reset. If tryToComplete cannot finish now, the holder is
                    // resized to the requested resolution and the request waits for a new surface.
                    delegate.surfaceRequest = surface
                    delegate.completionListener = extra as SurfaceListener
                    val resolution = surface.resolution
                    delegate.targetSize = resolution
                    delegate.surfaceProvided = false
                    if (!delegate.tryToComplete()) {
                        ThreadAssert.log("SurfaceViewImpl", "Wait for new Surface creation.")
                        delegate.preview.surfaceView.holder.setFixedSize(resolution.width, resolution.height)
                    }
                }
            }
            10 -> {
                // Calls the Callable synchronously and links the PendingTask it returns to the
                // TaskCompletion, through a CompletionForwarder that runs on the given executor.
                val executor = target as Callable<*>
                val api = value as Executor
                val task = extra as TaskCompletion
                try {
                    val outcome = executor.call() as PendingTask
                    outcome.addOnCompleteListener(api, CompletionForwarder(2, task))
                } catch (t: Exception) {
                    task.setException(t)
                }
            }
            11 -> {
                // Does nothing, and extra does not run, when the SurfaceView has no root surface
                // control.
                val resolver = target as SurfaceSyncHelper
                val rootSurfaceControl: AttachedSurfaceControl? =
                    (value as SurfaceView).rootSurfaceControl
                rootSurfaceControl?.let {
                    // The new sync group is stored on the helper, and the root control is added to
                    // it. checkState throws IllegalStateException if add returns false, and then
                    // extra never runs.
                    val syncGroup = SyncGroupFactory.create()
                    resolver.syncGroup = syncGroup
                    Preconditions.checkState(syncGroup.add(it, SimpleRunnable(1)))
                    (extra as Runnable).run()
                    // extra has already run by now; after it, a newly created transaction is
                    // applied on the next draw of the root control.
                    SurfaceCompat.applyOnDraw(it, TransactionFactory.create())
                }
            }
            12 -> {
                // Calls endViewTransition for the view in value, and only after that calls c on
                // op.c.a, passing op.
                val container = target as ViewGroup
                val op = extra as androidx.fragment.app.e_2
                container.endViewTransition(value as View)
                op.c.a.c(op)
            }
            13 -> {
                // When op.o is true, getEnterTransitionCallback is called on value's c; otherwise
                // it is called on target's c.
                val op = extra as androidx.fragment.app.n_2
                val first = (target as D0_2).c
                val last = (value as D0_2).c
                val adapter: w0_2 = r0_2.a
                if (op.o) {
                    last.getEnterTransitionCallback()
                } else {
                    first.getEnterTransitionCallback()
                }
            }
            14 -> {
                // Passes the view in value and the Rect from extra to the static y0_2.j.
                val impl = target as y0_2
                val bounds = extra as Rect
                y0_2.j(value as View, bounds)
            }
            15 -> {
                // The finally block sets a null result even when handleIntent throws, so anyone
                // waiting on the completion is released. The exception itself still leaves run().
                val intent = value as Intent
                val task = extra as TaskCompletion
                val runner = target as com.google.firebase.messaging.g_2
                try {
                    runner.handleIntent(intent)
                } finally {
                    task.setResult(null)
                }
            }
            16 -> {
                // Forwards the module config, callback and context to SFMCSdk.Companion.a without
                // further logic.
                val builder = value as SdkCallback
                val context = extra as Context
                SFMCSdk.Companion.a(target as SFMCSdkModuleConfig, builder, context)
            }
            17 -> {
                // Replaces the tracked period queue with a frozen copy of the built list. For a
                // non-empty list, its first entry becomes the playing period and extra becomes the
                // reading period. An empty list leaves both periods unchanged.
                val source = target as PlayerQueueUpdater
                val entryPoints = (value as ListBuilder).build()
                val layout = source.analytics
                val hostView = layout.player
                val session = layout.queueTracker
                session.queue = FrozenList.copyOf(entryPoints)
                if (!entryPoints.isEmpty()) {
                    val first = entryPoints[0] as MediaPeriodKey
                    session.playingPeriod = first
                    val last = extra as MediaPeriodKey
                    session.readingPeriod = last
                }
                // The current period is computed only when none is set, from the player, the new
                // queue, the playing period and the stored period. A current period that is
                // already set is kept.
                if (session.currentPeriod == null) {
                    session.currentPeriod = PeriodQueueTracker.findCurrentPeriod(
                        hostView,
                        session.queue as FrozenList,
                        session.playingPeriod as MediaPeriodKey?,
                        session.period as PeriodInfo,
                    )
                }
                // Runs after the periods above are set, applying the queue against the player's
                // current timeline.
                session.updateQueue((hostView as PlayerCore).currentTimeline())
            }
            18 -> {
                val holder = target as S1
                // Gets the event collector through the holder's listener and forwards the Int and
                // the optional MediaPeriodKey packed in the Pair, along with extra's LoadData.
                val engine = (holder.f as ListenerHolder).collector as EventCollector
                val annotations = value as Pair<*, *>
                engine.onMediaEvent(annotations.first as Int, annotations.second as MediaPeriodKey?, extra as LoadData)
            }
            19 -> {
                val holder = target as S1
                // Same lookup as kind 18, but reports extra's Exception through onSessionError.
                val engine = (holder.f as ListenerHolder).collector as EventCollector
                val annotations = value as Pair<*, *>
                engine.onSessionError(
                    annotations.first as Int,
                    annotations.second as MediaPeriodKey?,
                    extra as Exception,
                )
            }
            20 -> {
                // The new audio format is stored on the player before the event time is created.
                // Event 1009 is then dispatched with that time, the format and extra's
                // DecoderReuse.
                val flow = target as AudioFormatForwarder
                val sdkVersion = DeviceInfo.sdkVersion
                val presenter = (flow.listener as PlayerListenerBridge).player
                val resume = value as TrackFormat
                presenter.audioFormat = resume
                val messages = presenter.analyticsCollector
                val snapshot = messages.createEventTime()
                messages.dispatchEvent(snapshot, 1009, EventDispatch(snapshot, resume, extra as DecoderReuse, 25))
            }
            21 -> {
                // Passes the window index and period key held by the context, plus extra's
                // Exception, to the listener in value.
                val wrapper = target as DrmEventContext
                val caller = wrapper.windowIndex
                val state = wrapper.periodKey
                val download = value as DrmEventListener
                val error = extra as Exception
                download.onSessionError(caller, state, error)
            }
            22 -> {
                // Same pattern for a media source event: the context's index and period key go to
                // the listener in value, together with the LoadData.
                val item = target as SourceEventContext
                val target2 = item.windowIndex
                val count = item.periodKey as MediaPeriodKey?
                val update = value as MediaSourceListener
                val total = extra as LoadData
                update.onMediaEvent(target2, count, total)
            }
            23 -> {
                // Like kind 20, but the player comes from the holder's second element, no format
                // is stored, and event 1017 is dispatched with 23 as the last EventDispatch
                // argument.
                val state = target as TaggedHolder<*>
                val sdkVersion = DeviceInfo.sdkVersion
                val panel = (state.second as PlayerListenerBridge).player
                val messages = panel.analyticsCollector
                val snapshot = messages.createEventTime()
                messages.dispatchEvent(
                    snapshot,
                    1017,
                    EventDispatch(snapshot, value as TrackFormat, extra as DecoderReuse, 23),
                )
            }
            24 -> {
                // Forwards the client, config and channel to the static BluetoothClient.s0.
                val setupConfig = value as ChannelConfig
                val callback = extra as Channel
                BluetoothClient.s0(target as BluetoothClient, setupConfig, callback)
            }
            25 -> {
                // Forwards the delegate, identifier and error to KeyExchangeManager.T.
                val identifier = value as Vehicle.Identifier
                val api = extra as GenXError
                KeyExchangeManager.T(target as KeyExchangeDelegate, identifier, api)
            }
            26 -> {
                // Adds the callback to the registry's set and maps it to the executor in value.
                // Registering the same callback again keeps one set entry and replaces its
                // executor.
                val future = target as CameraSession
                val registry = future.callbackRegistry
                val callbacks = registry.callbacks as HashSet<AvailabilityCallback>
                val callback = extra as AvailabilityCallback
                callbacks.add(callback)
                (registry.executors as ArrayMap<AvailabilityCallback, Executor>)[callback] = value as Executor
            }
            27 -> {
                // Passes the wrapped callback, session and surface to
                // CaptureCompat.onSurfacePrepared.
                val callback = target as SessionCallbackWrapper
                val session = value as CameraCaptureSession
                val surface = extra as Surface
                CaptureCompat.onSurfacePrepared(callback.callback, session, surface)
            }
            28 -> {
                // Starts emoji font metadata loading with the pool in extra.
                val controller = target as EmojiFontLoader
                val access = value as LoaderCallback
                val workers = extra as ThreadPoolExecutor
                try {
                    // A missing font provider config throws here. Like any other failure in this
                    // block, it calls onFailed and shuts the pool down.
                    val handle = FontProviders.configFor(controller.context)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val loader = handle.metadataLoader as FontMetadataLoader
                    // The pool is set on the loader under the loader's lock before load is called.
                    synchronized(loader.lock as Any) {
                        loader.executor = workers
                    }
                    val callback = handle.metadataLoader as MetadataLoader
                    callback.load(LoadCallbackWrapper(access, workers))
                } catch (t: Throwable) {
                    access.onFailed(t)
                    workers.shutdown()
                }
            }
            else -> {
                // Finishes one job run. task.get() blocks until the future completes, and an
                // interruption or an execution failure is treated as unfinished work, so the job
                // is reported for rescheduling.
                val schedule = target as JobProcessor
                val task = value as ListenableFuture<*>
                val listener = extra as JobWrapper
                val hasUnfinishedWork: Boolean = try {
                    task.get() as Boolean
                } catch (e: InterruptedException) {
                    true
                } catch (e: ExecutionException) {
                    true
                }
                // Inside the processor's lock, the worker is removed only if the stored entry is
                // this same wrapper, compared by identity, so a newer worker under the same id
                // stays in place.
                synchronized((schedule.lock as Any)) {
                    val key = WorkIds.idOf(listener.workSpec)
                    val workSpecId = key.workSpecId
                    if (schedule.getWorker(workSpecId) === listener) {
                        schedule.removeWorker(workSpecId)
                    }
                    LogFacade.get().debug(
                        JobProcessor.TAG,
                        "${JobProcessor::class.java.simpleName} $workSpecId executed; reschedule = $hasUnfinishedWork",
                    )
                    // Every listener is told the id and the reschedule flag while the lock is
                    // still held.
                    for (scheduler in schedule.listeners as ArrayList<JobListener>) {
                        scheduler.onExecuted(key, hasUnfinishedWork)
                    }
                }
            }
        }
    }
}
