/*
 * Wraps one payload in a single object whose integer tag says what kind of object the payload is.
 * The wrapper then serves as whichever listener, provider or holder that payload supports. Each
 * constructor fixes the tag and usually builds or stores the payload. Every method casts `value`
 * to the kind it expects, so calling a method that does not match the stored payload throws
 * ClassCastException. The tag is read only by `onChanged`; the other methods rely on the caller
 * pairing the right constructor with the right methods.
 */
package app.wrapper2

import task.RewardInfo
import background.ErrorCallbackTask
import location.GeoLocation
import app.background.FlagSupplier
import action.ChargingDetail
import action.DeviceFlags
import edit.ViewModelHost
import biometric.BiometricParams
import biometric.BiometricRunnable
import biometric.FingerprintFragment
import codec.CodecHandler
import collect.PlanQueue
import connection.ActiveCall
import connection.ResponseSource
import connection.RouteConnection
import stream.StreamStateProvider
import common.Battery
import menu.CommissionSpec
import holder.ValueHolder
import render.Support
import toolbar.MenuItemClickBridge
import service.ServiceProxy
import remote.RemoteInfo
import vision.Checks
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.RemoteException
import android.util.Log
import android.view.MenuItem
import android.view.inputmethod.InputContentInfo
import android.widget.EditText
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.collection.MutableScatterMap
import androidx.collection.MutableScatterSet
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.google.android.gms.internal.measurement.E_2
import com.google.android.gms.internal.measurement.K1_2
import com.google.android.gms.location.LocationResult
import java.io.IOException
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

class TaggedWrapper : CarStatus, ResponseSource, StreamStateProvider, Battery, CommissionSpec, Observer<Any?>, ValueHolder {

    /**
     * Fixed at construction; constructors without an Int argument choose their own tag: 21, 23,
     * 22, 1 or 4.
     */
    val type: Int
    /**
     * Exposed to Java as a plain field; its runtime class depends on the constructor that ran.
     */
    @JvmField var value: Any? = null

    constructor(type: Int, value: Boolean) {
        this.type = type
    }

    /**
     * Stores tag and payload exactly as given, so the caller must keep the two consistent.
     */
    constructor(value: Any?, type: Int) {
        this.type = type
        this.value = value
    }

    constructor(type: Boolean) {
        this.type = 21
    }

    constructor(type: RewardInfo) {
        this.type = 23
        // The safe call leaves `value` null when the lookup finds no FlagSupplier.
        value = type.get(FlagSupplier::class.java)?.flag
    }

    constructor(type: Int) {
        this.type = type
        // Tag 20 yields the empty map used by `addToMultiMap`, `removeValue` and `removeItem`; tag
        // 9 yields a counter starting at zero; any tag not listed, such as 3 or 12, gets
        // `CodecHandler(26)`.
        value = if (type == 6) {
            pd.a_2(26)
        } else if (type == 20) {
            MutableScatterMap<Any?, Any?>()
        } else if (type == 24) {
            DeviceFlags.flags.get(ChargingDetail::class.java)
        } else if (type == 9) {
            AtomicInteger(0)
        } else {
            CodecHandler(26)
        }
    }

    constructor(type: EditText) {
        this.type = 22
        // The null check runs before wrapping, so a null EditText never reaches `ViewModelHost`.
        Checks.checkNotNull(type, "editText cannot be null")
        value = ViewModelHost(type)
    }

    constructor(input: Any?) {
        this.type = 1
        // The nullable cast accepts null, but a non-null object of another class fails here rather
        // than later in `requestPermission2`.
        value = input as InputContentInfo?
    }

    constructor(type: ErrorCallbackTask) {
        this.type = 4
        // With no core threads, no upper bound and a SynchronousQueue, each task is handed
        // straight to a thread; a new thread starts whenever none is idle, and idle threads end
        // after 60 seconds.
        value = ThreadPoolExecutor(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS, SynchronousQueue(), type)
    }

    override fun onChanged(input: Any?) {
        // Tag 12 expects a Boolean input; every other tag expects an Int dialog state and a
        // FingerprintFragment payload.
        when (type) {
            12 -> {
                // A false input does nothing.
                if (input as Boolean) {
                    val fragment = value as r.o_2
                    if (fragment.m()) {
                        fragment.r(fragment.getString(2131886726))
                    }
                    var biometricParams = fragment.e
                    // When the client is awaiting a result, `BiometricRunnable(fragment, 0)` runs
                    // on the client's executor, or on the fallback when that executor is null.
                    if (!biometricParams.awaitingResult) {
                        Log.w("BiometricFragment", "Failure not sent to client. Client is not awaiting a result.")
                    } else {
                        val executor = biometricParams.clientExecutor
                        (executor ?: V9.q_2()).execute(BiometricRunnable(fragment, 0))
                    }
                    biometricParams = fragment.e
                    // The live data is created on demand so that resetting it to false never meets
                    // null.
                    if (biometricParams.failurePending == null) {
                        biometricParams.failurePending = MutableLiveData()
                    }
                    BiometricParams.updateValue(biometricParams.failurePending, false)
                }
            }
            else -> {
                val type = input as Int
                val fragment = value as FingerprintFragment
                // Any pending reset is cancelled first, so only the one posted at the end stays
                // queued.
                fragment.handler.removeCallbacks(fragment.resetRunnable)
                val c = type
                if (fragment.fingerprintIcon != null) {
                    val previousState = fragment.params.dialogState
                    val context = fragment.getContext()
                    var result: Drawable? = null
                    if (context == null) {
                        Log.w("FingerprintFragment", "Unable to get asset. Context is null.")
                    } else {
                        var iconRes = 2131231005
                        // Traced by (previous, new) state: (0,1), (2,1) and (1,3) load the default
                        // icon, and (1,2) loads the other one. Any other pair, such as (0,2),
                        // leaves `result` null, so neither the icon nor `dialogState` changes.
                        if (previousState != 0 || c != 1) {
                            if (previousState == 1 && c == 2) {
                                iconRes = 2131231004
                                result = O1.a_2.b(context, iconRes)
                            } else if (previousState == 2 && c == 1 || previousState == 1 && c == 3) {
                                result = O1.a_2.b(context, iconRes)
                            }
                        } else {
                            result = O1.a_2.b(context, iconRes)
                        }
                    }
                    if (result != null) {
                        fragment.fingerprintIcon.setImageDrawable(result)
                        // Only the transitions that show an animated icon start the animation
                        if ((previousState != 0 || c != 1) && (previousState == 1 && c == 2 || previousState == 2 && c == 1)) {
                            r.z_2.a(result)
                        }
                        // Saved only once an icon was shown, so the next call compares against
                        // what is on screen.
                        fragment.params.dialogState = c
                    }
                }
                val status = type
                if (fragment.helpText != null) {
                    val context2 = fragment.helpText
                    // State 2 uses the error color; every other state uses the normal color.
                    val textColor = if (status == 2) {
                        fragment.errorColor
                    } else {
                        fragment.normalColor
                    }
                    context2.setTextColor(textColor)
                }
                fragment.handler.postDelayed(fragment.resetRunnable, 2000)
            }
        }
    }

    /**
     * Loops until the call is cancelled. A payload reporting true from `a()` returns its response
     * at once; otherwise a queued plan triggers a retry and a failure is thrown into the catch
     * below.
     */
    override fun takeResponse(): RouteConnection {
        var errorResponse: IOException? = null
        while (!((value as K1_2).d as ActiveCall).canceled) {
            try {
                val response2 = (value as K1_2).c()
                if (!response2.a()) {
                    var pair = response2.d()
                    // When the first pair holds neither a plan nor a failure, the pair from `f()`
                    // is used instead.
                    if (pair.b == null && pair.c == null) {
                        pair = response2.f()
                    }
                    val nextPlan = pair.b
                    val failure = pair.c
                    if (failure != null) {
                        // Thrown into the catch below, so it is collected like any other
                        // IOException.
                        throw failure
                    }
                    if (nextPlan != null) {
                        ((value as K1_2).j as PlanQueue).addFirst(nextPlan)
                        continue
                    }
                }
                return response2.c()
            } catch (e: IOException) {
                // The first failure becomes the thrown one; three failures end as the first with
                // two suppressed.
                if (errorResponse == null) {
                    errorResponse = e
                } else {
                    errorResponse.addSuppressed(e)
                }
                // Retrying goes on only while `a(null)` returns true; otherwise the collected
                // errors are thrown.
                if (!(value as K1_2).a(null)) {
                    throw errorResponse
                }
            }
        }
        // Reached only when the cancel flag was seen at the top of the loop.
        throw IOException("Canceled")
    }

    override fun getStreamState(): K1_2 {
        return value as K1_2
    }

    // Adds the element under the key; several elements under one key are collected in a set
    fun addToMultiMap(targetKey: Any?, newElement: Any?) {
        val targetMap = value as MutableScatterMap<Any?, Any?>
        // Traced for key k: add a stores a; adding a again keeps it, since the single-value check
        // compares identity; add b makes the set {a, b}; add c then joins that set.
        targetMap.compute(targetKey) { _, previousItem ->
            if (previousItem == null) {
                newElement
            } else if (previousItem is MutableScatterSet<*>) {
                (previousItem as MutableScatterSet<Any?>).add(newElement)
                previousItem
            } else if (previousItem !== newElement) {
                val newArray = MutableScatterSet<Any?>()
                newArray.add(previousItem)
                newArray.add(newElement)
                newArray
            } else {
                previousItem
            }
        }
    }

    fun readFromParcel(): RemoteInfo? {
        return try {
            val parcelV: E_2 = value as ServiceProxy
            // The returned parcel is recycled after reading; a RemoteException is rethrown as
            // IllegalStateException.
            val parcel = parcelV.J(parcelV.K(), 3)
            // A null result from the CREATOR passes through the nullable cast and is returned as
            // null.
            val inst = na.j.a(parcel, RemoteInfo.CREATOR) as RemoteInfo?
            parcel.recycle()
            inst
        } catch (e: RemoteException) {
            throw IllegalStateException(e)
        }
    }

    fun removeValue(targetKey: Any?, valueElement: Any?): Boolean {
        val targetMap = value as MutableScatterMap<Any?, Any?>
        var mapRemoved = false
        // A missing key returns false at once.
        val elementsMap = targetMap[targetKey] ?: return false

        if (elementsMap is MutableScatterSet<*>) {
            val removed = (elementsMap as MutableScatterSet<Any?>).remove(valueElement)
            // Removing the last element from a set drops the key, so empty sets never linger, e.g.
            // k→{a} minus a leaves no k.
            if (removed && elementsMap.isEmpty()) {
                targetMap.remove(targetKey)
            }
            return removed
        } else {
            // A single value is matched with equals here, while `removeItem` matches single values
            // by identity.
            if (elementsMap == valueElement) {
                targetMap.remove(targetKey)
                mapRemoved = true
            }
        }
        return mapRemoved
    }

    // Removes the element under every key; keys left without elements are dropped
    fun removeItem(element: Any?) {
        val targets = value as MutableScatterMap<Any?, Any?>
        // Set elements are removed by equality; a single value goes only when it is the same
        // instance.
        targets.removeIf { _, current ->
            if (current is MutableScatterSet<*>) {
                val updated = current as MutableScatterSet<Any?>
                updated.remove(element)
                updated.isEmpty()
            } else {
                current === element
            }
        }
    }

    /**
     * Needs the InputContentInfo payload stored by the `Any?` constructor.
     */
    fun requestPermission2() {
        (value as InputContentInfo).requestPermission()
    }

    override fun getBoundingBox(): Rect? {
        // Like the other getters reading `pa.l8`, this works only with that payload.
        val points = (value as pa.l8).h
        if (points != null) {
            var maxX = Int.MIN_VALUE
            var minX = Int.MAX_VALUE
            var minY = Int.MAX_VALUE
            var maxY = Int.MIN_VALUE
            // For points (1,5), (4,2) and (3,9) the box becomes Rect(1, 2, 4, 9).
            for (point in points) {
                minX = minOf(minX, point.x)
                maxX = maxOf(maxX, point.x)
                minY = minOf(minY, point.y)
                maxY = maxOf(maxY, point.y)
            }
            return Rect(minX, minY, maxX, maxY)
        }
        return null
    }

    override fun initializeMenu(name: m.l_2) {
        val navigationButton = value as ActionMenuView
        navigationButton.y?.initializeMenu(name)
    }

    override fun getRawValue(): String? {
        return (value as pa.l8).f
    }

    override fun getValueFormat(): Int {
        return (value as pa.l8).i
    }

    override fun onLocationResult(input: Any?) {
        input as Fm.b_2
        // Makes one `updateState` call per location, in list order, with null as the first
        // argument; an empty list changes nothing.
        val locations = (value as LocationResult).locations
        for (locationItem in locations) {
            val location = GeoLocation(locationItem.latitude, locationItem.longitude)
            input.a.tracker.state.updateState(null, location)
        }
    }

    fun getImageSupportFlags(videoFormat: X2.q_2): Int {
        val sampleMimeType = videoFormat.n
        // A missing MIME type, or one rejected by the check, gives all zeros.
        return if (sampleMimeType == null || !X2.H_2.h(sampleMimeType)) {
            Support.create(0, 0, 0, 0)
        } else {
            val sampleMimeTypes = videoFormat.n
            val newApi = a3.w_2.a
            val sampleMimeType1: Int = when (sampleMimeTypes) {
                "image/avif" -> 0
                "image/heic" -> 1
                "image/heif" -> 2
                "image/jpeg" -> 3
                "image/webp" -> 4
                "image/bmp" -> 5
                "image/png" -> 6
                else -> -1
            }
            // "image/avif" gives 4 only when `a3.w_2.a` is at least 34, and heic or heif only when
            // it is at least 26; jpeg, webp, bmp and png always give 4, and any other type gives
            // 1. For example, "image/heic" at 30 maps to 1, then 30 ≥ 26 gives 4.
            if (sampleMimeType1 != 0) {
                if (sampleMimeType1 != 1) {
                    if (sampleMimeType1 != 2) {
                        if (sampleMimeType1 != 3 && sampleMimeType1 != 4 && sampleMimeType1 != 5) {
                            if (sampleMimeType1 != 6) {
                                return Support.create(1, 0, 0, 0)
                            }
                        }
                        return Support.create(4, 0, 0, 0)
                    }
                }
                return if (newApi >= 26) {
                    Support.create(4, 0, 0, 0)
                } else Support.create(1, 0, 0, 0)
            } else {
                return if (newApi >= 34) {
                    Support.create(4, 0, 0, 0)
                } else Support.create(1, 0, 0, 0)
            }
        }
    }

    override fun getFormat(): Int {
        return (value as pa.l8).d
    }

    override fun onMenuItemSelected(name: m.l_2, menuItem: MenuItem): Boolean {
        val inputStr = value as ActionMenuView
        // Returns false when D is null; otherwise the owning Toolbar's handler decides.
        return if (inputStr.D != null) {
            ((inputStr.D as MenuItemClickBridge).owner as Toolbar).J.a(menuItem)
        } else false
    }

    override fun getDisplayValue(): String? {
        return (value as pa.l8).e
    }

    override fun getCornerPoints(): Array<Point>? {
        return (value as pa.l8).h
    }
}
