/*
 * Packs many unrelated callback and helper roles into one class. Each constructor sets an integer
 * type and a base object, and each method casts base to the one kind of object it needs. For
 * example, type 1 holds an EnumMap of levels per key that parse, setConsent, setConsentFromCode
 * and toString use; type 20 holds the view model store wrapper used by createViewModel; type 25
 * holds the settings file for readCachedSettings; type 27 holds the connection pool for
 * closeConnections. Only toString checks type, so calling a method on an instance built for
 * another role fails at the cast. Instances keep no state besides type and base.
 */
package app.libraries

import Aa.C0_2
import Aa.K1_2
import Aa.P1_2
import Aa.e0_2
import Aa.i0_2
import Aa.o0
import Aa.q0_2
import O3.m_2
import V.t_2
import V.x_2
import com.google.android.gms.common.api.internal.RemoteCall as n_2
import X.Q0_2
import Yb.C_2
import Yu.r_2
import app.util.listener.o_2
import aa.g_2
import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.work.impl.WorkDatabase
import c0.K_2
import c0.L_2
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.gson.internal.ObjectConstructor
import f2.q_2
import java.io.File
import java.io.FileInputStream
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.net.Socket
import java.security.NoSuchAlgorithmException
import java.util.BitSet
import java.util.Collections
import java.util.EnumMap
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import javax.crypto.NoSuchPaddingException
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import n.g0_2
import org.json.JSONObject
import com.google.android.gms.tasks.Tasks
import kotlinx.serialization.serializer
import app.schedule.f_2
import w0.d_2

/**
 * Multi-purpose implementation of several callbacks and helpers.
 * [type] selects the role of an instance and [base] holds the object that role works on.
 */
open class WrapperAdapter : P1_2,
    Cb.i_2,
    Dw.h_2,
    com.google.android.gms.tasks.Continuation<Any?, Any?>,
    q_2,
    t_2,
    m_2,
    Y.b_2,
    n_2<Any, Any>,
    f_2,
    ObjectConstructor<Any?>,
    g0_2 {

    /** Selects the role of this instance. */
    val type: Int

    /** The object that the selected role works on. */
    var base: Any? = null

    /**
     * Sets only the role and leaves base null, the value that hideKeyboard, requestFocusAndShow
     * and scheduleTask handle by doing nothing or returning a fallback.
     */
    constructor(type: Int, flag: Boolean) {
        this.type = type
    }

    /**
     * Type 14 keeps the registration builder as base.
     */
    constructor(source: com.google.android.gms.common.api.internal.RegistrationMethods.Builder<*, *>, other: com.google.android.gms.common.api.internal.ListenerHolder.ListenerKey<*>) {
        type = 14
        base = source
    }

    constructor(format: r_2) {
        type = 8
        base = format
    }

    /**
     * Type 19 keeps only the request, which accept later passes to the remote service.
     */
    constructor(client: com.google.android.gms.common.moduleinstall.internal.zay, request: com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest) {
        type = 19
        base = request
    }

    /**
     * Generic form: any role can be built by passing its base object and type code directly, for
     * example a Constructor for construct or a BitSet for addAsciiChar.
     */
    constructor(value: Any?, type: Int) {
        this.type = type
        base = value
    }

    /** Copies the given sources into a new map. */
    constructor(map: EnumMap<C0_2, Aa.i_2>) {
        // The entries are copied into a fresh map, so later changes to the caller's map do not
        // reach this instance.
        type = 1
        base = EnumMap<C0_2, Aa.i_2>(C0_2::class.java)
        (base as EnumMap<C0_2, Aa.i_2>).putAll(map)
    }

    constructor(workDatabase: WorkDatabase) {
        type = 7
        base = workDatabase
    }

    /** Creates the backing object that belongs to the given type. */
    constructor(code: Int) {
        type = code
        // Code 1 gives an empty level map, which parse returns for rejected input; code 16 gives a
        // d_2 backed by a 16-slot array for the request methods; code 27 gives the kv.n_2 that
        // closeConnections walks, built with jv.d_2.l and minutes; any other code, such as 3,
        // falls back to an empty HashSet.
        when (code) {
            1 -> base = EnumMap<C0_2, Aa.i_2>(C0_2::class.java)
            15 -> base = o_2()
            16 -> base = d_2(arrayOfNulls<X.n_2>(16))
            27 -> base = kv.n_2(jv.d_2.l, TimeUnit.MINUTES)
            else -> base = HashSet<Any?>()
        }
    }

    constructor(files: dc.b_2) {
        type = 25
        // The settings file lives inside the directory taken from files.f and is read by
        // readCachedSettings.
        base = File(files.f as File, "com.crashlytics.settings.json")
    }

    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory, defaultCreationExtras: S2.c_2) {
        type = 20
        // Type 20 wraps store, factory and extras in a G4.k, which createViewModel asks for
        // instances by key.
        base = G4.k(store, factory, defaultCreationExtras)
    }

    companion object {
        /**
         * Volatile, so a value written by one thread is seen by reads on other threads without
         * extra locking.
         */
        @Volatile
        @JvmField
        var instance: WrapperAdapter? = null

        /** Parses the form written by [toString]; anything else gives an empty map. */
        @JvmStatic
        fun parse(str: String): WrapperAdapter {
            val map = EnumMap<C0_2, Aa.i_2>(C0_2::class.java)
            // Input shorter than the marker plus one character per key, or without the leading
            // '1', is rejected and gives an empty map instead of a partial one.
            if (str.length <= C0_2.values().size || str[0] != '1') {
                return WrapperAdapter(1)
            }
            // Index 0 holds the marker, so keys are read from index 1 on, in declaration order.
            // With two keys, "1xy" sets the first key from 'x' and the second from 'y', while "1x"
            // is rejected because its length of 2 is not above 2. Characters past the last key are
            // ignored, and a character that matches no level's d gives UNSET.
            var i = 1
            for (vendor in C0_2.values()) {
                val key = i++
                map[vendor] =
                    Aa.i_2.values().firstOrNull { it.d == str[key] } ?: Aa.i_2.UNSET
            }
            return WrapperAdapter(map)
        }
    }

    /** Stores the source for the given key. */
    fun setConsent(c0: C0_2, level: Aa.i_2) {
        (base as EnumMap<C0_2, Aa.i_2>)[c0] = level
    }

    /** Stores the source that belongs to the given numeric code. */
    fun setConsentFromCode(c0: C0_2, type: Int) {
        (base as EnumMap<C0_2, Aa.i_2>)[c0] = when (type) {
            // Both 0 and -20 map to API, so the stored level does not tell which of those codes
            // was given; a code such as 5 stores UNSET.
            0 -> Aa.i_2.API
            30 -> Aa.i_2.INITIALIZATION
            -30 -> Aa.i_2.TCF
            -10 -> Aa.i_2.MANIFEST
            -20 -> Aa.i_2.API
            else -> Aa.i_2.UNSET
        }
    }

    /** For type 1: a leading "1" followed by one character per key. */
    override fun toString(): String {
        return when (type) {
            1 -> {
                // Keys missing from the map are written as UNSET's character, so the output always
                // has one character per key plus the marker, the length that parse requires.
                val builder = StringBuilder()
                builder.append("1")
                for (consentType in C0_2.values()) {
                    val level = (base as EnumMap<C0_2, Aa.i_2>)[consentType] ?: Aa.i_2.UNSET
                    builder.append(level.d)
                }
                builder.toString()
            }
            else -> super.toString()
        }
    }

    override fun construct(): Any? {
        val constructor = base as Constructor<*>
        // The constructor is called with no arguments. InstantiationException is wrapped as is,
        // and InvocationTargetException is unwrapped to its cause, so the RuntimeException carries
        // the exception the constructor itself threw.
        try {
            return constructor.newInstance()
        } catch (e: InstantiationException) {
            throw RuntimeException("Failed to invoke constructor '" + com.google.gson.internal.reflect.ReflectionHelper.constructorToString(constructor) + "' with no args", e)
        } catch (e: InvocationTargetException) {
            throw RuntimeException("Failed to invoke constructor '" + com.google.gson.internal.reflect.ReflectionHelper.constructorToString(constructor) + "' with no args", e.cause)
        } catch (e: IllegalAccessException) {
            throw RuntimeException(
                "Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                e
            )
        }
    }

    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun M(algorithm: String): Any? {
        // Passes the algorithm name through with null as the second argument and returns whatever
        // that call produces.
        return (base as Cb.k).f(algorithm, null)
    }

    override fun a(view: View): Boolean {
        val behavior = base as SwipeDismissBehavior<*>
        // Nothing happens and false is returned unless the behavior's r check accepts the view.
        if (behavior.r(view)) {
            val direction = if (view.layoutDirection == View.LAYOUT_DIRECTION_RTL) 1 else 0
            val which = behavior.d
            // The view is pushed one full width to the left or right and made fully transparent.
            // With which 0 in a right-to-left layout, or which 1 in a left-to-right one, a 300 px
            // wide view moves by -300; in every other case it moves by +300.
            val offset = if ((which == 0 && direction != 0) || (which == 1 && direction == 0)) -view.width else view.width
            view.offsetLeftAndRight(offset)
            view.alpha = 0f
            return true
        }
        return false
    }

    @Throws(RemoteException::class)
    override fun accept(client: Any, completionSource: Any) {
        val apiClient = client as com.google.android.gms.common.moduleinstall.internal.zaz
        val source = completionSource as com.google.android.gms.tasks.TaskCompletionSource<*>
        val callback = g_2(1, source)
        val service = apiClient.service as com.google.android.gms.common.moduleinstall.internal.zaf
        // The interface token is written first, then the callback and the request, in the order
        // the remote side reads them.
        // A null binder fills the last argument slot.
        // The transaction code 2 selects the remote method being called.
        service.zag(callback, base as com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest, null)
    }

    override fun b(data: ByteArray, offset: Int, length: Int, options: O3.l_2, output: a3.c_2) {
        val buffer = base as o_2
        buffer.E(offset + length, data)
        buffer.G(offset)
        val cues = ArrayList<Z2.b_2>()
        // Each top-level box needs an 8-byte header. Boxes other than 'vttc' are skipped by their
        // size minus that header, and each 'vttc' box yields exactly one cue in the order found.
        while (buffer.a() > 0) {
            a3.a_2.e(buffer.a() >= 8, "Incomplete Mp4Webvtt Top Level box header found.")
            val boxSize = buffer.g()
            // Box type 'vttc'.
            if (buffer.g() == 1987343459) {
                // remaining counts the bytes of this box still unread after its header. For a
                // 40-byte box, remaining starts at 32, and a 20-byte child uses 8 header bytes
                // plus 12 payload bytes, leaving 12.
                var remaining = boxSize - 8
                var text: CharSequence? = null
                var cueBuilder: Z2.a_2? = null
                while (remaining > 0) {
                    a3.a_2.e(remaining >= 8, "Incomplete vtt cue box header found.")
                    val childSize = buffer.g()
                    val childType = buffer.g()
                    remaining -= 8
                    val payloadLength = childSize - 8
                    val payload = String(buffer.a, buffer.b, payloadLength, kb.e_2.c)
                    buffer.H(payloadLength)
                    remaining -= payloadLength
                    // Child box type 'sttg'.
                    if (childType == 1937011815) {
                        val cueInfo = W3.g_2()
                        W3.h_2.e(payload, cueInfo)
                        cueBuilder = cueInfo.a()
                        // The settings child replaces any builder from an earlier settings child
                        // in the same box and keeps the text already found.
                        continue
                    }
                    // Child box type 'payl'.
                    if (childType == 1885436268) {
                        text = W3.h_2.f(null, payload.trim { it <= ' ' }, Collections.emptyList())
                    }
                }
                // A box with no payload child still yields a cue, with empty text.
                if (text == null) {
                    text = ""
                }
                val cue: Z2.b_2
                // Without a settings child, a fresh W3.g_2 is given only the text, so the cue
                // keeps that type's own defaults for everything else.
                if (cueBuilder != null) {
                    cueBuilder.a = text
                    cue = cueBuilder.a()
                } else {
                    val cueInfo = W3.g_2()
                    cueInfo.c = text
                    cue = cueInfo.a().a()
                }
                cues.add(cue)
                continue
            }
            buffer.H(boxSize - 8)
        }
        // All cues from the sample are handed over together in one call, after the loop ends.
        output.accept(O3.a_2(cues, -9223372036854775807L, -9223372036854775807L))
    }

    override fun c(time: Q0_2, end: Float, motion: Float, taskList: Y.d_2, step: Y.h_2): Any? {
        val event = Y.m_2.a(time, end, V.f_2.b(0f, motion, 28), base as x_2, taskList, step)
        // The suspension marker is returned untouched so the caller suspends; any other result is
        // cast to Y.a_2.
        return if (event !== COROUTINE_SUSPENDED) event as Y.a_2 else event
    }

    override fun e(kind: xa.i_2): Boolean {
        val owner = base as cd.k
        val handler = owner.q
        val handled: Boolean
        // Returns true only when owner.q is set, after passing it the value looked up by kind.
        // When owner.q is null, nothing is looked up.
        if (handler != null) {
            val value = (owner.j.b.get(kind) as mo.a_2).b
            handler.e.invoke(value)
            handled = true
        } else {
            handled = false
        }
        return handled
    }

    /** Adds an ASCII character to the set. */
    fun addAsciiChar(c: Char) {
        // Only codes 0 to 127 fit. For example, 'é' is rejected before the set is touched.
        if (c.code > 127) {
            throw IllegalArgumentException("Can only match ASCII characters")
        }
        (base as BitSet).set(c.code)
    }

    /** Cancels every pending request with the given cause. */
    fun cancelAll(cause: CancellationException) {
        val requests = base as d_2
        val size = requests.f
        // All continuations are read into an array before any is cancelled, so the indices are
        // fixed before any cancellation callback runs.
        val continuations = arrayOfNulls<Bu.k<*>>(size)
        for (i in 0 until size) {
            continuations[i] = (requests.d[i] as X.n_2).b
        }
        for (i in 0 until size) {
            continuations[i]!!.t(cause)
        }
        // After every cancellation, requests.m() must report true, or IllegalStateException is
        // thrown.
        if (!requests.m()) {
            throw IllegalStateException("uncancelled requests present")
        }
    }

    override fun get(index: Int): V.E_2 {
        return base as V.E_2
    }

    /** Removes the value stored under [key]. */
    @Suppress("UNCHECKED_CAST")
    suspend fun remove(key: String): Result<Unit> = withContext(Dispatchers.IO) {
        // The map access runs on the IO dispatcher, and runCatching turns any exception, including
        // a failed cast of base, into a failed Result instead of throwing.
        runCatching {
            (base as MutableMap<String, Any?>).remove(key)
            Unit
        }
    }

    /** Closes connections that no longer carry any call. */
    fun closeConnections() {
        val pool = base as kv.n_2
        // The explicit iterator lets entries be removed during the walk without
        // ConcurrentModificationException.
        val i = pool.f.iterator()
        while (i.hasNext()) {
            val connection = i.next()
            var socketToClose: Socket? = null
            synchronized(connection) {
                if (connection.s.isEmpty()) {
                    i.remove()
                    connection.m = true
                    // The socket is closed outside the lock.
                    socketToClose = connection.e
                }
            }
            if (socketToClose != null) {
                hv.i_2.c(socketToClose!!)
            }
        }
        // pool.d.a() runs only when the pool is left with no connections, whether or not this call
        // removed any.
        if (pool.f.isEmpty()) {
            pool.d.a()
        }
    }

    override fun then(task: com.google.android.gms.tasks.Task<Any?>): Any? {
        val list = ArrayList<Any?>()
        // The task argument is not read. The result is a completed task that holds a new list
        // copied from base, so later changes to base do not alter it.
        list.addAll(base as Collection<*>)
        return Tasks.forResult(list)
    }

    /** Returns the view model stored under the default key of the given class. */
    fun createViewModel(modelClass: KClass<*>): ViewModel {
        // Local and anonymous classes have no qualified name and are rejected. A class a.b.Foo
        // gets the key "androidx.lifecycle.ViewModelProvider.DefaultKey:a.b.Foo", so every call
        // for the same class gets the same entry.
        val canonicalName = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName"
        return (base as G4.k).y(key, modelClass)
    }

    override fun l(appId: String?, name: String?, params: Bundle?) {
        val empty = TextUtils.isEmpty(appId)
        val service = base as K1_2
        // With an empty or null appId, the event is dropped. A warning naming the event is written
        // only when service.o is set; otherwise the call does nothing.
        if (empty) {
            val holder = service.o
            if (holder != null) {
                val logger = holder.l
                o0.d(logger)
                logger.j.f(name, "AppId not known when logging event")
                return
            }
        } else {
            // A non-empty appId sends a q0_2 carrying this adapter and all three arguments to the
            // y0 method of the object returned by service.A().
            service.A().y0(q0_2(this, appId, name, params))
        }
    }

    override fun m(): Int {
        return 2
    }

    fun hideKeyboard() {
        // A null base makes this a no-op. Otherwise the keyboard is hidden for the window that the
        // view is attached to.
        val button = base as View?
        if (button != null) {
            val imm = button.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(button.windowToken, 0)
        }
    }

    fun handleUncaughtException(provider: B9.t_2, thread: Thread, exception: Throwable) {
        val crashlyticsCore = base as Yb.o_2
        // Locking on the core object makes concurrent uncaught exceptions run one at a time, each
        // waiting for its own task.
        synchronized(crashlyticsCore) {
            val tag = "FirebaseCrashlytics"
            val message = "Handling uncaught exception \"$exception\" from thread ${thread.name}"
            if (Log.isLoggable(tag, 3)) {
                Log.d(tag, message, null)
            }

            // The time is taken before the task is created, so it records when handling started
            // rather than when the task runs.
            val timestamp = System.currentTimeMillis()

            val handleUncaughtExceptionTask =
                crashlyticsCore.e.q(Yb.k(crashlyticsCore, timestamp, exception, thread, provider))

            try {
                // Waits for the task to finish.
                C_2.a(handleUncaughtExceptionTask)
            } catch (e: TimeoutException) {
                // Neither failure is rethrown; the method returns normally after logging in both
                // cases.
                Log.e(tag, "Cannot send reports. Timed out while fetching settings.", null)
            } catch (e: Exception) {
                Log.e(tag, "Error handling uncaught exception", e)
            }
        }
    }

    /** Adds every character from [first] to [last], both included. */
    fun addRange(first: Char, last: Char) {
        val end = last.code
        // Both ends are included, so addRange('a', 'c') sets codes 97, 98 and 99. If first is
        // after last, nothing is added. A range that passes 127 throws partway, with the lower
        // characters already set.
        for (i in first.code..end) {
            addAsciiChar(i.toChar())
        }
    }

    /** Reads the settings cached in the file held by [base]; null when missing or unreadable. */
    fun readCachedSettings(): JSONObject? {
        val tag = "FirebaseCrashlytics"
        if (Log.isLoggable(tag, 3)) {
            Log.d(tag, "Checking for cached settings...", null)
        }
        var settings: JSONObject? = null
        var stream: FileInputStream? = null
        // A missing file, a read error or text that is not a JSON object all lead to null, with
        // only the exceptions logged as errors.
        try {
            val file = base as File
            if (file.exists()) {
                stream = FileInputStream(file)
                settings = JSONObject(Yb.g_2.j(stream))
            } else if (Log.isLoggable(tag, 2)) {
                Log.v(tag, "Settings file does not exist.", null)
            }
        } catch (e: Exception) {
            Log.e(tag, "Failed to fetch cached settings", e)
        } finally {
            // Runs on every path, including when the file was missing and stream is still null.
            Yb.g_2.c(stream, "Error while closing settings cache file.")
        }
        return settings
    }

    /** Tells whether a value is stored under [key]. */
    @Suppress("UNCHECKED_CAST")
    suspend fun contains(key: String): Result<Boolean> = withContext(Dispatchers.IO) {
        runCatching {
            (base as MutableMap<String, Any?>).containsKey(key)
        }
    }

    /** Resumes every pending request, then clears them. */
    fun completeAll() {
        val requests = base as d_2
        // Unlike cancelAll, the continuations are resumed directly from the vector, and every one
        // is resumed with a Unit success.
        for (i in 0 until requests.f) {
            (requests.d[i] as X.n_2).b.resumeWith(Result.success(Unit))
        }
        // Clearing comes after every resume, so each request in the vector is resumed before
        // removal.
        requests.h()
    }

    /** Reads the value stored under [key]; fails when [type] has no serializer. */
    @Suppress("UNCHECKED_CAST")
    suspend fun read(key: String, type: KType): Result<Any?> {
        try {
            // The serializer lookup only checks the type, and its result is discarded. A type that
            // needs a serializer from a registered module fails here, because the module is empty,
            // and the failure is returned before any thread switch.
            kotlinx.serialization.modules.EmptySerializersModule().serializer(type)
        } catch (e: kotlinx.serialization.SerializationException) {
            return Result.failure(Dw.b_2(key, "$type is not serializable / has no Serializer", e))
        }
        return withContext(Dispatchers.IO) {
            runCatching {
                (base as MutableMap<String, Any?>)[key]
            }
        }
    }

    fun scheduleTask(delay: Int, position: Long): c0.J_2 {
        // A null manager returns the shared c0.e_2.d instead of queuing anything.
        return when (val manager = base as L_2?) {
            null -> c0.e_2.d
            else -> {
                val runnable = K_2(delay, position)
                manager.h.d(runnable)
                // The manager is posted only when k is false, and k is set first. Several calls
                // before the manager runs therefore queue several runnables behind a single post.
                if (!manager.k) {
                    manager.k = true
                    manager.g.post(manager)
                }
                runnable
            }
        }
    }

    fun requestFocusAndShow() {
        val view = base as View? ?: return
        // An editable view, or any view in edit mode, takes focus itself. Otherwise the view that
        // already has focus in the window is used, and the content view is the last fallback.
        val focusedView = if (view.isInEditMode || view.onCheckIsTextEditor()) {
            view.requestFocus()
            view
        } else {
            view.rootView.findFocus()
        }
        val viewFocus = focusedView ?: view.rootView.findViewById<View>(android.R.id.content)
        // The g_2 task is posted only when the chosen view's window has focus; otherwise the call
        // does nothing.
        if (viewFocus != null && viewFocus.hasWindowFocus()) {
            viewFocus.post(com.google.android.material.datepicker.g_2(viewFocus, 1))
        }
    }

    /** Stores [value] under [key]; fails when [type] has no serializer. */
    @Suppress("UNCHECKED_CAST")
    suspend fun write(key: String, value: Any?, type: KType): Result<Unit> {
        try {
            // As in read, the check happens before the thread switch, and the value is stored in
            // the map as given, not in serialized form.
            kotlinx.serialization.modules.EmptySerializersModule().serializer(type)
        } catch (e: kotlinx.serialization.SerializationException) {
            return Result.failure(Dw.f_2(key, "$type is not serializable / has no Serializer", e))
        }
        return withContext(Dispatchers.IO) {
            runCatching {
                (base as MutableMap<String, Any?>)[key] = value
            }
        }
    }

    /** Picks the logger for the level and flags, then passes up to three arguments. */
    fun logMessage(level: Int, message: String?, objects: List<*>, compactLine: Boolean, mainLog: Boolean) {
        val service = base as e0_2
        // The level is mapped through v.m_2.m and the i0_2.a table to a category from 1 to 4. For
        // categories 2 and 3, compactLine takes precedence over mainLog, so compactLine true picks
        // k or n whatever mainLog is.
        val preferredLoggable: Aa.L_2 = when (i0_2.a[v.m_2.m(level)]) {
            1 -> service.F().q
            2 -> if (compactLine) service.F().k
                else if (!mainLog) service.F().l
                else service.F().j
            3 -> if (compactLine) service.F().n
                else if (!mainLog) service.F().o
                else service.F().m
            4 -> service.F().r
            else -> service.F().p
        }

        // Only lists of one to three items pass their items on. An empty list, or one with four
        // items, logs the message alone and drops the items.
        when (objects.size) {
            1 -> preferredLoggable.f(objects[0], message)
            2 -> preferredLoggable.e(objects[0], objects[1], message)
            3 -> preferredLoggable.h(message, objects[0], objects[1], objects[2])
            else -> preferredLoggable.g(message)
        }
    }
}
