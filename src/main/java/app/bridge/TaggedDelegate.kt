/*
 * Adapts one wrapped object, held untyped in delegate, to many callback, factory and provider
 * interfaces, with an integer kind recorded beside it. The constructors pick the pairing: some
 * store the given object with a fixed kind, and the Int-only one builds a fresh delegate from the
 * kind. Each method casts delegate to the one type it needs at the moment it is called. Only the
 * caller's choice of constructor ties a method to a compatible delegate, and a mismatch surfaces
 * as ClassCastException. delegate is a public var, so it can be replaced after construction.
 */
package app.bridge

import analytics.EventConnector
import android.content.Context
import android.media.Image
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.collection.l_2
import androidx.collection.m_2
import androidx.coordinatorlayout.widget.CoordinatorLayout
import animation.FloatSpec
import animation.FloatSpring
import animation.IndexedSpecs
import cache.CacheKey
import cache.EntryCache
import app.cache.SnapshotCloser
import checks.Conditions
import com.google.firebase.perf.metrics.Trace
import concurrent.Completer
import concurrent.CompleterResolver
import crypto.EngineWrapper
import crypto.InstanceFactory
import app.consent3.DailyChallengeProgress
import futures.CombinedFuture
import futures.ResultCallback
import host.Timeline
import inject.ValueProvider
import input.InputSample
import input.PositionMapper
import input.SnapshotPoint
import input.StateRecord
import insets.InsetsListener
import insets.ViewSupport
import insets.WindowInsetsState
import layout.ChildLayoutParams
import metrics.EventReporter
import model.Handle
import model.SnapshotResult
import proto.TraceMetric
import registry.Component
import search.ArraySearch
import service.CacheFetcher
import service.ErrorEventListener
import service.EventFrontend
import service.ServiceHandle
import service.UploadCallback
import service.UploadManager
import sessions.SessionRecord
import state.DefaultStateProvider
import state.LockHolder
import state.StateValue
import state.StateValues
import status.CarStatus
import app.tasks.PendingTask
import tasks.SuccessListener
import tasks.TaskContinuation
import tasks.TaskSource
import text.TextRewriter
import app.viewmodel6.HostController
import validation.Guards
import java.io.IOException
import java.nio.ByteBuffer
import java.security.Provider
import java.security.Security
import java.util.Collections
import java.util.Objects
import java.util.concurrent.Callable

/**
 * kind is read only by the Int constructor and by onSuccess; every other method ignores it and
 * depends solely on what delegate currently holds.
 */
class TaggedDelegate(
    @JvmField var delegate: Any?,
    @JvmField val kind: Int,
) : UploadCallback, ErrorEventListener, ResultCallback, InstanceFactory, DefaultStateProvider, SuccessListener,
    CompleterResolver, ValueProvider, InsetsListener, EventReporter, TextRewriter, IndexedSpecs, Component,
    TaskContinuation {

    constructor(handle: ServiceHandle) : this(handle, 1) {
        // The primary constructor runs first, so the handle is already stored with kind 1 when
        // this null check runs.
        Guards.checkNotNull(handle)
    }

    constructor(entries: Set<*>) : this(HashMap<Any, Any?>(), 0) {
        // The set is cast without a check to ComponentEntry elements, so a different element type
        // fails only when the loop reads it.
        for (entry in entries as Set<ComponentEntry>) {
            (delegate as HashMap<Any, Any?>).put(ComponentType::class.java, entry.value)
        }
    }

    constructor(kind: Int) : this(null, kind) {
        // Kind 21 leaves delegate null, and every kind other than 16, 21, 25 and 27 gets a
        // LockHolder around a new lock object.
        when (kind) {
            16 -> delegate = LinkedHashMap<Any?, Any?>()
            21 -> {}
            25 -> delegate = l_2<Any?>(null)
            27 -> delegate = CarStatus()
            else -> delegate = LockHolder(Any())
        }
    }

    constructor(controller: HostController) : this(controller, 7)

    constructor(first: Float, second: Float) : this(FloatSpring(first, second, 0.01f), 23)

    override fun get(): Any {
        // A null package name throws NullPointerException with this message rather than being
        // returned, so callers never receive null.
        val packageName = ((delegate as ValueProvider).get() as Context).packageName
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        return packageName
    }

    /**
     * The index is ignored: every index returns the same FloatSpring that the two-Float
     * constructor built.
     */
    override fun get(index: Int): FloatSpec = delegate as FloatSpring

    override fun attachCompleter(completer: Completer): Any {
        val future = delegate as CombinedFuture
        // This makes attaching one-shot: a second call on the same future fails because completer
        // is no longer null.
        Conditions.checkState("The result can only set once!", future.completer == null)
        future.completer = completer
        // The returned value is only a label built from this wrapper's own toString.
        return "ListFuture[$this]"
    }

    override fun onFailure(error: Throwable) {
        (delegate as Handle).close()
    }

    override fun getInstance(algorithm: String): Any? {
        // Providers are tried in this array order, and a name that is not installed is skipped.
        val names = arrayOf("GmsCore_OpenSSL", "AndroidOpenSSL")
        val providers = ArrayList<Provider>()
        for (name in names) {
            val provider = Security.getProvider(name)
            if (provider != null) {
                providers.add(provider)
            }
        }

        // Try the preferred providers first, then fall back to the default lookup
        val engine = delegate as EngineWrapper
        var cause: Exception? = null
        // The first provider whose createInstance succeeds wins. Exceptions are caught, so if
        // every provider fails or none is installed, the call below runs with a null provider and
        // any exception from it propagates.
        for (provider in providers) {
            try {
                return engine.createInstance(algorithm, provider)
            } catch (e: Exception) {
                if (cause == null) {
                    cause = e
                }
            }
        }
        return engine.createInstance(algorithm, null)
    }

    override fun rewrite(text: String): String {
        var result = text
        // Pairs apply in array order, each to the previous output, so a later pair can rewrite
        // text an earlier one produced: pairs [a,b] then [b,c] turn "a" into "c".
        for (pair in delegate as Array<Array<String>>) {
            result = result.replace(pair[0], pair[1])
        }
        return result
    }

    fun setItemFlag(index: Int, selected: Boolean) {
        val status = delegate as CarStatus
        // With selected false the status is left untouched.
        if (selected) {
            status.markItem(index)
        }
    }

    override fun onSuccess(result: Any?) {
        // Kind 6 ignores the result. Any other kind expects delegate to be another TaggedDelegate
        // that wraps a TaskSource, and it completes that source's task.
        when (kind) {
            6 -> {}
            else -> ((delegate as TaggedDelegate).delegate as TaskSource).task.complete()
        }
    }

    override fun onUploadResponse(name: String?, status: Int, error: IOException?, body: ByteArray?, headers: Map<*, *>?) {
        (delegate as UploadManager).handleUploadResponse(name, status, error, body, headers)
    }

    /**
     * The task argument is ignored; the value comes only from the wrapped Callable, and any
     * exception it throws propagates.
     */
    override fun then(task: PendingTask): Any? = (delegate as Callable<*>).call()

    /**
     * Builds the metric recursively. Each element of trace.k becomes a subtrace by wrapping it as
     * kind 10 and calling this method again, so nesting depth follows the trace tree.
     */
    fun buildPerfMetric(): TraceMetric {
        val trace = delegate as Trace
        val builder = TraceMetric.newBuilder()
        builder.setName(trace.g)
        builder.setClientStartTimeUs(trace.n.d)
        builder.setDurationUs(trace.n.b(trace.o))

        for (counter in trace.h.values) {
            // putCounter takes the count first and the name second.
            builder.putCounter(counter.count.get(), counter.name)
        }

        trace.k.forEach { child ->
            builder.addSubtrace(TaggedDelegate(child, 10).buildPerfMetric())
        }

        val attributes = trace.attributes
        // Mutations go straight to builder.instance, so copyOnWrite comes first each time to make
        // sure the builder edits its own copy of the message.
        builder.copyOnWrite()
        TraceMetric.mutableCustomAttributes(builder.instance as TraceMetric).putAll(attributes)

        // Copy the non-null sessions while holding the session list's lock
        val sessions = synchronized(trace.j) {
            // Copying under the lock lets the session conversion below run without holding it.
            Collections.unmodifiableList(trace.j.filterNotNull())
        }
        val protos = SessionRecord.toProtos(sessions)
        // When toProtos returns null, the sessions field is left empty.
        if (protos != null) {
            builder.copyOnWrite()
            TraceMetric.addAllSessions(builder.instance as TraceMetric, protos.asList())
        }
        return builder.build() as TraceMetric
    }

    override fun onErrorEvent(origin: String?, name: String?, bundle: Bundle?) {
        // Only a null or empty origin is accepted; any other origin throws before anything is
        // logged.
        val empty = TextUtils.isEmpty(origin)
        val frontend = delegate as EventFrontend
        if (!empty) {
            throw IllegalStateException("Unexpected call on client side")
        }
        // The error event always uses origin "auto", name "_err" and the current wall-clock time.
        frontend.logEvent("auto", "_err", bundle, true, true, System.currentTimeMillis())
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsState): WindowInsetsState {
        val layout = delegate as CoordinatorLayout
        // When insets equal layout.q, nothing changes and no layout is requested; only differing
        // insets update q and r, adjust drawing and trigger requestLayout.
        if (!Objects.equals(layout.q, insets)) {
            layout.q = insets
            // Example: a top inset of 24 makes drawTop true, so willNotDraw is false even without
            // a background; with inset 0 and no background it becomes true.
            val drawTop = insets.systemTop() > 0
            layout.r = drawTop
            layout.setWillNotDraw(!drawTop && layout.background == null)
            val impl = insets.impl
            if (!impl.isConsumed()) {
                val childCount = layout.childCount
                for (i in 0 until childCount) {
                    val child = layout.getChildAt(i)
                    val registry = ViewSupport.registry
                    if (child.fitsSystemWindows && (child.layoutParams as ChildLayoutParams).behavior != null && impl.isConsumed()) {
                        break
                    }
                }
            }
            layout.requestLayout()
        }
        return insets
    }

    override fun report(bundle: Bundle) {
        (delegate as EventConnector).logEvent("clx", "_ae", bundle)
    }

    override fun defaultState(): StateValue = StateValues.initial

    fun fetchEntry(): SnapshotCloser? {
        val fetcher = delegate as CacheFetcher
        val cache = fetcher.cache as EntryCache
        // prepareRead and lookup both run under the cache's monitor, so code that synchronizes on
        // the same cache cannot run between them.
        val entry = synchronized(cache) {
            fetcher.prepareRead(true)
            cache.lookup((fetcher.key as CacheKey).key)
        }
        // A missed lookup returns null, and then no closer is created.
        return entry?.let { SnapshotCloser(it) }
    }

    /**
     * These three accessors cast on every call, so they only work while delegate is an
     * Image.Plane.
     */
    fun getBuffer2(): ByteBuffer = (delegate as Image.Plane).buffer

    fun getPixelStride2(): Int = (delegate as Image.Plane).pixelStride

    fun getRowStride2(): Int = (delegate as Image.Plane).rowStride

    /**
     * Walks the samples in order and builds one SnapshotPoint per id. Each point also carries a
     * value, a start position and a finished flag. These come from the sample itself when stateMap
     * has no prior for that id, and otherwise from the prior record.
     */
    fun buildSnapshot(previous: DailyChallengeProgress, timeline: PositionMapper): SnapshotResult {
        val points = previous.primary as List<InputSample>
        val snapshots = l_2<SnapshotPoint>(points.size)
        val stateMap = delegate as l_2<StateRecord>

        for (point in points) {
            var carryValue: Long
            val startedAt: Long
            var finished: Boolean
            val prior = stateMap.c(point.id)

            if (prior == null) {
                carryValue = point.uptime
                startedAt = point.position
                finished = false
            } else {
                carryValue = prior.uptime
                // timeline is cast to Timeline only on this branch, so another PositionMapper
                // passes until some id has a stored prior.
                startedAt = (timeline as Timeline).screenToLocal(prior.screenPosition)
                finished = prior.down
            }

            snapshots.f(
                point.id,
                SnapshotPoint(point.id, point.uptime, point.position, point.down, point.pressure, carryValue, startedAt, finished, point.type, point.history, point.scrollDelta, point.originalPosition),
            )

            if (point.down) {
                // A sample that is down stores its uptime, screen position and down flag under its
                // id in stateMap, which outlives this call.
                stateMap.f(point.id, StateRecord(point.uptime, point.screenPosition, point.down))
            } else {
                // Mark the stored entry as deleted in place
                val index = ArraySearch.binarySearch(stateMap.e, stateMap.g, point.id)
                // A negative index means the id is not stored, so nothing changes. d is set only
                // when a slot actually changes, not when it already holds the marker.
                if (index >= 0) {
                    val values = stateMap.f
                    val deleted = m_2.a
                    if (values[index] !== deleted) {
                        values[index] = deleted
                        stateMap.d = true
                    }
                }
            }
        }

        return SnapshotResult(snapshots, previous)
    }
}
