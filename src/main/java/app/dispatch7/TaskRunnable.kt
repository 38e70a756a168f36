/*
 * Dispatches one posted action per run, chosen by the integer kind: kinds 0 through 18 each have a
 * branch, and any other value takes the last one. Each branch casts target and argument to the
 * types it expects, so a pairing that doesn't match its kind fails with ClassCastException at the
 * first mismatched cast.
 */
package app.dispatch7

import Aa.X_2
import E.l0
import android.graphics.SurfaceTexture
import android.hardware.camera2.TotalCaptureResult
import android.util.ArrayMap
import android.view.Surface
import com.google.common.util.concurrent.ListenableFuture
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.concurrent.CopyOnWriteArrayList
import technology.veltenor.cat.genx.ConnectionState
import technology.veltenor.cat.genx.GenXError
import technology.veltenor.cat.genx.KeyExchangeDelegate
import technology.veltenor.cat.genx.Vehicle
import technology.veltenor.cat.genx.VehicleImpl
import technology.veltenor.cat.genx.VehicleManagerImpl
import technology.veltenor.cat.genx.keyexchange.KeyExchangeManager
import technology.veltenor.cat.genx.protocol.Message

// Runs one of several posted actions, chosen by [kind], on [target] and [argument].
class TaskRunnable(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val holder = target as G4.j
                val param = a3.w_2.a
                val v = (holder.f as e3.B_2).d.v_3
                val event = v.Q()
                v.R(
                    event,
                    1019,
                    e3.p_2(event, argument as String, 15),
                )
            }
            // Swaps in a surface built from the new texture. The fields are updated first, then
            // every registered holder is given the new surface, and only after that are the
            // previous texture and surface released. Both may be null on the first swap, hence the
            // safe calls.
            1 -> {
                val source = target as q3.k
                val old = source.j
                val oldSurface = source.k
                val newTexture = argument as SurfaceTexture
                val newSurface = Surface(newTexture)
                source.j = newTexture
                source.k = newSurface
                // Iterating a CopyOnWriteArrayList walks a snapshot, so holders added or removed
                // meanwhile cause no ConcurrentModificationException and are not visited in this
                // pass.
                for (holder in source.d as CopyOnWriteArrayList<e3.B_2>) {
                    (holder.d).U0(newSurface)
                }
                old?.release()
                oldSurface?.release()
            }
            // Kinds 2 to 9 only forward to static handlers; kinds 2 and 4 pass the VehicleImpl as
            // the second parameter, unlike kind 3.
            2 -> VehicleImpl.handleConnectionState(target as ConnectionState, argument as VehicleImpl)
            3 -> VehicleImpl.handleVehicleError(target as VehicleImpl, argument as GenXError)
            4 -> VehicleImpl.applySendDurations(target as LongArray, argument as VehicleImpl)
            5 -> VehicleImpl.ConnectionImpl.notifyConnectionDropped(
                target as VehicleImpl.ConnectionImpl,
                argument as GenXError,
            )
            6 -> VehicleImpl.ConnectionImpl.deliverVehicleData(
                target as VehicleImpl.ConnectionImpl,
                argument as Message,
            )
            7 -> VehicleManagerImpl.emitVehicleError(target as VehicleManagerImpl, argument as GenXError)
            8 -> KeyExchangeManager.notifyKeyExchangeSucceeded(
                target as KeyExchangeDelegate,
                argument as List<*>,
            )
            9 -> KeyExchangeManager.notifyAlreadyInProgress(
                target as KeyExchangeDelegate,
                argument as Vehicle.Identifier,
            )
            10 -> {
                val processor = target as v.h_2
                val uris = processor.j()
                val thumbnailUri = ga.g_2.c(J9.f_2(processor, uris))
                H.f_2.e(true, thumbnailUri, argument as B1.i_2, app.ui9.F6_2.a())
            }
            // Drops the argument from both the set and the map held in y_3, so neither keeps a
            // stale entry.
            11 -> {
                val store = target as v.h_2
                (store.y_3.b as HashSet<Any>).remove(argument as E.i_2)
                (store.y_3.c as ArrayMap<Any, Any>).remove(argument as E.i_2)
            }
            12 -> (target as E.i_2).b(argument as E.m_2)
            13 -> (target as E.i_2).c(argument as md.a_2)
            // Listeners whose a returns true for the capture result are gathered first and removed
            // after the loop, since removing from the HashSet while iterating it would throw
            // ConcurrentModificationException.
            14 -> {
                val set = target as v.f_2
                val toRemove = HashSet<v.g_2>()
                for (listener in set.b as HashSet<v.g_2>) {
                    if (listener.a(argument as TotalCaptureResult)) {
                        toRemove.add(listener)
                    }
                }
                if (!toRemove.isEmpty()) {
                    (set.b as HashSet<v.g_2>).removeAll(toRemove)
                }
            }
            15 -> {
                val camera = target as v.o_2
                val cameraId = camera.t
                val completer = argument as B1.i_2
                // Without a camera id the completer gets FALSE, and d is never consulted.
                if (cameraId == null) {
                    completer.a(java.lang.Boolean.FALSE)
                } else {
                    val sessionConfig = v.o_2.t(cameraId)
                    completer.a(camera.d.t(sessionConfig))
                }
            }
            16 -> {
                (target as Surface).release()
                (argument as SurfaceTexture).release()
            }
            17 -> {
                val camera = target as v.o_2
                val tag = argument as String
                camera.q("Use case $tag INACTIVE", null)
                val cameraConfig = camera.d.e as LinkedHashMap<String, l0>
                if (cameraConfig.containsKey(tag)) {
                    val deactivated = cameraConfig[tag]!!
                    deactivated.d = false
                    if (!deactivated.c) {
                        cameraConfig.remove(tag)
                    }
                }
                camera.I()
            }
            18 -> {
                val camera = target as y4.t_2
                val captureFuture = argument as ListenableFuture<*>
                // The future is cancelled, interrupting it if running, only when camera.s.d is an
                // I4.a_2; otherwise it is left alone.
                if (camera.s.d is I4.a_2) {
                    captureFuture.cancel(true)
                }
            }
            else -> {
                val cache = target as X_2
                val key = argument as y4.j
                (cache.c as G4.b_2).z(key, 3)
            }
        }
    }
}
