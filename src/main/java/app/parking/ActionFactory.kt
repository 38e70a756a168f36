/*
 * Selects one action by kind and applies it to an untyped payload, casting the payload to the type
 * that branch expects, so a mismatched kind and payload fails with ClassCastException. The actions
 * include validity checks, click events, message strings, a self-rescheduling state-machine tick,
 * a car connection start, a shared charging-status flow, a library filter, an image decode, and a
 * connection-session teardown. Any kind without its own branch, negatives included, falls to the
 * teardown. Branches that act only for side effects return Unit.
 */
package app.parking

import android.content.IntentSender
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import app.about.model.LibrariesProvider
import app.alerts.DisconnectErrorStatus
import analytics2.ButtonClickEvent
import analytics2.CtaClickEvent
import app.auth3.TokenRefresher
import app.booking2.BookingSummaryViewModel
import app.booking.BookingViewModel
import app.booking2.ServiceListLoadViewModel
import app.cache2.ValidityTracker
import app.veltelio.ChargingStatusRepository
import app.veltelio.ChargingTimeouts
import app.error.EmptyState
import app.parking2.FlowCollectorRunner
import app.connection.ConnectionSession
import app.contacts.ContactSuggestion
import app.contacts.events.SuggestionEvent
import app.dealer.MapSearchInvoker
import app.download.DownloadHandler
import app.downloads.DownloadRequest
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.ui9.TordeLinSupport
import app.fuel.ParkingSession
import permission2.ActivityHolder
import permission2.PermissionResultCallback
import app.places.ReloadAction
import app.poi2.ErrorStateHolder
import app.polling.AndroidResources
import app.backup.BackupSetupViewModel
import app.backup.VehicleServicesViewModel
import app.session.SessionResetter
import app.startup.StartFailure
import app.startup.StartFailureHolder
import statemachine.StateMachine
import app.statemachine.input.ElapsedInput
import app.subscriptions.SubscriptionViewModel
import app.timing.TransitionTime
import app.ui.content.ContentPresenter
import app.ui.list.State
import app.booking.VehicleCommandLambda
import app.vehicle.events.TaskDispatcher
import app.vehicle.status.DisabledReason
import car.connection.BaseCarConnection
import car.connection.ConnectJob
import car.connection.DisconnectReason
import car.connection.state.ConnectionData
import car.connection.state.ConnectionState
import com.google.firebase.messaging.p_2
import app.about.model.Libs
import com.mikepenz.aboutlibraries.entity.Library
import com.salesforce.marketingcloud.sfmcsdk.InitializationStatus
import java.net.URI
import java.security.GeneralSecurityException
import java.time.Instant
import java.time.ZoneOffset
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlin.math.roundToInt
import okio.buffer
import tordelin.connection.ConnectionManager
import technology.veltenor.cat.genx.GenXError

// Runs one of several small actions, selected by [kind], on the given payload.
class ActionFactory(
    private val payload: Any,
    private val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val spec = payload as CommissionSpec
                val refresher = spec.refresher as TokenRefresher
                return (refresher.tokenStore as ValidityTracker).isValid()
            }
            1 -> {
                // The label text comes from a string resource, and the event pairs it with a fixed
                // in-app link as the call-to-action target.
                val label = ((payload as SubscriptionViewModel).resources as AndroidResources).getString(2131886455)
                return CtaClickEvent(label, "myapp://app/settings/subscriptions")
            }
            2 -> {
                // Advances the machine and then re-arms. When a transition time is set, it is
                // converted to milliseconds and fed in as an ElapsedInput, and a new kind-2 action
                // is handed to the session queue along with getTimeoutMillis. With no session,
                // dispatcher stays null and the chain of ticks stops.
                val machine = payload as StateMachine
                val transitionTime = machine.transitionTime
                if (transitionTime != null) {
                    val elapsed = TransitionTime.toMillis(transitionTime.value)
                    machine.handleInput(ElapsedInput(elapsed))
                }
                val session = machine.session
                var dispatcher: TaskDispatcher? = null
                if (session != null) {
                    dispatcher = session.queue
                }
                dispatcher?.schedule(machine.getTimeoutMillis(), ActionFactory(machine, 2))
                return Unit
            }
            // Builds the message text only; a null localized message appears as the word null.
            3 -> return "Can't show location settings dialog because " + (payload as IntentSender.SendIntentException).localizedMessage
            4 -> return (((payload as ReloadAction).holder as ErrorStateHolder).repository as ValidityTracker).isValid()
            5 -> {
                // Answers whether the parking session is still active. It is false when the
                // tracker is invalid or endTime has already passed, and true otherwise, including
                // while loading or after an error.
                val holder = (payload as FlowCollectorRunner).holder as app.parking.ParkingStatusHolder
                val result = if ((holder.tracker as ValidityTracker).isValid()) {
                    var value = (holder.sessionState.value as UiEvent<*>)
                    if (value is SuccessResult<*>) {
                        val outcome = runCatching {
                            val parkingSession = (value as SuccessResult<*>).value as ParkingSession
                            // Compares the current UTC time with endTime; a session that ended one
                            // minute ago yields SuccessResult(true), and any exception from the
                            // cast or comparison becomes ErrorResult instead of escaping.
                            val expired = Instant.now().atOffset(ZoneOffset.UTC).isAfter(parkingSession.endTime)
                            SuccessResult(expired)
                        }
                        val error = outcome.exceptionOrNull()
                        value = if (error != null) ErrorResult(cause = error) else outcome.getOrThrow()
                    } else if (value !is ErrorResult && value !is Loading) {
                        throw NoWhenBranchMatchedException()
                    }
                    // A SuccessResult now holds the expiry flag, so only a true flag makes this
                    // false.
                    value !is SuccessResult<*> || !(value.value as Boolean)
                } else false
                return result
            }
            6 -> {
                // The ObjectRef is one mutable slot passed into the transform, so it persists
                // across upstream emissions even though transformLatest cancels the previous block
                // on each new one.
                val ref = Ref.ObjectRef<Any?>()
                val repo = payload as ChargingStatusRepository
                val flow = repo.statusState.transformLatest<Any?, Any?>(VehicleCommandLambda(null, ref, repo, 9)).distinctUntilChanged()
                // Upstream stays collected for ChargingTimeouts.timeoutMs after the last
                // subscriber leaves, and EmptyState is the value until the first emission; each
                // call builds a new StateFlow collecting in the repository's scope.
                val started = SharingStarted.WhileSubscribed(ChargingTimeouts.timeoutMs)
                return flow.stateIn(repo.coroutineScope, started, EmptyState.INSTANCE)
            }
            7 -> return (((payload as MapSearchInvoker).store as SessionResetter).navigator as ValidityTracker).isValid()
            8 -> {
                // Kinds 8, 10 and 11 build the same click event from the same resource id,
                // differing only in which payload type supplies the resources.
                val label = ((payload as BookingViewModel).preferences as AndroidResources).getString(2131886781)
                return ButtonClickEvent(label)
            }
            9 -> {
                // Same shape as kind 1, with another resource label and a fixed external link.
                val label = ((payload as ServiceListLoadViewModel).resources as AndroidResources).getString(2131889626)
                return CtaClickEvent(label, "https://community.example/Community_Login_Register")
            }
            10 -> {
                val label = ((payload as BookingSummaryViewModel).resources as AndroidResources).getString(2131886781)
                return ButtonClickEvent(label)
            }
            11 -> {
                val label = ((payload as BackupSetupViewModel).analytics as AndroidResources).getString(2131886781)
                return ButtonClickEvent(label)
            }
            12 -> {
                val label = ((payload as VehicleServicesViewModel).analytics as AndroidResources).getString(2131886804)
                return ButtonClickEvent(label)
            }
            // Message text for a URI that is not handled as an auth deep link.
            13 -> return "Deeplink " + (payload as URI) + " is not auth deeplink. Ignoring."
            14 -> {
                // Keeps each library that has at least one license and a non-null scm URL for
                // which xu.p_2.G returns false; a library failing any test is skipped, and an
                // empty source yields an empty list.
                val libraries = ((payload as LibrariesProvider).loadLibraries.invoke() as Libs).libraries
                val list = ArrayList<Any?>()
                for (next in libraries) {
                    val library = next as Library
                    if (!(library.licenses as Collection<*>).isEmpty()) {
                        val scm = library.scm
                        if (scm != null) {
                            val url = scm.url
                            if (url != null) {
                                if (!xu.p_2.G(url)) {
                                    list.add(next)
                                }
                            }
                        }
                    }
                }
                return list
            }
            15 -> return DownloadRequest(payload as DownloadHandler)
            16 -> {
                (payload as ContentPresenter).close()
                return Unit
            }
            17 -> return (payload as M8.l_2).v.value as W8.i_2
            18 -> {
                // Starts a car connection only when the current state is neither CONNECTING nor
                // CONNECTED; otherwise it only logs a warning naming the current state.
                val connection = payload as ConnectionManager
                val state = connection.state as BaseCarConnection
                val current = state.connectionData.connectionState
                var other = ConnectionState.CONNECTING
                val logger = state.logger
                if (current != other && current != ConnectionState.CONNECTED) {
                    TordeLinSupport.infoLog(logger, "RPA starts connecting...")
                    // The reason and the CONNECTING state are set before ConnectJob is launched,
                    // so a repeat call arriving in between sees CONNECTING and takes the warning
                    // branch instead of launching a second job.
                    state.disconnectReason = DisconnectReason.UNEXPECTED_DISCONNECT
                    val status = DisconnectErrorStatus
                    state.updateConnectionData(ConnectionData(other, status))
                    state.dispatcher.launch(ConnectJob(state, null))
                } else {
                    TordeLinSupport.warningLog(logger, "connect() is called again, but already $current!")
                }
                return Unit
            }
            // Decodes an image in two passes over one buffered source. The first is a bounds-only
            // pass through peek, which reads without consuming. The second is the full decode with
            // the chosen config, sample size and density scaling. An optional flip and rotation
            // into a new bitmap follows, and the result pairs a BitmapDrawable with whether
            // sampling or scaling happened.
            19 -> return BitmapFactory.Options().let { options ->
                val decoder = payload as N8.e_2
                val imageSource = decoder.a
                val source = imageSource.b()
                val safeSource = N8.b_2(source)
                val bufferedSource = safeSource.buffer()
                options.inJustDecodeBounds = true
                BitmapFactory.decodeStream(bufferedSource.peek().inputStream(), null, options)
                // If the wrapped source stored a throwable in f during the read, it is rethrown
                // here; the same check follows every later read.
                safeSource.f?.let { throw it }
                options.inJustDecodeBounds = false
                val outMimeType = options.outMimeType
                // The ordinal of decoder.d picks orientation handling: 0 ignores it, 1 reads it
                // only for non-null MIME types listed in N8.l_2.a, and 2 always reads it from
                // another peeked stream.
                val exifData: N8.h_2 = when (decoder.d.ordinal) {
                    0 -> N8.h_2.c
                    1 -> {
                        if (outMimeType == null) {
                            N8.h_2.c
                        } else if (!N8.l_2.a.contains(outMimeType)) {
                            N8.h_2.c
                        } else {
                            val exifStream = bufferedSource.peek().inputStream()
                            val exif = z2.g_2(N8.i_2(exifStream))
                            val orientation = exif.c(1, "Orientation")
                            // Orientation values 2, 4, 5 and 7 mean mirrored; 3 and 4 map to 180
                            // degrees, 5 and 8 to 270, and 6 and 7 to 90. For example, 7 gives a
                            // flip plus 90 degrees, and any other value gives 0 with no flip.
                            val isFlipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                            val rotation = when (exif.c(1, "Orientation")) {
                                3, 4 -> 180
                                5, 8 -> 270
                                6, 7 -> 90
                                else -> 0
                            }
                            N8.h_2(rotation, isFlipped)
                        }
                    }
                    2 -> {
                        val exifStream = bufferedSource.peek().inputStream()
                        val exif = z2.g_2(N8.i_2(exifStream))
                        val orientation = exif.c(1, "Orientation")
                        val isFlipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                        val rotation = when (exif.c(1, "Orientation")) {
                            3, 4 -> 180
                            5, 8 -> 270
                            6, 7 -> 90
                            else -> 0
                        }
                        N8.h_2(rotation, isFlipped)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                safeSource.f?.let { throw it }
                options.inMutable = false
                val decodeOptions = decoder.b
                val colorSpace = decodeOptions.c
                if (colorSpace != null) {
                    options.inPreferredColorSpace = colorSpace
                }
                options.inPremultiplied = decodeOptions.h
                val rotationDegrees = exifData.b
                var preferredConfig = decodeOptions.b
                val flipped = exifData.a
                // A flip or rotation later redraws the bitmap through a Canvas into one created
                // with the decoded config, so a null or HARDWARE preference is replaced by
                // ARGB_8888.
                if (flipped || rotationDegrees > 0) {
                    if (preferredConfig == null || preferredConfig == Bitmap.Config.HARDWARE) preferredConfig = Bitmap.Config.ARGB_8888
                }
                val allowRgb565 = decodeOptions.g
                // When allowed, JPEGs, which carry no alpha, decode as RGB_565 at half the memory
                // of ARGB_8888.
                if (allowRgb565 && preferredConfig == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                    preferredConfig = Bitmap.Config.RGB_565
                }
                val outConfig = options.outConfig
                val config = Bitmap.Config.RGBA_F16
                // A source that the bounds pass reports as RGBA_F16 keeps that config unless
                // HARDWARE was requested.
                if (outConfig == config && preferredConfig != Bitmap.Config.HARDWARE) {
                    options.inPreferredConfig = config
                } else {
                    options.inPreferredConfig = preferredConfig
                }
                val metadata = imageSource.a()
                val hasDensity = metadata is N8.p_2
                val context = decodeOptions.a
                val size = decodeOptions.d
                val sampled: Boolean
                // When the source metadata is N8.p_2 and the size equals X8.g_2.c, no sampling is
                // done, and BitmapFactory scales from that metadata's density to the display
                // density.
                if (hasDensity && size == X8.g_2.c) {
                    options.inSampleSize = 1
                    options.inScaled = true
                    options.inDensity = (metadata as N8.p_2).a
                    options.inTargetDensity = context.resources.displayMetrics.densityDpi
                    sampled = false
                } else {
                    val outWidth = options.outWidth
                    val outHeight = options.outHeight
                    if (outWidth > 0 && outHeight > 0) {
                        // For a 90 or 270 degree rotation, width and height are swapped, so
                        // targets are compared with the dimensions as they will appear after
                        // rotation.
                        val srcWidth = if (rotationDegrees != 90 && rotationDegrees != 270) outWidth else outHeight
                        val srcHeight = if (rotationDegrees != 90 && rotationDegrees != 270) outHeight else outWidth
                        val isOriginal = size == X8.g_2.c
                        val scale = decodeOptions.e
                        val dstWidth = if (isOriginal) srcWidth else a9.e_2.e(size.a, scale)
                        val dstHeight = if (size == X8.g_2.c) srcHeight else a9.e_2.e(size.b, scale)
                        // Ratios are rounded down to a power of two. For example, a 4000x3000
                        // source rotated 90 becomes 3000x4000; against a 500x500 target the ratios
                        // are 4 and 8, so ordinal 0 takes 4 and ordinal 1 takes 8.
                        val widthRatio = Integer.highestOneBit(srcWidth / dstWidth)
                        val heightRatio = Integer.highestOneBit(srcHeight / dstHeight)
                        var sampleSize = when (scale.ordinal) {
                            0 -> Math.min(widthRatio, heightRatio)
                            1 -> Math.max(widthRatio, heightRatio)
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // A target larger than the source makes a ratio 0, so the sample size is
                        // clamped to at least 1.
                        if (sampleSize < 1) sampleSize = 1
                        options.inSampleSize = sampleSize
                        val sample = sampleSize.toDouble()
                        // This is the residual scale after sampling. In the example, sample 4
                        // gives 500/750 and 500/1000, and ordinal 0 takes the larger, 0.667, so
                        // both sides reach the target. Ordinal 1 with sample 8 gives 1.333 and 1.0
                        // and takes 1.0, so both sides fit within it.
                        val widthScale = dstWidth / (srcWidth / sample)
                        val heightScale = dstHeight / (srcHeight / sample)
                        var scaleFactor = when (scale.ordinal) {
                            0 -> Math.max(widthScale, heightScale)
                            1 -> Math.min(widthScale, heightScale)
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // With decodeOptions.f set, upscaling is capped so the result is never
                        // larger than the sampled image.
                        if (decodeOptions.f && scaleFactor > 1.0) scaleFactor = 1.0
                        options.inScaled = scaleFactor != 1.0
                        if (options.inScaled) {
                            // BitmapFactory scales by inTargetDensity over inDensity; pinning one
                            // side at Integer.MAX_VALUE keeps the ratio precise, so a factor of
                            // 0.667 sets the target to about two thirds of MAX_VALUE.
                            if (scaleFactor > 1.0) {
                                options.inDensity = (Integer.MAX_VALUE / scaleFactor).roundToInt()
                                options.inTargetDensity = Integer.MAX_VALUE
                            } else {
                                options.inDensity = Integer.MAX_VALUE
                                options.inTargetDensity = (Integer.MAX_VALUE * scaleFactor).roundToInt()
                            }
                        }
                        sampled = false
                    } else {
                        // Unknown bounds from the first pass leave the image unsampled and
                        // unscaled.
                        options.inSampleSize = 1
                        sampled = false
                        options.inScaled = false
                    }
                }
                // The full decode consumes the buffered source, and use closes it even when
                // decoding throws.
                var bitmap: Bitmap? = bufferedSource.use {
                    BitmapFactory.decodeStream(it.inputStream(), null, options)
                }
                safeSource.f?.let { throw it }
                if (bitmap == null) {
                    throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
                }
                bitmap.setDensity(context.resources.displayMetrics.densityDpi)
                // Mirrors about the center, then rotates about it, then shifts the mapped bounds
                // back to the origin. For example, a 400x300 bitmap rotated 90 maps to left 50,
                // top -50, so it is translated by (-50, 50) and drawn into a 300x400 bitmap.
                if (flipped || rotationDegrees > 0) {
                    val matrix = Matrix()
                    val centerX = bitmap.getWidth().toFloat() / 2.0f
                    val centerY = bitmap.getHeight().toFloat() / 2.0f
                    if (flipped) matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                    if (rotationDegrees > 0) matrix.postRotate(rotationDegrees.toFloat(), centerX, centerY)
                    val width = bitmap.getWidth().toFloat()
                    val height = bitmap.getHeight().toFloat()
                    val bounds = RectF(0.0f, 0.0f, width, height)
                    matrix.mapRect(bounds)
                    if (bounds.left != 0.0f || bounds.top != 0.0f) matrix.postTranslate(-bounds.left, -bounds.top)
                    val transformed: Bitmap = if (rotationDegrees == 90 || rotationDegrees == 270) {
                        Bitmap.createBitmap(bitmap.getHeight(), bitmap.getWidth(), bitmap.getConfig() ?: Bitmap.Config.ARGB_8888)
                    } else {
                        Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig() ?: Bitmap.Config.ARGB_8888)
                    }
                    Canvas(transformed).drawBitmap(bitmap, matrix, N8.k.a)
                    // The source bitmap is recycled once copied, so only the transformed one may
                    // be used afterwards.
                    bitmap.recycle()
                    bitmap = transformed
                }
                val resources: Resources = context.resources
                val drawable = BitmapDrawable(resources, bitmap)
                // True when sampling or density scaling made the pixel size differ from the
                // source.
                val isSampled = options.inSampleSize > 1 || options.inScaled || sampled
                N8.g_2(drawable, isSampled)
            }
            20 -> return ErrorResult(cause = payload as GeneralSecurityException)
            21 -> return PermissionResultCallback(payload as ActivityHolder, 0)
            22 -> return (payload as State).items.size
            23 -> return "Message received: " + (payload as p_2)
            // A status of exactly 1 counts as success; every other value gives the failure text.
            24 -> return if ((payload as InitializationStatus).status == 1) "Marketing Cloud init was successful" else "Marketing Cloud failed to initialize"
            25 -> return "start() failed! error: " + ((payload as StartFailureHolder) as StartFailure).error
            26 -> return "updateDisabledStatus(): disabledReasonStatus = " + (payload as DisabledReason)
            27 -> return "vehicleErrorsCollectJob: vehicleErrors = " + (payload as GenXError)
            28 -> {
                val name = (payload as ContactSuggestion).name
                return SuggestionEvent(name)
            }
            else -> {
                // Teardown for any unmatched kind: it unregisters from the event bus, runs
                // onFinish at most once, then drops the navigator, timer and status references.
                val connection = payload as ConnectionSession
                connection.eventBus.unregister()
                val onFinish = connection.onFinish
                if (onFinish != null) {
                    // The field is cleared before the callback runs, so a re-entrant or repeated
                    // teardown finds null and cannot invoke it again.
                    connection.onFinish = null
                    onFinish.invoke()
                }
                connection.navigator = null
                connection.timer = null
                connection.currentStatus = null
                return Unit
            }
        }
    }
}
