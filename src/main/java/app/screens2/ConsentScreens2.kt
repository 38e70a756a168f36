/*
 * Shows the consent settings screen and two drawing and text helpers. SettingsConsentScreen gets
 * SettingsViewModel from Koin, binds it and collects its state. ConsentContent then shows either a
 * static details page, when consent is not supported, or a toggle screen built from the state's
 * flags and display name. LottieAnimationContent draws an animation composition onto a Canvas,
 * scaled to fit and centered. createLocation turns an optional label or localization key into
 * NotificationText.
 */
@file:JvmName("ConsentScreens2")

package app.screens2

import androidx.compose.material3.Text
import app.theme2.horizontalPadding
import theme.LocalColors
import app.theme2.LocalDimensions
import app.theme2.title
import app.theme2.textSecondary
import app.theme2.body
import android.graphics.Matrix
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize
import com.airbnb.lottie.LottieComposition as AnimationComposition
import com.airbnb.lottie.LottieDrawable as FontAssets
import androidx.compose.foundation.layout.size
import components.TopBar
import app.consent2.ConsentState
import app.consent2.SettingsViewModel
import formatting.LocArgs
import app.ui10.ViewModelBinder
import app.notification3.LocKey
import app.notification3.NotificationText
import localization.TextLabel
import org.koin.androidx.compose.koinViewModel
import theme.LocalSpacing
import theme.LocalTypography
import kotlin.math.roundToInt

@Composable
@JvmName("ConsentScreen")
fun SettingsConsentScreen() {
    // koinViewModel returns the instance scoped to the current ViewModelStoreOwner, so
    // recomposition does not create a new view model.
    val viewModel = koinViewModel<SettingsViewModel>()
    ViewModelBinder(viewModel)
    // The `by` delegate reads the collected value, so each new state the flow emits recomposes
    // this screen with it.
    val state by viewModel.readState.collectAsState()
    ConsentContent(
        consentState = state,
        onGoBack = viewModel::onGoBack,
        onConsentToggle = viewModel::onConsentToggle,
    )
}

@Composable
fun ConsentContent(
    consentState: ConsentState,
    onGoBack: () -> Unit,
    onConsentToggle: () -> Unit,
) {
    // The not-supported flag wins over error, loading and processing: in that case only onGoBack
    // is wired and the toggle is never shown.
    if (consentState.isNotSupportedError) {
        ConsentDetails(onGoBack)
    } else {
        // consentMessage is formatted with displayName, while detailsLinkLabel is passed as a raw
        // resource id for the callee to resolve.
        ConsentToggleScreen(
            error = consentState.error,
            ctaIsLoading = consentState.isLoading,
            isProcessing = consentState.isProcessing,
            isConsented = consentState.isConsented,
            consentMessage = stringResource(2131886623, consentState.displayName),
            consentLabel = stringResource(2131886622),
            detailsLinkLabel = 2131886624,
            onToggle = onConsentToggle
        )
    }
}

@Composable
fun LottieAnimationContent(
    data: AnimationComposition?,
    progress: () -> Float,
    modifier: Modifier,
    outlineMasks: Boolean,
    applyOpacity: Boolean,
    mergePaths: Boolean,
    renderMode: Int,
    keepImageBounds: Boolean,
    alignment: Alignment,
    contentScale: ContentScale,
    clipToBounds: Boolean,
    clipText: Boolean,
    fontMap: Map<String, Any>?,
    updateMode: Int,
    safeMode: Boolean,
) {
    // Drawing always uses centered alignment and fit scaling.
    val drawAlignment = Alignment.Center
    val drawScale = ContentScale.Fit
    // remember keeps the drawable and the matrix across recompositions, so each frame reuses them
    // instead of allocating new ones.
    val fontProvider = remember { FontAssets() }
    val matrix = remember { Matrix() }
    // Keyed on data, so a new composition resets this holder to null.
    val dynamicProperties = remember(data) { mutableStateOf<Any?>(null) }
    // With a null composition or zero duration nothing is drawn, but the empty Box still applies
    // the caller's modifier.
    if (data != null && data.duration != 0f) {
        val bounds = data.bounds
        // The canvas is sized to the composition's pixel bounds converted to dp with the current
        // density, appended after the caller's modifier.
        Canvas(
            modifier = modifier.then(
                Modifier.size(
                    width = with(LocalDensity.current) { bounds.width().toDp() },
                    height = with(LocalDensity.current) { bounds.height().toDp() }
                )
            )
        ) {
            drawIntoCanvas { canvas ->
                val sourceSize = Size(bounds.width().toFloat(), bounds.height().toFloat())
                // Fit gives one uniform factor, the smaller of the width and height ratios.
                // Example: bounds 200x100 drawn into 100x100 px give scale 0.5 and a scaled size
                // of 100x50.
                val scale = drawScale.computeScaleFactor(sourceSize, size)
                // Centering the scaled size in the canvas: for 100x50 inside 100x100 the offset is
                // (0, 25).
                val offset = drawAlignment.align(
                    IntSize(
                        (sourceSize.width * scale.scaleX).roundToInt(),
                        (sourceSize.height * scale.scaleY).roundToInt()
                    ),
                    IntSize(size.width.roundToInt(), size.height.roundToInt()),
                    layoutDirection
                )
                // Reset is required because the matrix is remembered, so without it the transforms
                // of earlier frames would pile up.
                matrix.reset()
                // preTranslate and then preScale on an identity matrix yield translate times
                // scale, so points are scaled first and then shifted by the offset.
                matrix.preTranslate(offset.x.toFloat(), offset.y.toFloat())
                matrix.preScale(scale.scaleX, scale.scaleY)
                // progress is called at draw time, so each redraw samples its current value.
                fontProvider.draw(canvas.nativeCanvas, matrix, data, progress(), dynamicProperties.value)
            }
        }
    } else {
        Box(modifier)
    }
}

@Composable
fun ConsentDetails(
    onClose: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        // The title uses the same string resource id as consentLabel in ConsentContent.
        TopBar(
            title = stringResource(2131886622),
            onBack = { onClose() }
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = LocalSpacing.current.horizontalPadding,
                    vertical = LocalDimensions.current.small
                )
        ) {
            Text(
                text = stringResource(2131886626),
                style = LocalTypography.current.title
            )
            Spacer(modifier = Modifier.height(LocalDimensions.current.small))
            Text(
                text = stringResource(2131886625),
                style = LocalTypography.current.body,
                color = LocalColors.current.textSecondary
            )
        }
    }
}

/**
 * A non-blank label takes priority over the key, and blank strings count as absent. Example: label
 * "  " with key "k" gives LocKey("k", locArgs); a null or blank label and key give null.
 */
fun createLocation(
    label: String?, key: String?, locArgs: LocArgs
): NotificationText? = if (label != null && !label.isBlank()) {
    TextLabel(label)
} else if (key != null && !key.isBlank()) {
    LocKey(key, locArgs)
} else {
    null
}
