/*
 * Packages a deferred action as a Runnable that can be handed to a Handler, a View or an executor:
 * the constructor stores an integer kind and two untyped values, and run() switches on the kind,
 * casts both values to the types that branch expects and does the work.
 * TranslationDispatcher.postResponses creates it with kind 0 to move translation results onto the
 * view's thread. The branches cover date-picker error text, result sinks, player state updates,
 * message delivery, forced uploads, analytics events, session acquisition, executor wrapping,
 * OpenTelemetry export helpers, seek-index setup and BLE request callbacks. Instances share no
 * state; each run touches only its own target and payload.
 */
package app.dispatch11

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.os.Handler
import android.util.Log
import android.util.LongSparseArray
import android.view.translation.ViewTranslationResponse

import com.google.android.material.R
import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleReadyHandler

import io.opentelemetry.exporter.internal.otlp.logs.LowAllocationLogsRequestMarshaler
import io.opentelemetry.exporter.internal.otlp.metrics.LowAllocationMetricsRequestMarshaler
import io.opentelemetry.exporter.internal.otlp.traces.LowAllocationTraceRequestMarshaler
import io.opentelemetry.exporter.otlp.http.logs.OtlpHttpLogRecordExporter
import io.opentelemetry.exporter.otlp.http.metrics.OtlpHttpMetricExporter
import io.opentelemetry.exporter.otlp.http.trace.OtlpHttpSpanExporter
import io.opentelemetry.exporter.otlp.logs.OtlpGrpcLogRecordExporter
import io.opentelemetry.exporter.otlp.metrics.OtlpGrpcMetricExporter
import io.opentelemetry.exporter.otlp.trace.OtlpGrpcSpanExporter
import io.opentelemetry.sdk.common.CompletableResultCode
import io.opentelemetry.sdk.logs.export.SimpleLogRecordProcessor
import io.opentelemetry.sdk.metrics.export.PeriodicMetricReader
import io.opentelemetry.sdk.trace.export.SimpleSpanProcessor

import java.util.Arrays
import java.util.Date
import java.util.concurrent.CountDownLatch

import org.altbeacon.beacon.service.IntentScanStrategyCoordinator

import analytics.TextEventAction
import audio.AudioRenderer
import audio.DispatchTask
import audio.TrackConfig
import bledata.DataPacket
import callbacks.ListenerDispatcher
import drm.SessionReference
import events.PlaybackInfoUpdate
import executors.DelegatingScheduledExecutor
import handlers.HandlerDispatcher
import listeners.RendererBridge
import media.FormatInfo
import media.MediaTimeline
import media.ReportedValue
import playback.ComponentListener
import playback.CompositeTimeline
import playback.ErrorEventAction
import playback.PendingMessage
import playback.PlaybackFailure
import playback.PlaybackState
import playback.PlayerCore
import playback.SourceHolder
import playback.ValueEventAction
import priority.SendPriority
import runtime.RuntimeHolder
import runtime.TransportHandle
import seeking.SeekIndex
import seeking.UnseekableIndex
import sending.SendTask
import source.MediaLoader
import tasks.ResultSink
import util.Guard
import util.Platform

/**
 * Runnable that carries one of several deferred actions, chosen by [kind],
 * together with the two values the action works on.
 */
class DispatchRunnable(
      val kind: Int,
      val target: Any?,
      val payload: Any?,
) : Runnable {

      /**
       * Each kind fixes the types of target and payload, so posting a mismatched pair makes the
       * first failing cast throw inside run(). Any kind not listed, negatives included, falls to
       * the else branch.
       */
      override fun run() {
            when (kind) {
                  // Kind 0 is what TranslationDispatcher.postResponses posts from a non-main
                  // thread; here the responses are replayed through dispatchResponses on the
                  // thread that runs this runnable.
                  0 -> TranslationDispatcher.dispatchResponses(
                        target as PaymentOptionsState,
                        payload as LongSparseArray<ViewTranslationResponse>,
                  )
                  1 -> {
                        val d = (target as com.google.android.material.datepicker.A_2).d
                        val context = d.context
                        // d.error is built as three lines joined by "\n": the invalid-format
                        // message, the hint naming the expected pattern, and an example. In both
                        // inserted strings spaces become U+00A0 no-break spaces, so a pattern such
                        // as "dd MM yyyy" cannot wrap in the middle.
                        val invalidDate = context.getString(R.string.mtrl_picker_invalid_format)
                        val useDateFormatHint = String.format(
                              context.getString(R.string.mtrl_picker_invalid_format_use),
                              (payload as String).replace(' ', '\u00a0'),
                        )
                        val exampleDateFormat = context.getString(R.string.mtrl_picker_invalid_format_example)
                        // The example is target.f's formatting of the Date built from
                        // E_2.d().timeInMillis, with the same space replacement applied.
                        val todaysDate = Date(com.google.android.material.datepicker.E_2.d().timeInMillis)
                        d.error = invalidDate + "\n" + useDateFormatHint + "\n" +
                              String.format(
                                    exampleDateFormat,
                                    target.f.format(todaysDate).replace(' ', '\u00a0'),
                              )
                        target.m.error
                        target.n.javaClass
                        target.l.a()
                  }
                  2 -> {
                        // The sink gets setResult with the value of messaging.a(), or setError
                        // with any Exception that call throws; an Error is not caught and escapes
                        // run().
                        val task = payload as ResultSink
                        val messaging = target as com.google.firebase.messaging.m_2
                        try {
                              task.setResult(messaging.a())
                        } catch (e: Exception) {
                              task.setError(e)
                        }
                  }
                  3 -> ModuleReadyHandler.a(target as ModuleReadyHandler, payload as ModuleInterface)
                  4 -> {
                        val player = target as PlayerCore
                        val update = payload as PlaybackInfoUpdate
                        // Each update acknowledges update.operationAcks pending operations; with 3
                        // pending and an update carrying 2, pendingAcks drops to 1 and nothing is
                        // applied yet.
                        player.pendingAcks -= update.operationAcks
                        val pendingOps = player.pendingAcks
                        // The reason is kept on the player, not on the update, so a reason from an
                        // earlier, not-yet-applied update survives until the update that brings
                        // the count to zero.
                        if (update.hasReason) {
                              player.pendingReason = update.reason
                              player.hasPendingUpdate = true
                        }

                        // Only the update that brings the count to zero is applied, and it applies
                        // its own info; earlier partial updates contribute just their acks and
                        // reason.
                        if (pendingOps == 0) {
                              val timeline = (update.info as PlaybackState).timeline
                              // When the timeline goes from non-empty to empty, the masked index
                              // and position are reset to -1 and 0.
                              if (!player.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                                    player.maskIndex = -1
                                    player.maskPositionMs = 0L
                              }
                              if (!timeline.isEmpty()) {
                                    // A non-empty timeline here must be a CompositeTimeline whose
                                    // parts line up by index with player.sourceHolders;
                                    // Guard.checkState checks the two counts before part i is
                                    // stored as the timeline of holder i.
                                    val newTimeline = Arrays.asList(*(timeline as CompositeTimeline).parts)
                                    Guard.checkState(newTimeline.size == player.sourceHolders.size)
                                    for (i in newTimeline.indices) {
                                          (player.sourceHolders[i] as SourceHolder).timeline = newTimeline[i] as MediaTimeline
                                    }
                              }
                              // startPositionUs starts at -9223372036854775807L and keeps that
                              // value whenever no position is derived below.
                              var positionChanged = true
                              var startPositionUs = -9223372036854775807L
                              if (player.hasPendingUpdate) {
                                    // A pending update whose period id and position equal the
                                    // current periodId and requestedPositionUs counts as no
                                    // position change.
                                    if ((update.info as PlaybackState).periodId == player.playbackInfo.periodId &&
                                          (update.info as PlaybackState).positionUs == player.playbackInfo.requestedPositionUs
                                    ) {
                                          positionChanged = false
                                    }
                                    if (positionChanged) {
                                          // For a non-empty timeline and a non-ad period,
                                          // period.offsetUs is added after
                                          // timeline.fillPeriod(uid, period) is called with the
                                          // shared player.period; positionUs 2_000_000 with
                                          // offsetUs 500_000 gives 2_500_000. Otherwise the raw
                                          // positionUs is used.
                                          if (!timeline.isEmpty() &&
                                                !(update.info as PlaybackState).periodId.isAd()
                                          ) {
                                                val info = update.info as PlaybackState
                                                val periodId = info.periodId
                                                val positionUs = info.positionUs
                                                val uid = periodId.uid
                                                val period = player.period
                                                timeline.fillPeriod(uid, period)
                                                startPositionUs = positionUs + period.offsetUs
                                          } else {
                                                startPositionUs = (update.info as PlaybackState).positionUs
                                          }
                                    }
                              } else {
                                    startPositionUs = -9223372036854775807L
                                    positionChanged = false
                              }
                              // The flag is cleared for every applied update, whether or not it
                              // carried a reason; pendingReason itself is left as is.
                              player.hasPendingUpdate = false
                              player.applyPlaybackInfo(
                                    update.info as PlaybackState, 1, positionChanged,
                                    player.pendingReason, startPositionUs, -1,
                                    false,
                              )
                        }
                  }
                  5 -> {
                        val message = payload as PendingMessage
                        try {
                              synchronized(message) {}
                              try {
                                    // The handler runs on the thread executing this runnable, and
                                    // markProcessed(true) sits in finally so the message is marked
                                    // even when the handler throws.
                                    message.target.handleMessage(message.type, message.payload)
                              } finally {
                                    message.markProcessed(true)
                              }
                        } catch (e: PlaybackFailure) {
                              // A PlaybackFailure is logged and rethrown wrapped in a
                              // RuntimeException, so it still leaves run(); other exceptions pass
                              // through unwrapped.
                              Guard.logError("ExoPlayerImplInternal",
                                    "Unexpected error delivering message on external thread.",
                                    e)
                              throw RuntimeException(e)
                        }
                  }
                  6 -> {
                        val sendTask = target as SendTask
                        try {
                              val transport = sendTask.transport
                              val priority = SendPriority.HIGHEST
                              // Only a TransportHandle is uploaded: its destination is given
                              // SendPriority.HIGHEST and passed to the shared uploader with 1 as
                              // the second argument. Any other transport is only reported, and
                              // only when the tag is loggable at WARN.
                              if (transport is TransportHandle) {
                                    val route = transport.destination.withPriority(priority)
                                    RuntimeHolder.instance().uploader.upload(route, 1)
                              } else {
                                    val str = "TRuntime.ForcedSender"
                                    val isLoggable = Log.isLoggable(str, Log.WARN)
                                    if (isLoggable) {
                                          Log.w(str,
                                                "Expected instance of `TransportImpl`, got `" +
                                                      transport + "`.")
                                    }
                              }
                        } catch (exception: Exception) {
                              // failures are ignored; the latch is released either way
                        }
                        (payload as CountDownLatch).countDown()
                  }
                  7 -> {
                        val dispatcher = target as ListenerDispatcher
                        val level = Platform.VERSION
                        // One eventTime is taken and used both for the send and inside the action,
                        // which carries the payload string and 23; the event goes out as id 1012.
                        val analytics = (dispatcher.listener as ComponentListener).player.analytics
                        val eventTime = analytics.currentEventTime()
                        val action = TextEventAction(eventTime, payload as String, 23)
                        analytics.send(eventTime, 1012, action)
                  }
                  8 -> {
                        val dispatcher = ((target as RendererBridge).renderer as AudioRenderer).eventDispatcher
                        // The dispatcher's handler may be null, in which case the track config is
                        // dropped without being posted.
                        val handler = dispatcher.handler as Handler?
                        if (handler != null) {
                              // Posting instead of calling directly moves the work onto the
                              // handler's thread.
                              handler.post(DispatchTask(dispatcher, payload as TrackConfig, 1))
                        }
                  }
                  9 -> {
                        val reference = target as SessionReference
                        val manager = reference.manager
                        // A session is acquired only while the manager's prepareCount is non-zero
                        // and the reference is not released; otherwise the reference gets no
                        // session and is not added to manager.references. manager.looper must be
                        // non-null here or the !! throws.
                        if (manager.prepareCount != 0 && !reference.released) {
                              val looper = manager.looper!!
                              reference.session = manager.acquire(
                                    looper, reference.eventDispatcher, payload as FormatInfo, false,
                              )
                              manager.references.add(reference)
                        }
                  }
                  10 -> {
                        // afterRun() sits in finally, so it follows the wrapped runnable even when
                        // that throws; kind 21 does the same with target and payload swapped.
                        val r4 = target as DelegatingScheduledExecutor
                        val r5 = payload as Runnable
                        try {
                              r5.run()
                        } finally {
                              r4.afterRun()
                        }
                  }
                  // Kinds 11 to 20 only cast the pair and pass it, target first, to a static
                  // helper of the named class; in kind 19 both values are CompletableResultCode.
                  11 -> io.opentelemetry.context.Context.c(
                        target as io.opentelemetry.context.Context, payload as Runnable,
                  )
                  12 -> OtlpHttpLogRecordExporter.a(
                        target as OtlpHttpLogRecordExporter,
                        payload as LowAllocationLogsRequestMarshaler)
                  13 -> OtlpHttpMetricExporter.i(
                        target as OtlpHttpMetricExporter,
                        payload as LowAllocationMetricsRequestMarshaler)
                  14 -> OtlpHttpSpanExporter.a(
                        target as OtlpHttpSpanExporter,
                        payload as LowAllocationTraceRequestMarshaler)
                  15 -> OtlpGrpcLogRecordExporter.a(
                        target as OtlpGrpcLogRecordExporter,
                        payload as LowAllocationLogsRequestMarshaler)
                  16 -> OtlpGrpcMetricExporter.i(
                        target as OtlpGrpcMetricExporter,
                        payload as LowAllocationMetricsRequestMarshaler)
                  17 -> OtlpGrpcSpanExporter.a(
                        target as OtlpGrpcSpanExporter,
                        payload as LowAllocationTraceRequestMarshaler)
                  18 -> SimpleLogRecordProcessor.b(
                        target as SimpleLogRecordProcessor,
                        payload as CompletableResultCode)
                  19 -> PeriodicMetricReader.i(
                        target as CompletableResultCode,
                        payload as CompletableResultCode)
                  20 -> SimpleSpanProcessor.b(
                        target as SimpleSpanProcessor,
                        payload as CompletableResultCode)
                  21 -> {
                        val r = target as Runnable
                        val r2 = payload as DelegatingScheduledExecutor
                        try {
                              r.run()
                        } finally {
                              r2.afterRun()
                        }
                  }
                  22 -> {
                        val loader = target as MediaLoader
                        val v = loader.metadata
                        val index = payload as SeekIndex
                        // With loader.metadata null the given index is used; when metadata is
                        // present an UnseekableIndex(-9223372036854775807L) is stored instead,
                        // while durationUs still comes from the given index.
                        loader.seekIndex = if (v == null) index else UnseekableIndex(-9223372036854775807L)
                        loader.durationUs = index.durationUs()
                        // durationUnknown is true only when the loader has no length and the index
                        // reports -9223372036854775807L as its duration; dataType is then 7,
                        // otherwise 1.
                        loader.durationUnknown = !loader.hasLength && index.durationUs() == -9223372036854775807L
                        loader.dataType = if (loader.durationUnknown) 7 else 1
                        // A prepared loader reports duration, the given index's seekability and
                        // durationUnknown to its listener; an unprepared one instead goes through
                        // tryFinishPrepare().
                        if (loader.prepared) {
                              loader.listener.onInfoChanged(loader.durationUs, index.isSeekable(), loader.durationUnknown)
                        } else {
                              loader.tryFinishPrepare()
                        }
                  }
                  23 -> (target as no.nordicsemi.android.ble.u_2).a(
                        payload as DataPacket)
                  // Logs and reports a missing callback unless it already arrived.
                  24 -> {
                        val r10 = target as no.nordicsemi.android.ble.d_2
                        val r11 = (payload as no.nordicsemi.android.ble.E_2).m
                        if (!r11) {
                              // The message is written only when priority 5 passes
                              // d.minLogPriority, but r10.q() runs whenever r11 is false, logged
                              // or not.
                              if (5 >= r10.d.minLogPriority) {
                                    r10.d.log(
                                          5, "Callback not received in 1000 ms")
                              }
                              r10.q()
                        }
                  }
                  // Notifies the success listener, if any, about the device.
                  25 -> {
                        val device = payload as BluetoothDevice
                        val listener = (target as no.nordicsemi.android.ble.K_2).g
                        listener?.let {
                              // Any Throwable from the listener is caught and logged, so a failing
                              // listener cannot throw out of run().
                              try { it.onDeviceDisconnected(device) } catch (e: Throwable) {
                                    Log.e("K", "Exception in Success callback", e)
                              }
                        }
                  }
                  // Request timeout: fails the pending requests with -5 and moves the queue on.
                  26 -> {
                        val wrapper = target as no.nordicsemi.android.ble.Q_2
                        // wrapper.o is cleared first, even when wrapper.m is set and nothing else
                        // happens.
                        wrapper.o = null
                        if (!wrapper.m) {
                              val ble = wrapper.a
                              val device = payload as BluetoothDevice
                              // For a P_2 wrapper, wrapper.e(device) runs instead of the log line.
                              if (wrapper is no.nordicsemi.android.ble.P_2) {
                                    wrapper.e(device)
                              } else if (5 >= ble.d.minLogPriority) {
                                    ble.d.log(5, "Request timed out")
                              }
                              // The -5 status goes, in order, to ble.z when it is a Q_2, to ble.E,
                              // which is then cleared so it is failed only once, and to the
                              // wrapper itself.
                              val stateRef = ble.z
                              if (stateRef is no.nordicsemi.android.ble.Q_2) stateRef.b(-5, device)
                              val pending = ble.E
                              if (pending != null) {
                                    pending.b(-5, device)
                                    ble.E = null
                              }
                              wrapper.b(-5, device)
                              val conn = wrapper.c
                              // The follow-up depends on wrapper.c: 2 clears ble.y and calls
                              // ble.l(10), 3 calls ble.c(), and any other value calls ble.x with
                              // true when ble.z is null or has m set.
                              if (conn == 2) {
                                    ble.y = null
                                    ble.l(10)
                              } else if (conn == 3) {
                                    ble.c()
                              } else {
                                    val current = ble.z
                                    ble.x(current == null || current.m)
                              }
                        }
                  }
                  27 -> IntentScanStrategyCoordinator.a(
                        target as Context,
                        payload as IntentScanStrategyCoordinator,
                  )
                  28 -> {
                        val dispatcher = target as HandlerDispatcher
                        val level = Platform.VERSION
                        val player = (dispatcher.listener as ComponentListener).player
                        val value = payload as ReportedValue
                        // The value is stored on the player before event 25 is sent, so the player
                        // already holds it when its listeners get the ValueEventAction.
                        player.reportedValue = value
                        val action = ValueEventAction(value)
                        player.listeners.sendEvent(25, action)
                  }

                  else -> {
                        // Every kind not matched above ends here; the payload must be an
                        // Exception, and it is sent as event 1030 in an ErrorEventAction with 7.
                        val dispatcher = target as HandlerDispatcher
                        val level = Platform.VERSION
                        val analytics = (dispatcher.listener as ComponentListener).player.analytics
                        val eventTime = analytics.currentEventTime()
                        val action = ErrorEventAction(eventTime, payload as Exception, 7)
                        analytics.send(eventTime, 1030, action)
                  }
            }
      }
}
