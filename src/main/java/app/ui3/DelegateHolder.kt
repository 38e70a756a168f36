/*
 * Bundles many unrelated callbacks into one class whose behaviour depends on the integer type and
 * two untyped slots, delegate and delegate1, that each constructor fills with what the chosen role
 * needs. Every callback casts those slots to the types its role expects, so calling a method on an
 * instance built for another role throws a ClassCastException. Some roles keep state across calls:
 * the gesture methods keep a GestureSession in delegate from onBegin until onEnd, and the recycler
 * methods share a map of pooled HolderRecords. onSuccess, onFailure and toString switch on type;
 * the other methods rely on which constructor was used.
 */
package app.ui3

import actionmode.ActionModeCallback
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.util.SparseIntArray
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import androidx.collection.D_2
import androidx.collection.l_2
import androidx.collection.m_2
import androidx.lifecycle.G_2
import apisettings.ApiSettings
import appcompat.CompatDelegate
import appcompat.FadeOutListener
import availability.ApiAvailability
import app.ui.base.LoadingScreen
import basicscreens.MessageScreen
import basicstates.LoadingState
import basicstates.MessageState
import camera.CameraStatus
import camera.RequestCancelledException
import camera.SurfaceResult
import camerainfo.CameraDevice
import com.google.android.gms.internal.measurement.B_2
import com.google.android.gms.internal.measurement.S1
import com.google.android.gms.internal.measurement.o_2
import app.climate4.OperationState
import completer.Completer
import consumers.Consumer
import display.Screen
import entries.EntryQueue
import finish.FinishState
import fontcallbacks.FontCallback
import fontrunnables.FailureRunnable
import app.font.FontResult
import futures.CallbackRunnable
import futures.Functions
import futures.ResultCallback
import gesturehandlers.GestureHandlers
import gestures.GestureBinding
import app.gesture.GestureListener
import gestures.GestureSource
import gesturesession.GestureSession
import gesturetargets.GestureTarget
import hold.HoldState
import intro.IntroState
import itemanim.ItemInfo
import logging.RpaLog
import mapping.Mapper
import matrix.AndroidMatrices
import matrix.MatrixArrays
import menus.MenuModel
import messaging.MessengerRpc
import messaging.RpcContinuations
import messaging.RpcExecutors
import modes.ActionModeHandle
import pause.PauseState
import app.preferences.PreferenceStore
import app.modules3.ActiveState
import progress.FailedState
import account.profile.StateObserver
import recycler.HolderRecord
import recycler.RecyclerHolder
import registry.Registry
import rpaui.Dependencies
import rpaui.TrajectoryConfig
import screenstate.BaseScreenState
import screenstate.ScreenState
import serial.Serializer
import app.cache.CacheEntry
import serialcache.SerializerCache
import solver.Variable
import store.StoreMap
import summary.SummaryState
import app.tasks.PendingTask
import tasks.TaskCompleteListener
import tasks.TaskContinuation
import tasks.TaskSource
import telemetry.TelemetryOptions
import telemetryclient.TelemetryClient
import tracking.StateTracker
import app.parking.trajectory.TrajectoryState
import transform.MatrixCalculator
import transform.Transforms
import util.Checks
import util.Reports
import viewcompat.InsetsHelper
import viewcompat.ViewCompatHelper
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

/**
 * Each instance provides one of several callback implementations, chosen by [type].
 */
class DelegateHolder : ScreenFactory, ResultCallback<Any?>, GestureListener, ReadWriteProperty<Any?, String?>,
    TaskContinuation<Any?, Any?>, TaskCompleteListener<Any?>, SerializerCache, MatrixCalculator, B_2,
    ActionModeCallback, StateObserver {
    /**
     * Role-specific payload whose runtime type is set by the constructor; for example, it is a
     * Dependencies for createScreen, a FloatArray scratch matrix for type 12, and the live
     * GestureSession or null for the gesture callbacks.
     */
    var delegate: Any? = null
    /**
     * Second role-specific payload; for example, the Surface for type 1 results, the Mapper
     * applied in onSuccess, the serializer cache map for type 10, or the IntArray used for window
     * locations for type 12.
     */
    var delegate1: Any? = null

    /** Selects which of the implemented behaviours this instance provides. */
    val type: Int

    constructor(type: Int, delegate: Any?, delegate1: Any?) {
        this.type = type
        this.delegate = delegate
        this.delegate1 = delegate1
    }

    /**
     * Takes delegate1 before delegate, which reverses the order of the first constructor; the
     * Boolean only makes this signature distinct from the first one.
     */
    constructor(type: Int, delegate1: Any?, delegate: Any?, swapped: Boolean) {
        this.type = type
        this.delegate1 = delegate1
        this.delegate = delegate
    }

    constructor(delegate1: Any?, type: Int) {
        this.type = type
        this.delegate1 = delegate1
    }

    /**
     * Builds the slots for roles that need fresh containers; any type not listed falls through to
     * a SparseIntArray with ApiAvailability.INSTANCE.
     */
    constructor(type: Int) {
        this.type = type
        when (type) {
            14 -> {
                this.delegate1 = null
                this.delegate = null
            }
            // Type 17 is the recycler bookkeeping role: putPostInfo, popInfo and unmarkHolder use
            // the map in delegate, and removeHolder also scans the list in delegate1.
            17 -> {
                this.delegate = D_2<Any?, Any?>()
                this.delegate1 = l_2<Any?>()
            }
            18 -> {
                this.delegate = StoreMap()
                this.delegate1 = EntryQueue()
            }
            22 -> {
                this.delegate = G_2<Any?>()
                this.delegate1 = StateTracker()
                // Runs only after both slots are assigned, because updateState casts delegate and
                // delegate1 straight away.
                updateState(StateObserver.INITIAL)
            }
            else -> {
                val openAccessories = ApiAvailability.INSTANCE
                this.delegate = SparseIntArray()
                this.delegate1 = openAccessories
            }
        }
    }

    constructor(dependencies: Dependencies, trajectoryConfig: TrajectoryConfig) {
        type = 0
        delegate = dependencies
        delegate1 = trajectoryConfig
    }

    constructor(cameraDevice: CameraDevice) {
        type = 21
        delegate = cameraDevice
        val liveData = G_2<Any?>()
        delegate1 = liveData
        // Sets CameraStatus(5, null) as the starting value before any caller can observe
        // delegate1.
        liveData.k(CameraStatus(5, null))
    }

    constructor(context: Context, type: Int) {
        this.type = type
        when (type) {
            19 -> {
                // The AtomicLong begins at -1 and is stored next to the telemetry client built for
                // type 19.
                this.delegate1 = AtomicLong(-1L)
                val p = TelemetryOptions("mlkit:vision")
                val c2 = ApiSettings.DEFAULT
                val b = TelemetryClient.API
                this.delegate = TelemetryClient(context, null, b, p, c2)
            }
            else -> {
                this.delegate = context
            }
        }
    }

    constructor(serializerFactory: (KClass<*>) -> Serializer?) {
        type = 10
        delegate = serializerFactory
        // Cache used by get(kClass), keyed by the Java class.
        delegate1 = ConcurrentHashMap<Any, Any>()
    }

    constructor(completer: Completer<Any?>) {
        type = 3
        delegate = completer
        // onSuccess runs every result through this mapper before completing, so type 3 completes
        // with Functions.IDENTITY applied to the result.
        delegate1 = Functions.IDENTITY
    }

    constructor(matrix: FloatArray) {
        type = 12
        delegate = matrix
        // Two-element buffer that receives getLocationInWindow's x and y when applyViewTransforms
        // reaches a view whose parent is not a View.
        delegate1 = IntArray(2)
    }

    /**
     * Maps each known state to a new screen built from the Dependencies in delegate; only
     * TrajectoryState also needs the TrajectoryConfig in delegate1.
     */
    override fun createScreen(state: ScreenState): Screen? {
        val screenState = state as BaseScreenState
        val dependencies = delegate as Dependencies
        return when (screenState) {
            is IntroState -> IntroScreenBuilder(dependencies).build(screenState)
            is TrajectoryState -> TrajectoryScreenBuilder(
                dependencies,
                delegate1 as TrajectoryConfig
            ).build(screenState)
            is SummaryState -> SummaryScreenBuilder(dependencies).build(screenState)
            is LoadingState -> LoadingScreen(dependencies)
            is MessageState -> MessageScreen(dependencies)
            is HoldState,
            is PauseState,
            is FinishState -> null
            else -> {
                // Hold, pause and finish states return null without a log entry, so a warning
                // appears only for state classes this when does not cover.
                Reports.warn(
                    RpaLog,
                    DelegateHolder::class.simpleName + ": unimplemented screenState type: " +
                            screenState::class.simpleName
                )
                null
            }
        }
    }

    /**
     * Type 1 reports failure as SurfaceResult code 1 and success as code 0 (see onSuccess), both
     * carrying the same Surface; every other type passes the exception to the Completer in
     * delegate.
     */
    override fun onFailure(cause: Throwable) {
        when (type) {
            1 -> {
                // Checks.check receives the message together with the condition that the cause is
                // a RequestCancelledException.
                Checks.check(
                    "Camera surface session should only fail with request cancellation. Instead failed due to:\n$cause",
                    cause is RequestCancelledException
                )
                val result = SurfaceResult(1, delegate1 as Surface)
                (delegate as Consumer<SurfaceResult>).accept(result)
            }
            else -> (delegate as Completer<Any?>).setException(cause)
        }
    }

    /**
     * Returns false at once when no session exists, for example before onBegin or after onEnd has
     * cleared delegate.
     */
    override fun onUpdate(detector: GestureSource, event: MotionEvent): Boolean {
        val holder = (delegate ?: return false) as GestureSession
        // Listeners get the MotionEvent stored in the session by onBegin.
        val startEvent = holder.event as MotionEvent
        val gestureListener = holder.target as GestureTarget?
        if (gestureListener != null) {
            gestureListener.onUpdate(detector, startEvent)
        }
        // Both the target and the optional GestureHandlers are told, in that order; either one may
        // be absent.
        val callbacks = (delegate1 as GestureBinding).callbacks
        if (callbacks != null) {
            (callbacks as GestureHandlers).onUpdate.invoke(detector, startEvent, gestureListener)
        }
        // Always returns false after forwarding.
        return false
    }

    /**
     * Notifies the target and the handlers as onUpdate does, then clears delegate in every case,
     * so onUpdate ignores events until the next onBegin.
     */
    override fun onEnd(detector: GestureSource, event: MotionEvent) {
        val holder = delegate as GestureSession?
        if (holder != null) {
            val startEvent = holder.event as MotionEvent
            val gestureListener = holder.target as GestureTarget?
            if (gestureListener != null) {
                gestureListener.onEnd(detector, startEvent)
            }
            val callbacks = (delegate1 as GestureBinding).callbacks
            if (callbacks != null) {
                (callbacks as GestureHandlers).onEnd.invoke(detector, startEvent, gestureListener)
            }
        }
        delegate = null
    }

    /**
     * Asks for insets to be applied again to the sub-decor before handing off to the wrapped
     * callback, whose answer is returned.
     */
    override fun onPrepareActionMode(mode: ActionModeHandle, menu: Menu): Boolean {
        val window = (delegate1 as CompatDelegate).subDecor
        InsetsHelper.requestApplyInsets(window)
        return (delegate as ActionModeCallback).onPrepareActionMode(mode, menu)
    }

    /**
     * Starts from a reset matrix and then adds every transform from the window down to view.
     */
    override fun calculate(view: View, matrix: FloatArray) {
        MatrixArrays.reset(matrix)
        applyViewTransforms(view, matrix)
    }

    /**
     * For other types the mapper's output completes the Completer; if the mapper throws, the
     * Completer is completed with that exception.
     */
    override fun onSuccess(result: Any?) {
        when (type) {
            1 -> {
                val noneOf = SurfaceResult(0, delegate1 as Surface)
                (delegate as Consumer<SurfaceResult>).accept(noneOf)
            }
            else -> {
                val exactlyOnceCompleter = delegate as Completer<Any?>
                try {
                    exactlyOnceCompleter.set((delegate1 as Mapper<Any?, Any?>).apply(result))
                } catch (throwable: Throwable) {
                    exactlyOnceCompleter.setException(throwable)
                }
            }
        }
    }

    /**
     * Works on the result of copy(), not on the registry held in delegate; it registers value
     * under the key in delegate1 and sets that key's flag to true.
     */
    override fun f(value: o_2): Registry {
        val registry = (delegate as Registry).copy()
        val key = delegate1 as String
        registry.register(key, value)
        (registry.flags as HashMap<Any?, Any?>).put(key, true)
        return registry
    }

    override fun onCreateActionMode(mode: ActionModeHandle, menu: MenuModel): Boolean {
        return (delegate as ActionModeCallback).onCreateActionMode(mode, menu)
    }

    /**
     * Property delegate: delegate holds the preference key and delegate1 the store, and a missing
     * key reads as null.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): String? {
        return (delegate1 as PreferenceStore).preferences.getString(delegate as String, null)
    }

    /**
     * On a miss the factory runs and its result is wrapped in a CacheEntry, so a null serializer
     * is cached as well and the factory is not asked again for that class. If two threads race,
     * both may call the factory, but putIfAbsent makes both return the entry that was stored
     * first.
     */
    override fun get(kClass: KClass<*>): Serializer? {
        val map = delegate1 as ConcurrentHashMap<Any, Any>
        val dsp1 = kClass.java
        var dspy = map.get(dsp1)
        if (dspy == null) {
            dspy = CacheEntry((delegate as (KClass<*>) -> Serializer?).invoke(kClass))
            val existing = map.putIfAbsent(dsp1, dspy)
            if (existing != null) {
                dspy = existing
            }
        }
        return (dspy as CacheEntry).serializer
    }

    override fun onActionItemClicked(mode: ActionModeHandle, item: MenuItem): Boolean {
        return (delegate as ActionModeCallback).onActionItemClicked(mode, item)
    }

    /**
     * Passes the task through unchanged unless it succeeded with a Bundle containing the
     * "google.messenger" key. In that case it sends the Bundle from delegate1 and returns the
     * chained task instead; failed tasks are returned as they are.
     */
    override fun then(task: PendingTask<Any?>): Any? {
        var current: PendingTask<*> = task
        val rpc = delegate as MessengerRpc
        if (task.isSuccessful) {
            val bundle = task.result as Bundle?
            if (bundle != null && bundle.containsKey("google.messenger")) {
                current = rpc.send(delegate1 as Bundle).onSuccessTask(RpcExecutors.DIRECT, RpcContinuations.UNWRAP)
            }
        }
        return current
    }

    /**
     * The wrapped callback is told first, and then the delegate's action mode UI is taken down.
     */
    override fun onDestroyActionMode(mode: ActionModeHandle) {
        (delegate as ActionModeCallback).onDestroyActionMode(mode)
        val view = delegate1 as CompatDelegate
        // Removes a pending popup show so the popup does not appear after the mode has ended.
        if (view.actionModePopup != null) {
            view.window.decorView.removeCallbacks(view.showActionModePopup)
        }
        // Cancels any running fade before starting a new fade to alpha 0, so two animators never
        // drive the view at once; the new animator is stored so the next call can cancel it.
        if (view.actionModeView != null) {
            view.fadeAnimator?.cancel()
            val animateCompat = ViewCompatHelper.animate(view.actionModeView)
            animateCompat.alpha(0.0f)
            view.fadeAnimator = animateCompat
            animateCompat.setListener(FadeOutListener(this, 2))
        }
        // Clears the mode before applying insets again and calling endActionMode.
        view.actionMode = null
        val windowInfo = view.subDecor
        InsetsHelper.requestApplyInsets(windowInfo)
        view.endActionMode()
    }

    /**
     * Starts a gesture by storing the start event and current target in a new GestureSession,
     * which onUpdate and onEnd read later. Returns true so the gesture goes on.
     */
    override fun onBegin(detector: GestureSource, event: MotionEvent): Boolean {
        val holder = delegate1 as GestureBinding
        val gestureListener = holder.target
        delegate = GestureSession(event, gestureListener)
        if (gestureListener != null) {
            gestureListener.onBegin(detector, event)
        }
        val callbacks = holder.callbacks
        if (callbacks != null) {
            val target = holder.target
            (callbacks as GestureHandlers).onBegin.invoke(detector, event, target)
        }
        return true
    }

    fun writeValue(property: KProperty<*>, value: String?) {
        (delegate1 as PreferenceStore).preferences.edit().putString(delegate as String, value).apply()
    }

    /**
     * Gets or creates the record for viewHolder in the map, stores the post-layout info and sets
     * flag 8, the bit that popInfo(holder, 8) reads.
     */
    fun putPostInfo(viewHolder: RecyclerHolder, aVar: ItemInfo?) {
        val map = delegate as D_2<Any?, Any?>
        var infoRecord = map.get(viewHolder) as HolderRecord?
        if (infoRecord == null) {
            // Records come from a pool and go back to HolderRecord.POOL once they are empty (see
            // popInfo and removeHolder).
            infoRecord = HolderRecord.obtain()
            map.put(viewHolder, infoRecord)
        }
        infoRecord.postInfo = aVar
        infoRecord.flags = infoRecord.flags or 8
    }

    /**
     * Drops both references, after which every role-specific method fails on its cast.
     */
    fun clear() {
        delegate = null
        delegate1 = null
    }

    /**
     * Removes the TaskSource in delegate from the map found in the f field of the S1 in delegate1.
     */
    override fun onComplete(task: PendingTask<Any?>) {
        ((delegate1 as S1).f as MutableMap<Any?, Any?>).remove(delegate as TaskSource)
    }

    /**
     * Gives the state to k on the G_2 in delegate, then reports it to the tracker only for
     * ActiveState or FailedState; other states, including null, are not reported.
     */
    fun updateState(state: OperationState?) {
        (delegate as G_2<Any?>).k(state)
        val tracker = delegate1 as StateTracker
        when (state) {
            is ActiveState -> {
                tracker.onActive(state)
            }
            is FailedState -> {
                tracker.onFailed(state.cause)
            }
        }
    }

    /**
     * Result code 0 posts the typeface to the callback; any other code posts a failure runnable
     * carrying that code. Both run on the Handler's thread, not on the caller's.
     */
    fun deliverResult(result: FontResult) {
        val code: Int = result.resultCode
        val handler = delegate1 as Handler
        val callback = delegate as FontCallback
        if (code == 0) {
            handler.post(CallbackRunnable(23, callback, result.typeface))
        } else {
            handler.post(FailureRunnable(code, 2, callback))
        }
    }

    /**
     * i must be 4 (pre-layout info) or 8 (post-layout info). Returns null if the holder has no
     * record or the bit is not set; otherwise clears the bit and returns the matching info.
     */
    fun popInfo(viewHolder: RecyclerHolder, i: Int): ItemInfo? {
        val map = delegate as D_2<Any?, Any?>
        val index = map.indexOfKey(viewHolder)
        if (index < 0) {
            return null
        }
        val value = map.valueAt(index) as HolderRecord?
        if (value == null) {
            return null
        }
        val field = value.flags
        if ((field and i) == 0) {
            return null
        }
        value.flags = field and i.inv()

        val info: ItemInfo? = when (i) {
            4 -> value.preInfo
            8 -> value.postInfo
            else -> throw IllegalArgumentException("Must provide flag PRE or POST")
        }

        // The mask 0xC covers both bits. Worked example: flags 12, popInfo(h, 8) leaves 4, so the
        // record stays; popInfo(h, 4) then leaves 0, so the record is removed and sent back to the
        // pool.
        if ((value.flags and 0xC) == 0) {
            map.removeAt(index)
            value.flags = 0
            value.preInfo = null
            value.postInfo = null
            HolderRecord.POOL.release(value)
        }
        return info
    }

    /**
     * Clears only bit 1 and leaves the record in the map; a holder with no record is ignored.
     */
    fun unmarkHolder(viewHolder: RecyclerHolder) {
        val value = (delegate as D_2<Any?, Any?>).get(viewHolder) as HolderRecord? ?: return
        value.flags = value.flags and 1.inv()
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) {
        writeValue(property, value)
    }

    /**
     * Scans the list from its end and acts only on the highest index whose h entry is viewHolder.
     * If that slot in f does not already hold the m_2.a sentinel, the slot is set to it and d is
     * marked.
     */
    fun removeHolder(viewHolder: RecyclerHolder) {
        val oldHolders = delegate1 as l_2<Any?>
        for (index in oldHolders.g() - 1 downTo 0) {
            if (viewHolder !== oldHolders.h(index)) {
                continue
            }
            val obj = oldHolders.f[index]
            val sentinel = m_2.a
            if (obj !== sentinel) {
                oldHolders.f[index] = sentinel
                oldHolders.d = true
            }
            break
        }

        // The record is also removed from the map, reset and sent back to the pool; a holder
        // without a record stops here.
        val info = (delegate as D_2<Any?, Any?>).remove(viewHolder) as HolderRecord?
        if (info == null) {
            return
        }
        info.flags = 0
        info.preInfo = null
        info.postInfo = null
        HolderRecord.POOL.release(info)
    }

    override fun toString(): String {
        return when (type) {
            // Type 2 prints the first nine weights in brackets and then the Variable itself; a
            // null Variable gives "[ ] null".
            2 -> {
                val list = delegate as Variable?
                var linkedList = "[ "
                if (list != null) {
                    for (index in 0..8) {
                        linkedList += "${(delegate as Variable).weights[index]} "
                    }
                }
                "$linkedList] ${delegate as Variable?}"
            }
            else -> super.toString()
        }
    }

    /**
     * Recurses to the parent first, so the accumulated matrix builds up from the top of the
     * hierarchy down to this view. delegate is reused as scratch at each level and reset before
     * every use.
     */
    fun applyViewTransforms(viewHolder: View, directConvolveTempStorage: FloatArray) {
        val direction = viewHolder.parent
        val fArr = delegate as FloatArray
        if (direction is View) {
            // Each parent adds its negative scroll and then its left/top offset; the top-level
            // View uses its window location instead of left/top.
            applyViewTransforms(direction, directConvolveTempStorage)
            val f = (-viewHolder.scrollX).toFloat()
            val f3 = (-viewHolder.scrollY).toFloat()
            MatrixArrays.reset(fArr)
            MatrixArrays.translate(fArr, f, f3)
            Transforms.concat(directConvolveTempStorage, fArr)
            val left = viewHolder.left.toFloat()
            val y = viewHolder.top.toFloat()
            MatrixArrays.reset(fArr)
            MatrixArrays.translate(fArr, left, y)
            Transforms.concat(directConvolveTempStorage, fArr)
        } else {
            // Worked example with only translations: a top view at window location (10, 20) with
            // no scroll, whose child has left 5, top 7 and scrollX 3, accumulates x = 10 - 3 + 5 =
            // 12 and y = 20 + 7 = 27.
            val iArr = delegate1 as IntArray
            viewHolder.getLocationInWindow(iArr)
            val f2 = (-viewHolder.scrollX).toFloat()
            val f4 = (-viewHolder.scrollY).toFloat()
            MatrixArrays.reset(fArr)
            MatrixArrays.translate(fArr, f2, f4)
            Transforms.concat(directConvolveTempStorage, fArr)
            val i = iArr[0].toFloat()
            val fy = iArr[1].toFloat()
            MatrixArrays.reset(fArr)
            MatrixArrays.translate(fArr, i, fy)
            Transforms.concat(directConvolveTempStorage, fArr)
        }
        // The view's own transform is concatenated last, and only when it is not the identity.
        val matrix = viewHolder.matrix
        if (matrix.isIdentity) {
            return
        }
        AndroidMatrices.copyInto(matrix, fArr)
        Transforms.concat(directConvolveTempStorage, fArr)
    }
}
