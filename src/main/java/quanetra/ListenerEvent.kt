/*
 * Runs one deferred event whose meaning is chosen by kind. Each kind casts payload and payload2 to
 * its own types and passes code as its integer argument, so a payload that does not fit the kind
 * throws ClassCastException inside run. Kinds 0 to 8 are matched explicitly, and any other value
 * is treated as a camera device error.
 */
package quanetra

import app.util.listener.EventAction
import app.util.listener.ListenerEntry
import android.content.Intent
import android.content.IntentSender
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.util.Pair
import app.addressform.AddressElementController
import app.certstore.CertStoreStatus
import app.ui3.UpdateObserver
import c.ResultRegistry
import cb.ResultWrapper
import com.google.android.gms.internal.measurement.S1
import f3.ElementSink
import h3.DirectionHolder
import h3.DirectionSink
import h4.SerialHolder
import io.opentelemetry.exporter.internal.grpc.GrpcExporter
import io.opentelemetry.sdk.common.CompletableResultCode
import java.io.Serializable
import java.util.concurrent.CopyOnWriteArraySet
import l3.DrivingDirection
import v.CallbackHolder
import w.DeviceHolder

/**
 * Internal class representing delayed event delivery.
 */
internal class ListenerEvent : Runnable {
  private val kind: Int
  private val payload: Any
  private val payload2: Any?
  private val code: Int

  /**
   * Here code is the second argument and status the third; the other constructor swaps them.
   */
  constructor(event: Any, code: Int, status: Any?, kind: Int) {
    this.kind = kind
    payload = event
    payload2 = status
    this.code = code
  }

  constructor(event: Any, filter: Any?, action: Int, kind: Int) {
    this.kind = kind
    payload = event
    payload2 = filter
    code = action
  }

  override fun run() {
    when (kind) {
      0 -> (payload as UpdateObserver).onUpdate(code, payload2 as CertStoreStatus)
      1 -> {
        // Iterates a snapshot of the copy-on-write set, so entries added or removed by listeners
        // do not change this pass.
        for (entry in (payload as CopyOnWriteArraySet<ListenerEntry<*>>)) {

          // Cancelled entries are neither released nor marked delivered.
          if (entry.cancelled) {
            continue
          }

          // -1 means no event flag to record
          if (code != -1) {
            // The tracker must be non-null whenever code is not -1, or this throws.
            entry.tracker!!.release(code)
          }

          // Marked delivered before the action runs, so it stays marked even if the action throws.
          entry.delivered = true
          val listener = entry.value
          (payload2 as EventAction<Any?>).invoke(listener)
        }
      }
      2 -> {
        val registry = payload as ResultRegistry
        val result = (payload2 as ResultWrapper<*>).value

        // An unknown request code finds no key, and the result is dropped.
        val key: String? = registry.requestCodeToKey[code]

        if (key != null) {
          val info = registry.keyToInfo[key]
          val callback = info?.callback

          // With no callback yet, the result is parked in pendingResults for later delivery.
          if (callback == null) {
            registry.pendingKeys.remove(key)
            registry.pendingResults[key] = result
          } else {
            // Removing the key from launchedKeys lets a callback fire at most once per launch; if
            // the key is not there, the result is discarded.
            if (registry.launchedKeys.remove(key)) {
              callback.onResult(result)
            }
          }
        }
      }
      3 -> {
        val registry = payload as ResultRegistry
        val exception = payload2 as IntentSender.SendIntentException
        val intent = Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception)

        // Result code 0, which is Activity.RESULT_CANCELED, with the exception carried in the
        // intent extra.
        registry.dispatchLaunchResult(code, 0, intent)

      }
      4 -> {
        val link = payload as S1
        val sink = (link.f as AddressElementController).floatBuffer as ElementSink
        val pair = payload2 as Pair<*, *>
        // The pair's first item is the index and its second is the direction.
        val index = pair.first as Int
        val direction = pair.second as DrivingDirection

        sink.setDirection(index, direction, code)

      }
      5 -> {
        val holder = payload as DirectionHolder
        val directionSink = payload2 as DirectionSink

        directionSink.update(holder.direction, holder.heading, code)

      }
      // Stores payload2 under code.
      6 -> (payload as SerialHolder).sink.put(code, payload2 as Serializable)
      7 -> {
        GrpcExporter.a(payload as GrpcExporter, code, payload2 as CompletableResultCode)
      }
      // Here code is the sequence id of the aborted capture sequence.
      8 -> (((payload as CallbackHolder).callback as CameraCaptureSession.CaptureCallback).onCaptureSequenceAborted(payload2 as CameraCaptureSession, code))
      else -> (payload as DeviceHolder).callback.onError(payload2 as CameraDevice, code)
    }
  }
}
