/*
 * Runs one of several queued actions, chosen by type, and casts the four captured values to the
 * types that action needs. The actions are: scheduling a transport event through a registered
 * backend, running a processing stage into a completer, storing a translations version and
 * notifying a view model, and releasing a preview surface. The rest forward OkHttp sender and
 * Bluetooth write calls, finish a capture session release, relay Camera2 capture callbacks, or
 * cancel and reschedule work. Callers must fill the slots in the order each branch expects, or run
 * throws ClassCastException.
 */
package app.task.runners

import app.tasks.PendingTask
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureFailure
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.view.Surface
import androidx.work.impl.WorkDatabase
import app.screens2.FlagHolder
import app.screens2.LayoutCalcUtils
import app.callback.ScheduleCallback
import app.camera2.CallbackHolder
import app.camera2.CameraHandler
import app.camera2.CaptureSession
import app.concurrent.Completer
import app.core.GenericError
import app.core.PreviewRequest
import app.core.ProcessingInput
import app.deferrable.DeferredSurface
import app.diagnostics.CameraLog
import app.futures.CombinedFuture
import app.futures.MessagesDependencies
import app.listener.TranslationsListener
import app.locator.LocaleBundle
import app.polling.LocaleManager
import app.logging.DebugLog
import app.net.HttpRequest
import app.preview.TextureViewPreview
import app.processing.ProcessingOutput
import app.processing.ProcessingStage
import app.repository.TranslationsRepository
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.store.EventStore
import app.transport.TransportEvent
import app.transport.TransportTarget
import app.ui.settings.EmptyStateHolder
import app.ui.settings.ErrorData
import app.translations.SettingsStore
import app.ui.settings.VersionData
import app.upload.DecoratingBackend
import app.ui9.ModifierUtils
import app.work.WorkScheduler
import app.work.WorkSchedulers
import app.workconfig.WorkConfiguration
import app.workspec.WorkId
import com.google.common.util.concurrent.ListenableFuture
import io.opentelemetry.exporter.sender.okhttp.internal.OkHttpGrpcSender
import io.opentelemetry.exporter.sender.okhttp.internal.OkHttpHttpSender
import java.util.ArrayList
import java.util.Arrays
import java.util.function.BiConsumer
import java.util.function.Consumer
import technology.veltenor.cat.genx.Channel
import technology.veltenor.cat.genx.bluetooth.BluetoothClient
import technology.veltenor.cat.genx.bluetooth.ChannelConfig

/**
 * Runnable holding up to four captured values; [type] selects which deferred action runs.
 */
class TaskRunnable(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val type: Int
) : Runnable {

    /**
     * Types 0 to 10 are listed, and every other value, negative ones included, takes the work
     * rescheduling branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (type) {
            // These casts run before the try, so a wrong slot type escapes run instead of reaching
            // callback. Failures inside the try, from lookup, decorate or runGuarded, go to
            // callback with the exception.
            0 -> {
                val target = second as TransportTarget
                val callback = third as ScheduleCallback
                val event = fourth as TransportEvent
                val scheduler = first as EventScheduler
                val logger = EventScheduler.LOGGER
                try {
                    val backend = scheduler.backendRegistry.lookup(target.backendName)
                    // An unregistered backend name is logged and passed to the callback as an
                    // IllegalArgumentException; it is not thrown.
                    if (backend == null) {
                        val message = "Transport backend '${target.backendName}' is not registered"
                        logger.warning(message)
                        callback.onSchedule(IllegalArgumentException(message))
                    } else {
                        val decorated = (backend as DecoratingBackend).decorate(event)
                        val guard = scheduler.guard
                        // The event is decorated before it is wrapped, so the queued PendingTask
                        // carries the decorated form. Callback receives null only after runGuarded
                        // returns without throwing.
                        val task = PendingTask(scheduler, target, decorated, 0)
                        (guard as EventStore).runGuarded(task)
                        callback.onSchedule(null)
                    }
                } catch (ex: Exception) {
                    logger.warning("Error scheduling event ${ex.message}")
                    callback.onSchedule(ex)
                }
            }

            // The completer gets null on success and gets the exception if process throws a
            // RuntimeException; any other throwable propagates and leaves the completer unset.
            1 -> {
                val input = second as ProcessingInput
                val output = third as ProcessingOutput
                val completer = fourth as Completer
                val stage = first as ProcessingStage
                try {
                    stage.processor.process(input, output)
                    completer.set(null)
                } catch (ex: RuntimeException) {
                    completer.setException(ex)
                }
            }

            // Only the result types checked below have any effect. With a null listener nothing is
            // emitted, but a VersionData is still stored.
            2 -> {
                val apiResult = first as FlagHolder
                val locale = second as LocaleBundle
                val repository = third as TranslationsRepository
                val listener = fourth as TranslationsListener?
                if (apiResult is VersionData) {
                    val version = apiResult.version
                    DebugLog.info("Store Translations Version $version for ${LayoutCalcUtils.describe(locale)}")
                    val localeHash = locale.localeHash()
                    val store = repository.settings as SettingsStore
                    store.preferences.edit().putString(localeHash, version).apply()
                    // updatedAt holds whole seconds as text: 12_345_678 ms divides to 12345 and is
                    // stored as "12345".
                    store.updatedAt = (System.currentTimeMillis() / 1000L).toString()
                    if (listener != null) {
                        val holder = (listener.owner as LocaleManager).viewModel
                        holder.events.emit(SuccessResult(Unit))
                    }
                } else if (apiResult is EmptyStateHolder) {
                    if (listener != null) {
                        val holder = (listener.owner as LocaleManager).viewModel
                        holder.events.emit(SuccessResult(Unit))
                    }
                } else if (apiResult is ErrorData && listener != null) {
                    val holder = (listener.owner as LocaleManager).viewModel
                    holder.events.emit(
                        ErrorResult(GenericError("Unknown error while update translations"))
                    )
                }
            }

            // The pending release task runs first and is then cleared, so this branch never runs
            // it twice; the surface is released after that.
            3 -> {
                val preview = first as TextureViewPreview
                CameraLog.debug("TextureViewImpl", "Safe to release surface.")
                val releaseTask = preview.surfaceReleasedTask
                if (releaseTask != null) {
                    releaseTask.execute()
                    preview.surfaceReleasedTask = null
                }
                (second as Surface).release()
                // Identity checks clear the future and the request only if they are still the ones
                // captured when this was queued; if the preview has been given new ones since,
                // those are kept.
                if (preview.surfaceReleaseFuture === third as ListenableFuture<*>?) {
                    preview.surfaceReleaseFuture = null
                }
                if (preview.surfaceRequest === fourth as PreviewRequest?) {
                    preview.surfaceRequest = null
                }
            }

            // Arguments go unchanged to the sender's static helper, so the slot order must match
            // its parameters: sender, request, then the two handlers.
            4 -> {
                val consumer = third as BiConsumer<Any?, Any?>
                val runnable = fourth as Runnable
                OkHttpGrpcSender.b(first as OkHttpGrpcSender<*>, second as HttpRequest, consumer, runnable)
            }

            5 -> {
                val consumer = third as Consumer<Any?>
                val errorConsumer = fourth as Consumer<Any?>
                OkHttpHttpSender.c(first as OkHttpHttpSender, second as HttpRequest, consumer, errorConsumer)
            }

            6 -> {
                val bytes = third as ByteArray
                val channel = fourth as Channel
                BluetoothClient.writeToChannel(first as BluetoothClient, second as ChannelConfig, bytes, channel)
            }

            // The session leaves releasingSessions before its release starts, and the deferred
            // surface closes at once. The runnable in the fourth slot listens, through the primary
            // instance, on the combined future of the release and the surface termination.
            7 -> {
                val handler = first as CameraHandler
                val sessions = handler.releasingSessions
                val session = second as CaptureSession
                sessions.remove(session)
                val future = handler.releaseSession(session)
                val surface = third as DeferredSurface
                surface.close()
                val list = Arrays.asList(future, MessagesDependencies.nonCancellable(surface.terminationFuture))
                CombinedFuture(ArrayList(list), false, ModifierUtils.getPrimaryInstance())
                    .addListener(ModifierUtils.getPrimaryInstance(), fourth as Runnable)
            }

            // Types 8, 9 and 10 relay completed, progressed and failed events to the stored
            // callback, which must be a CameraCaptureSession.CaptureCallback or the cast throws.
            8 -> ((first as CallbackHolder).callback as CameraCaptureSession.CaptureCallback)
                .onCaptureCompleted(
                    second as CameraCaptureSession,
                    third as CaptureRequest,
                    fourth as TotalCaptureResult
                )

            9 -> ((first as CallbackHolder).callback as CameraCaptureSession.CaptureCallback)
                .onCaptureProgressed(
                    second as CameraCaptureSession,
                    third as CaptureRequest,
                    fourth as CaptureResult
                )

            10 -> ((first as CallbackHolder).callback as CameraCaptureSession.CaptureCallback)
                .onCaptureFailed(
                    second as CameraCaptureSession,
                    third as CaptureRequest,
                    fourth as CaptureFailure
                )

            else -> {
                // Every scheduler first cancels the work's spec id, and then the whole list is
                // passed to schedule. With an empty list nothing is cancelled, but schedule is
                // still called.
                val list = first as List<WorkScheduler>
                for (scheduler in list) {
                    scheduler.cancel((second as WorkId).workSpecId)
                }
                WorkSchedulers.schedule(third as WorkConfiguration, fourth as WorkDatabase, list)
            }
        }
    }
}
