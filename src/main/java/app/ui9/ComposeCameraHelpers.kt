/*
 * Holds three unrelated groups of helpers. A composable pair resolves a Koin view model, collects
 * its state and passes the state and two callbacks into a Scaffold. A Camera2 builder turns a
 * CaptureConfig into a CaptureRequest: it resolves the surfaces, picks a reprocess or template
 * builder, copies the bundled options through applyParameters, layers the frame-rate and JPEG
 * settings on top, then adds targets and the tag. Two suspend helpers hand content to a
 * ContentReceiver in the coroutine context and update every widget id of a class.
 */
package app.ui9

import android.content.Context
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import android.util.Range
import android.view.Surface
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.ui4.ChargingScreenLambda
import app.batterycharging.Link
import app.charging4.LinksState
import app.batterycharging.ZensaNiaScreens
import app.batterycharging.ZensaniaLegalNoticeViewModel
import app.camera.CaptureConfig
import app.camera.CaptureResultHolder
import app.camera.DeferrableSurface
import app.camera.FrameRateRanges
import app.camera.OptionBundle
import app.camera.keys.CaptureRequestOptionKeys
import app.camera.reprocess.ReprocessRequests
import app.camera.request.CaptureRequestOptionsBuilder
import app.core.BindLifecycle
import app.glance.ContentReceiver
import app.glance.GlanceWidget
import app.glance.GlanceWidgetManager
import app.glance.WidgetId
import app.logging.CameraLogger
import java.util.Collections
import kotlin.coroutines.coroutineContext
import org.koin.androidx.compose.koinViewModel

/**
 * Calls the view model's BindLifecycle hook, then collects readState as Compose state, so each new
 * emission recomposes LegalNoticeContent. The two handlers are method references bound to this
 * view model.
 */
@Composable
fun LegalNoticeScreen() {
    val viewModel = koinViewModel<ZensaniaLegalNoticeViewModel>()
    viewModel.BindLifecycle()
    val state = viewModel.readState.collectAsState()

    val onBack = viewModel::onBack
    val onLink = viewModel::onLink

    LegalNoticeContent(state = state.value, onBack = onBack, onLink = onLink)
}

@Composable
fun LegalNoticeContent(
    state: LinksState,
    onBack: () -> kotlin.Unit,
    onLink: (Link) -> kotlin.Unit
) {
    Scaffold(
        topBar = {
            ZensaNiaScreens(
                onBack = onBack
            )
        }
    ) { padding ->
        ChargingScreenLambda(state = state, onLink = onLink)
    }
}

/**
 * Copies every option in config onto the platform builder. Each option's token is cast to a
 * CaptureRequest.Key, and the platform builder decides whether it accepts the key. A key it
 * rejects with IllegalArgumentException is logged and skipped, so the remaining keys are still
 * applied.
 */
fun applyParameters(builder: CaptureRequest.Builder, config: OptionBundle) {
    val acaConfigBuilder = OptionBundle.from(CaptureRequestOptionsBuilder.from(config).mutableConfig)
    for (key in acaConfigBuilder.listOptions()) {
        @Suppress("UNCHECKED_CAST")
        val castKey = key.token as CaptureRequest.Key<Any?>
        try {
            builder.set(castKey, acaConfigBuilder.retrieveOption(key))
        } catch (e: IllegalArgumentException) {
            CameraLogger.error(
                "Camera2CaptureRequestBuilder",
                "CaptureRequest.Key is not supported: $castKey"
            )
        }
    }
}

/**
 * Returns null when there is no camera device or the config lists no surfaces. Throws
 * IllegalArgumentException when a config surface has no entry in configuredSurfaceMap, or is
 * mapped to null, because the elvis operator treats both cases the same.
 */
@Suppress("deprecation")
fun CaptureConfig.createCaptureRequest(
    cameraDevice: CameraDevice?,
    configuredSurfaceMap: Map<DeferrableSurface, Surface?>,
): CaptureRequest? {
    if (cameraDevice == null) {
        return null
    }
    val deferrableSurfaces: List<DeferrableSurface> =
        Collections.unmodifiableList(this.surfaces)
    val surfaceList: MutableList<Surface> =
        ArrayList()
    // surfaceList keeps the order of this.surfaces, and targets are added later in that same
    // order.
    for (deferrableSurface in deferrableSurfaces) {
        val surface = configuredSurfaceMap[deferrableSurface]
            ?: throw IllegalArgumentException("DeferrableSurface not in configuredSurfaceMap")
        surfaceList.add(surface)
    }
    if (surfaceList.isEmpty()) {
        return null
    }
    val templateType = this.templateType
    val captureRequestBuilder: CaptureRequest.Builder
    val inputConfiguration: CaptureResultHolder? = cameraCaptureResult
    // The reprocess builder is used only when the template type is 5 and the held result is a
    // TotalCaptureResult. Type 5 with no stored result falls back to an ordinary template request
    // of type 5.
    captureRequestBuilder =
        if (templateType == 5 && inputConfiguration != null && inputConfiguration.getCaptureResult() is TotalCaptureResult) {
            CameraLogger.debug(
                "Camera2CaptureRequestBuilder",
                "createReprocessCaptureRequest"
            )
            ReprocessRequests.create(cameraDevice, inputConfiguration.getCaptureResult() as TotalCaptureResult)
        } else {
            CameraLogger.debug(
                "Camera2CaptureRequestBuilder",
                "createCaptureRequest"
            )
            cameraDevice.createCaptureRequest(templateType)
        }
    val options = this.implementationOptions
    // Bundled options go on first. The JPEG settings below run afterwards, so they overwrite any
    // value for the same key set here.
    applyParameters(captureRequestBuilder, options as OptionBundle)
    val builder = OptionBundle.from(CaptureRequestOptionsBuilder.from(options).mutableConfig)
    val key = CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE
    // The config-level FPS range is applied only when the bundle has no direct
    // CONTROL_AE_TARGET_FPS_RANGE option and that range is not UNSPECIFIED. For example, a config
    // range of 30..30 with no direct key puts 30..30 on the request; if the key is present, the
    // value from applyParameters stays.
    if (!builder.containsOption(CaptureRequestOptionKeys.createOption(key))) {
        val range: Range<Int> =
            options.retrieveOptionOrDefault(CaptureConfig.OPTION_TARGET_FPS_RANGE, FrameRateRanges.UNSPECIFIED)
        if (range != FrameRateRanges.UNSPECIFIED) {
            // Set the target FPS range only if it is not already applied.
            val targetRange: Range<Int> =
                options.retrieveOptionOrDefault(CaptureConfig.OPTION_TARGET_FPS_RANGE, FrameRateRanges.UNSPECIFIED)
            captureRequestBuilder.set(
                key, targetRange
            )
        }
    }
    if (options.containsOption(CaptureConfig.OPTION_JPEG_ORIENTATION)) {
        captureRequestBuilder.set(
            CaptureRequest.JPEG_ORIENTATION, options.retrieveOption(CaptureConfig.OPTION_JPEG_ORIENTATION)
        )
    }
    if (options.containsOption(CaptureConfig.OPTION_JPEG_QUALITY)) {
        // The platform JPEG_QUALITY key holds a Byte, so the stored value is narrowed with toByte
        // before it is set.
        captureRequestBuilder.set(
            CaptureRequest.JPEG_QUALITY,
            options.retrieveOption(CaptureConfig.OPTION_JPEG_QUALITY).toByte()
        )
    }
    for (surface in surfaceList) {
        captureRequestBuilder.addTarget(surface)
    }
    // Targets and the tag are attached after every parameter, immediately before build.
    captureRequestBuilder.setTag(tagBundle)
    return captureRequestBuilder.build()
}

/**
 * Looks up the ContentReceiver in the current coroutine context. error() throws
 * IllegalStateException when there is none; otherwise the composable is handed to the receiver.
 * The Nothing return type means the call never returns normally.
 */
@Suppress("CanBeVal")
suspend fun provideContent(content: @Composable () -> Unit): Nothing {
    var receiver: ContentReceiver = coroutineContext[ContentReceiver.Key]
        ?: error("provideContent requires a ContentReceiver and should only be called from GlanceAppWidget.provideGlance")
    receiver.provideContent(content)
}

/**
 * Fetches the ids for this widget's concrete class and updates them one at a time. An id that is
 * not a WidgetId, or whose appWidgetId is below -1, throws IllegalArgumentException and stops the
 * loop. Ids updated before that one stay updated.
 */
suspend fun GlanceWidget.updateAllWidgets(context: Context): Unit {
    val manager = GlanceWidgetManager(context)
    manager.getGlanceIds(this::class.java)
        .forEach { glanceId ->
            require(glanceId is WidgetId && glanceId.appWidgetId >= -1) { "Invalid Glance ID" }
            update(context, glanceId.appWidgetId)
        }
}
