/*
 * Runs one of many small deferred actions chosen by an integer kind, casting the untyped target
 * and argument to the types that action expects. Callers build an instance from a kind and two
 * objects and hand it to an executor or handler. run() then dispatches through a single when
 * block, so each kind fixes the types its target and argument must have, and a mismatch fails with
 * ClassCastException on the executing thread. The actions cover surface and texture lifecycle,
 * session control futures, token persistence in SharedPreferences, listener notification, future
 * completion and thread setup, and any kind not matched falls through to back-invoker observer
 * registration.
 */
package app.dispatch2

import android.app.job.JobParameters
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.os.StrictMode
import android.util.Log
import android.view.Surface

import androidx.lifecycle.G_2
import androidx.media3.ui.PlayerView
import androidx.work.impl.workers.ConstraintTrackingWorker

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.internal.measurement.J0_2
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.perf.metrics.AppStartTrace

import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicReference

import org.json.JSONException
import org.json.JSONObject

import app.compose.util.StateAction
import app.compose.util.SlotsUiModel
import app.compose.util.AppointmentViewState
import app.compose.util.SurfaceRequest
import app.compose.util.NodeBuilder
import app.compose.util.SurfaceInfoHolder
import app.task.SettingsViewModel
import app.task.Reducer
import app.task.OverlayParams
import app.task.StateHolder
import app.task.SessionState
import app.task.SessionConfig
import app.capture.TaggedHolder
import app.capture.CaptureTask
import app.task.runners.RunnableTask
import app.ui3.IndexedRunnable
import app.tracking.ConstraintTrackingConstants
import app.events7.ResultPayload
import app.util.listener.IdSource
import app.libraries.WrapperAdapter
import app.ui9.ModifierUtils
import welrofen.WelroFenHelper
import app.logging.CollectionUtils
import app.enums.QueryParamBuilder
import app.components.ObstacleArea
import app.components.Deferred
import app.controller.ControllerState
import app.controller.ControllerRef
import app.controller.ControllerHost
import app.controller.SessionHolder
import app.futures.ListenableTask
import app.futures.Futures
import app.futures.Completion
import app.texture.TextureOwner
import app.texture.TextureEntry
import app.texture.TextureRegistry
import app.texture.TextureBinding
import surface.SurfaceReleaser
import app.token.TokenStore
import app.token.TokenRepository
import app.token.Token
import app.tasks.TokenCallback
import app.fonts.TypefaceTarget
import app.threads.ThreadConfig
import app.threads.Completer
import app.perf.LatestMove
import app.perf.LifecycleSource
import app.perf.LifecycleEvent
import app.activity.ActivityRef
import app.activity.Direction
import app.listeners.Listener
import app.trackers.ListenerHolder
import app.requests.PendingRequest
import app.results.ResultFuture
import app.results.CancelledState
import app.work.CancelSignal
import app.sink.ResultSink
import app.sink.Payload
import app.consumer.ResultConsumer
import app.ids.IdConsumer
import app.callbacks.Function2

/**
 * kind selects the branch of run(); target and argument are stored without checks and only cast
 * when run() executes, so a wrong pairing shows up on the executing thread rather than at
 * construction.
 */
class DispatchRunnable(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val argument: Any?) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val trace = target as MeldeNorLoader
                val context = argument as Context?
                if (trace.sharedPreferences == null && context != null) {
                    // MODE_PRIVATE keeps the file readable only by this app's uid.
                    trace.sharedPreferences = context.getSharedPreferences("FirebasePerfSharedPrefs", Context.MODE_PRIVATE)
                }
            }

            // Hands the builder to the reducer; kind 3 does the same with a StateAction.
            1 -> {
                val nodeApplier = target as NodeBuilder
                (argument as Reducer).handle(nodeApplier)
            }

            // Executes the target unconditionally and then the argument only if it is non-null,
            // always in that order.
            2 -> {
                (target as AppointmentViewState).execute()
                (argument as AppointmentViewState?)?.execute()

            }

            3 -> {
                val nodeApplier = target as StateAction
                (argument as Reducer).handle(nodeApplier)
            }

            // Passes the request, which may be null, straight to submit().
            4 -> {
                (target as SlotsUiModel).submit(argument as SurfaceRequest?)

            }

            5 -> {
                // DeferrableSurface
                val deferrableSurface = target as SettingsViewModel
                // The argument is a text rendering of a stack trace and is used only in the error
                // log below.
                val throwable = argument as String?

                try {
                    // Blocks the running thread until the termination future completes; if it
                    // completes exceptionally or the wait is interrupted, get() throws and control
                    // goes to the catch.
                    deferrableSurface.terminationFuture.get()

                    // Only normal termination decrements the shared activeCount; totalCount is
                    // read, not changed, so going from 3 active to 2 logs 2 against an unchanged
                    // total such as 5.
                    deferrableSurface.logState(
                        SettingsViewModel.activeCount.decrementAndGet(),
                        SettingsViewModel.totalCount.get(),
                        "Surface terminated"
                    )

                } catch (exception: Exception) {
                    CollectionUtils.logError(
                        "DeferrableSurface",
                        "Unexpected surface termination for " + deferrableSurface + "\nStack Trace:\n" + throwable
                    )

                    // closed and useCount are read under the surface's lock so they form one
                    // consistent snapshot; the exception is then thrown from run() with the
                    // original cause attached.
                    synchronized(deferrableSurface.lock) {
                        throw IllegalArgumentException(
                            String.format(
                                "DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                                *arrayOf<Any?>(
                                    deferrableSurface,
                                    deferrableSurface.closed,
                                    deferrableSurface.useCount
                                )
                            ), exception
                        )
                    }
                }
            }

            6 ->
                ((target as TaggedHolder).content as G_2).i(argument as OverlayParams?)

            7 -> {
                val overlayParams = target as OverlayParams
                // Nothing happens once the overlay is inactive, so a late dispatch after
                // deactivation neither starts nor stops the controller.
                if (overlayParams.active.get()) {
                    val stateHolder = argument as StateHolder
                    val controller = overlayParams.controller
                    val sessionState = stateHolder.state as SessionState?
                    val controllerState = ControllerState.IDLE
                    // Any closing or released session stops the controller: started is cleared and
                    // the pending chain is cancelled without interruption, so a later open state
                    // can build a new chain.
                    if (sessionState == SessionState.CLOSING || sessionState == SessionState.CLOSED || sessionState == SessionState.RELEASING || sessionState == SessionState.RELEASED) {
                        controller.setState(controllerState)
                        if (controller.started) {
                            controller.started = false
                            val pending = controller.pendingFuture as ListenableTask?
                            if (pending != null) {
                                pending.cancel(false)
                                controller.pendingFuture = null
                            }
                        }
                    } else if (sessionState == SessionState.OPENING || sessionState == SessionState.OPEN || sessionState == SessionState.PENDING_OPEN) {
                        // An opening or open session builds the chain only once; while started is
                        // true, repeated dispatches skip it, and any other session state leaves
                        // everything unchanged.
                        if (!controller.started) {
                            controller.setState(controllerState)
                            // The same list instance is passed to both the RunnableTask and the
                            // CaptureTask.
                            val arrayList = ArrayList<Any?>()
                            val sessionConfig = controller.config as SessionConfig?
                            val source = ListenableTask.from(WelroFenHelper.adapt(RunnableTask(controller, sessionConfig, arrayList, 8)))
                            val first = Futures.transform(source, ControllerRef(controller), ModifierUtils.mainExecutor())
                            val secondRef = ControllerRef(controller)
                            val executor = ModifierUtils.mainExecutor()
                            // Two transforms run in sequence on the main executor: the source
                            // result goes through a ControllerRef, then through IndexedRunnable
                            // kind 7, both bound to the same controller.
                            val chained = Futures.transform(first, IndexedRunnable(secondRef, 7), executor)
                            // Stored so the closing branch above can cancel it.
                            controller.pendingFuture = chained
                            val task = CaptureTask(18, controller, arrayList, sessionConfig, false)
                            // The completion listener is attached to the final chained future, not
                            // the source, so it runs after both transforms.
                            chained.addListener(ModifierUtils.mainExecutor(), Completion(0, chained, task))
                            // Marks the chain as running until a closing state clears the flag.
                            controller.started = true
                        }
                    }
                }
            }

            8 -> {
                @Suppress("UNCHECKED_CAST")
                val listenerList = target as MutableList<Listener>
                val e = argument as ListenerHolder
                // Listeners are notified in list order, each with the holder's currentValue; an
                // empty list notifies none.
                for (listener in listenerList) {
                    listener.onChanged(e.currentValue)
                }
            }

            9 -> {
                val appStartTrace = target as AppStartTrace
                appStartTrace.e.c(
                    (argument as LifecycleSource).build() as LatestMove?,
                    LifecycleEvent.FOREGROUND_BACKGROUND
                )
            }

            10 -> {
                val pendingRequest = target as PendingRequest
                val resultFuture = argument as ResultFuture
                // A request that was already cancelled cancels the result future with interruption
                // instead of starting the delegate, so no work begins for an abandoned request.
                if (pendingRequest.future.value is CancelledState) {
                    resultFuture.cancel(true)
                } else {
                    // Otherwise the delegate's work starts now and the result future follows its
                    // outcome.
                    resultFuture.setFuture(pendingRequest.delegate.start())
                }
            }

            // Passing false reports the job as finished with no reschedule requested.
            11 -> {
                (target as JobInfoSchedulerService).jobFinished(argument as JobParameters?, false)
            }

            // Unpacks the pair and passes both halves to deliver() in order.
            12 ->
                (target as ResultSink).deliver((argument as Payload).first, (argument as Payload).second)

            13 -> {
                val worker = target as ConstraintTrackingWorker
                val future = argument as ListenableFuture<*>
                val lock = worker.i
                // The flag check and the result update happen under one monitor, so they cannot
                // interleave with other code synchronizing on the same object; when the flag is
                // set, a CancelSignal is stored instead of the incoming future.
                synchronized(lock) {
                    if (worker.j) {
                        val str = ConstraintTrackingConstants.TAG
                        worker.k.set(CancelSignal())
                    } else {
                        worker.k.setFuture(future)
                    }
                }
            }

            14 -> {
                val owner = target as TextureOwner
                val entry = argument as TextureEntry

                // The entry's executor and listener are installed and its closed flag is read in
                // one locked step; if the entry was already closed, close() runs afterwards
                // outside the lock, after the releaser is in place.
                val releaseListener = owner.executor
                val releaser = SurfaceReleaser(1, owner, entry);
                val flag: Boolean
                synchronized(entry.lock) {
                    entry.executor = releaseListener
                    entry.listener = releaser
                    flag = entry.closed
                }
                if (flag) {
                    entry.close()
                }
                val surface = entry.surface
                val flutterDisplay = owner.registry
                // Both checks run before the surface map is touched, so this path requires an
                // initialized registry and the GL thread.
                flutterDisplay.checkInitialized(true)
                flutterDisplay.checkGlThread()
                val texMap = flutterDisplay.surfaces
                val surfaceMap = texMap.containsKey(surface)
                // A surface is mapped to EMPTY_SURFACE only when absent, so an existing mapping is
                // kept.
                if (!surfaceMap) texMap[surface] = TextureRegistry.EMPTY_SURFACE
                // Records on the owner side which surface belongs to this entry.
                owner.entries.put(entry, surface)
            }

            // pendingCount is incremented before the registry checks, so it rises even if a check
            // throws.
            15 -> {
                (target as TextureOwner).pendingCount++
                val registry = (target as TextureOwner).registry
                registry.checkInitialized(true)
                registry.checkGlThread()
                val bgStream = registry.textureId

                // The new SurfaceTexture is bound to the registry's texture id and sized to the
                // requested resolution, so a 1280x720 request gives a 1280x720 default buffer.
                val surfaceTexture = SurfaceTexture(bgStream)
                surfaceTexture.setDefaultBufferSize(
                    (argument as SurfaceRequest).resolution.getWidth(),
                    (argument as SurfaceRequest).resolution.getHeight()
                )

                val surface = Surface(surfaceTexture);
                // The binding holds owner, texture and surface together and is handed to
                // provideSurface along with the owner's executor.
                val textureBinding =
                    TextureBinding(target as TextureOwner, surfaceTexture, surface);

                (argument as SurfaceRequest).provideSurface(surface, (target as TextureOwner).executor, textureBinding);
                // The frame listener is attached after the surface is provided; with a handler
                // given, frame callbacks arrive on that handler's thread.
                surfaceTexture.setOnFrameAvailableListener(
                    target as TextureOwner,
                    (target as TextureOwner).handler
                );
            }

            // Reads the consumer from the atomic reference when run() executes, not at
            // construction, and passes it the wrapped entry.
            16 -> {
                val entry = target as TextureEntry
                ((argument as AtomicReference<*>).get() as ResultConsumer).accept(
                    SurfaceInfoHolder(entry)
                );
            }

            17 -> {
                // Restores the persisted App Check token; a stored token of unknown type is cleared.
                val tokenStore = target as TokenStore
                val tokenCallback = argument as TokenCallback

                // Stays null unless a stored token is decoded, so on absence or failure the cached
                // token is left as it was.
                var foundToken: Token? = null

                val tokenRepository = tokenStore.repository
                val sharedPreferencesMonitor = tokenRepository.prefs
                val savedTypeString = (sharedPreferencesMonitor.get() as SharedPreferences)
                    .getString("com.google.firebase.appcheck.TOKEN_TYPE", null)
                val savedTokenString = (sharedPreferencesMonitor.get() as SharedPreferences)
                    .getString("com.google.firebase.appcheck.APP_CHECK_TOKEN", null)

                // Both the type and the token must be stored; if either is missing, nothing is
                // read or cleared.
                if (savedTypeString != null && savedTokenString != null) {
                    try {
                        // Maps the stored type name to 1 or 2; any other name throws and is
                        // handled like a parse failure below.
                        val savedTypeStringInt = when (savedTypeString) {
                            "DEFAULT_APP_CHECK_TOKEN" -> 1
                            "UNKNOWN_APP_CHECK_TOKEN" -> 2
                            else -> throw IllegalArgumentException("No enum constant com.google.firebase.appcheck.internal.StorageHelper.TokenType.$savedTypeString")
                        }

                        // The index from ordinalOf picks the decoder: 0 uses fromJson, 1 uses
                        // fromToken, and any other index only logs.
                        when (QueryParamBuilder.ordinalOf(savedTypeStringInt)) {
                            0 -> foundToken = Token.fromJson(savedTokenString)
                            1 -> foundToken = Token.fromToken(savedTokenString)
                            else -> Log.e(
                                TokenRepository.logger.tag,
                                "Reached unreachable section in #retrieveAppCheckToken()",
                                null
                            )
                        }
                    } catch (e: IllegalArgumentException) {
                        // An unrecognised type removes both keys, so the same pair is not read
                        // again on the next restore.
                        Log.e(
                            TokenRepository.logger.tag,
                            J0_2.n("Failed to parse TokenType of stored token  with type [", savedTypeString,
                                "] with exception: ").append(e.message).toString(),
                            null
                        )
                        (sharedPreferencesMonitor.get() as SharedPreferences).edit()
                            .remove("com.google.firebase.appcheck.APP_CHECK_TOKEN")
                            .remove("com.google.firebase.appcheck.TOKEN_TYPE").apply()
                    }
                }

                if (foundToken != null) {
                    tokenStore.cachedToken = foundToken
                }

                // The callback is completed with null on every path, whether or not a token was
                // found.
                tokenCallback.setResult(null)
            }

            18 -> {
                val repo = (target as TokenStore).repository
                val token = argument as Token?

                val isTypeToken = token is Token
                val sharedPreferencesMonitor = repo.prefs
                // A Token is written as JSON holding value, receivedAt and expiresIn under the
                // DEFAULT type, and the other branch writes the raw value under the UNKNOWN type;
                // these pairs match the two decoders in kind 17.
                if (isTypeToken) {
                    val edit = (sharedPreferencesMonitor.get() as SharedPreferences).edit()
                    var jSONString: String? = null
                    try {
                        val jSONObject = JSONObject()
                        jSONObject.put("token", token!!.value)
                        jSONObject.put("receivedAt", token.receivedAt)
                        jSONObject.put("expiresIn", token.expiresIn)
                        // If serialization throws, jSONString stays null, and putString with null
                        // acts as removing the token key while the type is still set to DEFAULT.
                        jSONString = jSONObject.toString()
                    } catch (e: JSONException) {
                        Log.e("Mb.b", "Could not serialize token: " + e.message)
                    }
                    edit.putString("com.google.firebase.appcheck.APP_CHECK_TOKEN", jSONString)
                        .putString(
                            "com.google.firebase.appcheck.TOKEN_TYPE",
                            "DEFAULT_APP_CHECK_TOKEN"
                        ).apply()
                } else {
                    (sharedPreferencesMonitor.get() as SharedPreferences).edit()
                        .putString("com.google.firebase.appcheck.APP_CHECK_TOKEN", token!!.value)
                        .putString("com.google.firebase.appcheck.TOKEN_TYPE", "UNKNOWN_APP_CHECK_TOKEN")
                        .apply()
                }
            }

            // Forwards the request, which may be null, to the surface handler of the host held by
            // the IndexedRunnable.
            19 -> {
                val controller =
                    ((target as IndexedRunnable).receiver as ControllerHost).surfaceHandler
                controller.provide(argument as SurfaceRequest?);
            }

            20 -> {
                // Request and surface are cleared only when the argument is the very same request
                // instance (identity, not equals), so a stale request cannot wipe a newer one; the
                // close task is released regardless.
                if ((target as SessionHolder).surfaceRequest != null && (target as SessionHolder).surfaceRequest === argument as SurfaceRequest?) {
                    (target as SessionHolder).surfaceRequest = null
                    (target as SessionHolder).surface = null
                }

                (target as SessionHolder).closeTask?.let {
                    // Released once and then nulled, so a later run does not release it again.
                    it.release()
                    (target as SessionHolder).closeTask = null
                }
            }

            21 -> {
                (target as TypefaceTarget).applyTypeface(argument as Typeface?);
            }

            22 -> {
                val resultConsumer = target as Deferred
                val deferredResult =
                    argument as ResultPayload?
                // Only the first provider may be delivered.
                if (Deferred.EMPTY === resultConsumer.provider) {
                    // The handler is swapped out and the provider stored under the object's lock,
                    // and the handler is called after the lock is left, so handle() runs without
                    // holding it.
                    val result = synchronized(resultConsumer) {
                        val listener = resultConsumer.handler
                        resultConsumer.handler = null
                        resultConsumer.provider = deferredResult
                        listener
                    }
                    result!!.handle(deferredResult)
                    return
                }
                // A second delivery finds provider no longer EMPTY and ends here.
                throw java.lang.IllegalStateException("provide() can be called only once.")
            }

            23 -> {
                val packet = argument as ResultPayload?
                synchronized(target as ObstacleArea) {
                    // Under the area's lock, payloads are buffered in pending while values is
                    // null; once values exists, each payload is unwrapped with get() and added to
                    // it directly.
                    val queue = (target as ObstacleArea).values;
                    if (queue == null) {
                        (target as ObstacleArea).pending.add(packet)
                    } else {
                        queue.add(packet!!.get());
                    }
                }
            }

            24 -> {
                // Priority and the optional StrictMode policy are applied to the current thread
                // before the runnable runs, so it runs under them; a null policy leaves the
                // thread's policy as it was.
                android.os.Process.setThreadPriority(((target as ThreadConfig)).priority)
                ((target as ThreadConfig)).threadPolicy?.let { policy ->
                    StrictMode.setThreadPolicy(policy)
                }
                (argument as Runnable).run()
            }

            25 -> {
                val callable = target as Callable<*>
                val wrapperAdapter = argument as WrapperAdapter

                try {
                    // Any Exception from call() completes the completer exceptionally instead of
                    // escaping run(); Errors are not caught.
                    val result = callable.call()
                    (wrapperAdapter.task as Completer).setResult(result)
                } catch (e: Exception) {
                    (wrapperAdapter.task as Completer).setException(e)
                }
            }

            // Invokes with null as the first argument and the string as the second.
            26 ->
                (target as Function2).invoke(null, argument as String)

            27 -> {
                val source = target as IdSource
                val packet = argument as IdConsumer
                // Draws one id per run and hands it to the consumer.
                packet.accept(source.nextId())
            }

            28 -> {
                PlayerView.a(target as PlayerView?, argument as Bitmap?)
            }

            else -> {
                // Every kind not matched above, negatives included, registers the back-invoker
                // observer for the activity with the given direction.
                ActivityRef.addObserverForBackInvoker(
                    target as ActivityRef,
                    argument as Direction
                )
            }


        }
    }

}
