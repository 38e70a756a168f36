/*
 * Hosts a view-model-driven status screen, a map shape node, a camera viewport crop calculation
 * and a cached logger lookup. bindViewModel resets and loads a SpinPinsRouteViewModel, then hands
 * each emitted state to renderState, which shows a blank box or a message with a back action.
 * computeViewportCropRects maps every use case buffer into sensor space and intersects the
 * results. It then fits the requested aspect ratio inside that intersection, reflects the fit for
 * rotation and mirroring, and maps the result back into each buffer. getInstance creates the
 * shared instanceCache on first use, under a class lock, and fetches a ClientLogger from it.
 */
package app.ui9

import app.ui9.TextComposables.isAccessibilityEnabled
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.util.Rational
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.ComposeNode
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import app.biometric.SpinPinsRouteViewModel
import app.biometric.SpinPinsState
import app.camera.CameraUseCase
import app.camera.SurfaceSpec
import app.map.MapNodeApplier
import app.map.ShapeNode
import app.result.ObjectCache
import app.spin.ui.ActiveMessageLambdaHolder
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import app.state5.uiState

object ViewportHelpers {

    @JvmField
    var instanceCache: ObjectCache? = null

    @Composable
    @JvmStatic
    fun showPlaceholder() {
        // The placeholder shows whatever lambda ActiveMessageLambdaHolder holds at composition
        // time.
        ContentSurface(activeMessageLambda = ActiveMessageLambdaHolder.activeMessageLambda)
    }

    @Composable
    @JvmStatic
    fun bindViewModel(onFinish: () -> Unit) {
        // When accessibility is on, the function returns before a view model is obtained, so no
        // state is reset or loaded.
        if (isAccessibilityEnabled()) {
            showPlaceholder()
            return
        }

        val viewModel = koinViewModel<SpinPinsRouteViewModel>()

        // Runs once per composition: resets the state and starts loading.
        remember {
            // The state is reset synchronously before the load is launched, so the reset cannot
            // overwrite loaded data.
            viewModel.setState(SpinPinsState())
            viewModel.viewModelScope.launch { viewModel.loadInitialState() }
            Unit
        }

        // Every new uiState value recomposes renderState.
        val state by viewModel.uiState.collectAsState()
        renderState(state = state, onBack = onFinish)
    }

    @Composable
    @JvmStatic
    fun renderState(state: SpinPinsState, onBack: () -> Unit = {}) {
        // The branch is chosen by enum ordinal. Any ordinal above 2 throws.
        when (state.status.ordinal) {
            0 -> {
                // Ordinal 0 shows only an empty full-size box.
                Box(Modifier.fillMaxSize())
            }

            1 -> {
                // System back and the message button both call onBack.
                BackHandler(onBack = onBack)
                val buttonText = stringResource(2131886804)
                showStateMessage(
                    title = state.title,
                    subtitle = state.subtitle,
                    buttonText = buttonText,
                    onButtonClick = onBack,
                    buttonTextId = 2131886804,
                )
            }

            2 -> {
                BackHandler(onBack = onBack)
                // Ordinal 2 shows fixed resource strings instead of the state's title and
                // subtitle.
                showStateMessage(
                    title = stringResource(2131889661),
                    subtitle = stringResource(2131889660),
                    buttonText = stringResource(2131886804),
                    onButtonClick = onBack,
                    buttonTextId = 2131886804,
                )
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    @Composable
    @JvmStatic
    fun MapShape(
        points: ArrayList<*>,
        clickable: Boolean,
        fillColor: Color,
        geodesic: Boolean,
        holes: List<*>,
        strokeColor: Color,
        jointType: Int,
        pattern: List<*>?,
        strokeWidth: Float,
        tag: Any?,
        visible: Boolean,
        zIndex: Float,
        onClick: (Any?) -> Unit,
    ) {
        // The cast requires this composable to run inside a composition whose applier is
        // MapNodeApplier. Otherwise it throws ClassCastException.
        val applier = currentComposer.applier as MapNodeApplier
        // The factory builds the node once. Each set block runs on first composition and again
        // only when its value differs from the previous one.
        ComposeNode<ShapeNode, MapNodeApplier>(
            factory = {
                ShapeNode(
                    applier,
                    null,
                    onClick,
                    points,
                    clickable,
                    fillColor,
                    false,
                    emptyList<Any>(),
                    strokeColor,
                    0,
                    null,
                    strokeWidth,
                    true,
                    zIndex,
                )
            },
            update = {
                set(onClick) { this.onClick = it }
                set(points) { this.points = it }
                set(clickable) { this.clickable = it }
                set(fillColor) { this.fillColor = it }
                set(false) { this.geodesic = it }
                set(emptyList<Any>()) { this.holes = it }
                set(strokeColor) { this.strokeColor = it }
                set(0) { this.jointType = it }
                set<List<*>?>(null) { this.pattern = it }
                set(strokeWidth) { this.strokeWidth = it }
                set<Any?>(null) { this.tag = it }
                set(true) { this.visible = it }
                set(zIndex) { this.zIndex = it }
            },
        )
    }

    /**
     * Computes, for each use case, the crop rect in its buffer coordinates that matches the
     * viewport.
     */
    @JvmStatic
    fun computeViewportCropRects(
        sensorRect: Rect,
        isFrontCamera: Boolean,
        aspectRatio: Rational?,
        rotationDegrees: Int,
        scaleType: Int,
        layoutDirection: Int,
        surfaceSpecs: HashMap<CameraUseCase, SurfaceSpec>,
    ): HashMap<CameraUseCase, Rect> {
        // A sensor rect with zero area is rejected before any matrix work.
        checkArgument(
            sensorRect.width() > 0 && sensorRect.height() > 0,
            "Cannot compute viewport crop rects zero sized sensor rect.",
        )

        // The camera output sensor rect.
        val sensorRectF = RectF(sensorRect)

        // Map from each use case's buffer to the sensor rect.
        val bufferToSensorTransforms = HashMap<CameraUseCase, Matrix>()
        // The rect starts as the whole sensor and shrinks to the area every buffer covers. For
        // example, on a 4000x3000 sensor a 1920x1080 buffer maps to a centred band spanning y
        // 375..2625, so the rect becomes 0,375,4000,2625.
        var sensorIntersectRect = RectF(sensorRect)
        for ((useCase, spec) in surfaceSpecs) {
            val transform = Matrix()
            val bufferRect = RectF(
                0f,
                0f,
                spec.resolution.width.toFloat(),
                spec.resolution.height.toFloat(),
            )
            // CENTER scales uniformly and centres the buffer, which keeps its aspect ratio. The
            // inverse therefore maps sensor coordinates straight back into the buffer.
            transform.setRectToRect(bufferRect, sensorRectF, Matrix.ScaleToFit.CENTER)
            bufferToSensorTransforms[useCase] = transform
            val sensorMappedRect = RectF()
            transform.mapRect(sensorMappedRect, bufferRect)
            // intersect changes sensorIntersectRect in place. If the rects do not overlap, RectF
            // leaves it unchanged.
            sensorIntersectRect.intersect(sensorMappedRect)
        }

        // At 90 and 270 degrees the ratio is swapped, so the viewport is built in the sensor's
        // unrotated orientation. For example, 9:16 becomes 16:9.
        val rotatedAspectRatio: Rational? = if (rotationDegrees != 90 && rotationDegrees != 270) {
            Rational(aspectRatio!!.numerator, aspectRatio.denominator)
        } else if (aspectRatio == null) {
            aspectRatio
        } else {
            Rational(aspectRatio.denominator, aspectRatio.numerator)
        }

        // Compensate for scale type; scale type 3 keeps the whole intersecting rect.
        if (scaleType != 3) {
            val rectToRectTransform = Matrix()
            // This rect carries only the ratio. setRectToRect scales it as large as fits inside
            // the intersection and aligns it to the start, centre or end.
            val viewPortRect = RectF(
                0f,
                0f,
                rotatedAspectRatio!!.numerator.toFloat(),
                rotatedAspectRatio.denominator.toFloat(),
            )
            when (scaleType) {
                0 -> rectToRectTransform.setRectToRect(
                    viewPortRect,
                    sensorIntersectRect,
                    Matrix.ScaleToFit.START,
                )

                1 -> rectToRectTransform.setRectToRect(
                    viewPortRect,
                    sensorIntersectRect,
                    Matrix.ScaleToFit.CENTER,
                )

                2 -> rectToRectTransform.setRectToRect(
                    viewPortRect,
                    sensorIntersectRect,
                    Matrix.ScaleToFit.END,
                )

                else -> throw IllegalStateException("Unexpected scale type: $scaleType")
            }

            val intersectRectCopy = RectF()
            // This gives the fitted rect in sensor coordinates. For example, a 1:1 ratio in
            // 0,375,4000,2625 gives a width of 2250 with left edge 0 (START), 875 (CENTER) or 1750
            // (END).
            rectToRectTransform.mapRect(intersectRectCopy, viewPortRect)

            // A right-to-left layout and a front camera each flip the image, so when both are true
            // the flips cancel out.
            val isMirrored = (layoutDirection == 1) xor isFrontCamera

            // Match the intersecting rect to that from the output image
            if (rotationDegrees == 0 && !isMirrored || rotationDegrees == 90 && isMirrored) {
                sensorIntersectRect = intersectRectCopy
            } else if (rotationDegrees == 0 && isMirrored || rotationDegrees == 270 && !isMirrored) {
                // Reflect the intersect rect horizontally
                val doubledCenterX = sensorIntersectRect.centerX() + sensorIntersectRect.centerX()
                sensorIntersectRect = RectF(
                    doubledCenterX - intersectRectCopy.right,
                    intersectRectCopy.top,
                    doubledCenterX - intersectRectCopy.left,
                    intersectRectCopy.bottom,
                )
            } else if (rotationDegrees == 90 && !isMirrored || rotationDegrees == 180 && isMirrored) {
                // Reflect the intersect rect vertically
                val doubledCenterY = sensorIntersectRect.centerY() + sensorIntersectRect.centerY()
                sensorIntersectRect = RectF(
                    intersectRectCopy.left,
                    doubledCenterY - intersectRectCopy.bottom,
                    intersectRectCopy.right,
                    doubledCenterY - intersectRectCopy.top,
                )
            } else if (rotationDegrees == 180 && !isMirrored || rotationDegrees == 270 && isMirrored) {
                // Reflect the intersect rect vertically first, then horizontally
                val doubledCenterY = sensorIntersectRect.centerY() + sensorIntersectRect.centerY()
                val verticallyFlipped = RectF(
                    intersectRectCopy.left,
                    doubledCenterY - intersectRectCopy.bottom,
                    intersectRectCopy.right,
                    doubledCenterY - intersectRectCopy.top,
                )
                val doubledCenterX = sensorIntersectRect.centerX() + sensorIntersectRect.centerX()
                sensorIntersectRect = RectF(
                    doubledCenterX - verticallyFlipped.right,
                    verticallyFlipped.top,
                    doubledCenterX - verticallyFlipped.left,
                    verticallyFlipped.bottom,
                )
            } else {
                // Any rotation other than 0, 90, 180 or 270 ends here.
                throw IllegalArgumentException(
                    "Invalid argument: mirrored $isMirrored rotation $rotationDegrees",
                )
            }
        }

        // Transform the sensor rect as viewport rect to each buffer coordinate system.
        val finalSurfaceRectMapping = HashMap<CameraUseCase, Rect>()
        // The RectF and Matrix are reused for every entry, since invert and mapRect overwrite them
        // before use. A new Rect is created for each map value.
        val bufferRect = RectF()
        val sensorToBuffer = Matrix()
        for ((useCase, transform) in bufferToSensorTransforms) {
            transform.invert(sensorToBuffer)
            sensorToBuffer.mapRect(bufferRect, sensorIntersectRect)
            val cropRect = Rect()
            // The edges are rounded to whole pixels. Continuing the example, the sensor rect
            // 875,375,3125,2625 maps to the buffer crop 420,0,1500,1080, which is a 1080x1080
            // square.
            bufferRect.round(cropRect)
            finalSurfaceRectMapping[useCase] = cropRect
        }
        return finalSurfaceRectMapping
    }

    @JvmStatic
    @Synchronized
    fun getInstance(context: String): ClientLogger {
        // Bit 0 marks enableFirelog as set, bit 1 marks firelogEventType as set.
        val setProperties = ((0 or 1).toByte().toInt() or 2).toByte()
        if (setProperties.toInt() == 3) {
            // The options built from context serve as the lookup key into instanceCache.
            val options = LoggerOptions(context, 1, true)
            val logger: ClientLogger
            synchronized(ViewportHelpers::class.java) {
                // The cache is created once, under the class lock, and kept in the shared field,
                // so later calls reuse it.
                if (instanceCache == null) {
                    instanceCache = ObjectCache(1)
                }
                // The result is cast to ClientLogger, so an entry of any other type throws
                // ClassCastException.
                logger = instanceCache!!.get(options) as ClientLogger
            }
            return logger
        }
        // The message names each property whose bit is clear in setProperties.
        val builder = StringBuilder()
        if ((setProperties.toInt() and 1) == 0) {
            builder.append(" enableFirelog")
        }
        if ((setProperties.toInt() and 2) == 0) {
            builder.append(" firelogEventType")
        }
        throw IllegalStateException("Missing required properties:" + builder.toString())
    }
}
