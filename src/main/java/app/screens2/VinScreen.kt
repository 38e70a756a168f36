/*
 * Shows two Compose screens and provides a few drawing helpers. VinRoute gets a SettingsViewModel
 * from Koin and passes its back action to VinContent. VinContent shows a toolbar, a title, and two
 * hint rows, each followed by a full-width illustration. ConfirmRoute collects LoadingViewModel
 * state, starts confirm() once, and hands that state to a message view. The bitmap helpers paint a
 * tinted background vector into an ARGB bitmap, then paint a tinted 24dp icon on top of it, offset
 * from the top-left by the same margin on both axes.
 */
package app.screens2

import androidx.compose.ui.res.stringResource
import app.R as Res
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import app.parking.ui.SettingsViewModel
import app.status.ui.LoadingViewModel
import app.status.ui.SuccessState
import app.textfield.BackItem
import app.textfield.ButtonState
import app.textfield.Toolbar
import app.theme2.SemanticColorDefaults
import app.ui10.IconImage
import app.ui10.PainterImage
import app.ui9.showStateMessage
import androidx.compose.material3.Icon
import org.koin.androidx.compose.koinViewModel

@Composable
internal fun VinRoute() {
    val viewModel = koinViewModel<SettingsViewModel>()

    // remember keyed on viewModel keeps the same function reference across recompositions, so
    // VinContent gets a stable lambda. A new reference is made only if Koin returns a different
    // view model instance.
    val navigateBack: () -> Unit =
        remember(viewModel) {
            viewModel::onGoBack
        }

    VinContent(
        onNavigateBack = navigateBack,
    )
}

@Composable
fun VinContent(onNavigateBack: () -> Unit) {
    // Toolbar is emitted as a sibling before the Column rather than inside it, so how the two are
    // arranged depends on the caller's layout.
    Toolbar(
        navigation = BackItem(onClick = onNavigateBack),
    )

    val spacing = LocalAppSpacing.current
    val titleStyle = LocalAppTheme.current.title()
    val centerStyle = LocalAppTheme.current.body()

    Column(
        modifier = Modifier.fillMaxSize().padding(spacing.medium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        StyledText(
            text = stringResource(Res.string.vin_title),
            modifier =
                Modifier
                    .padding(top = spacing.xxxLarge)
                    .testTag("vin_title"),
            style = titleStyle,
        )
        Row(
            modifier = Modifier.padding(top = spacing.small),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = loadPainter(Res.drawable.gm124_iconbulb1),
                contentDescription = null,
                modifier = Modifier.size(spacing.small),
                tint = LocalAppTypography.current.iconTint(),
            )

            StyledText(
                text = stringResource(Res.string.vin_line1),
                modifier =
                    Modifier
                        .padding(start = spacing.xxSmall)
                        .testTag("vin_text"),
                style = centerStyle,
            )
        }
        // fillMaxWidth together with ContentScale.Fit scales the illustration to the column's
        // inner width while keeping its aspect ratio, so its height follows from the image's
        // proportions.
        PainterImage(
            painter = loadPainter(Res.drawable.gm124_iconfindvinnumber),
            contentDescription = null,
            modifier =
                Modifier
                    .padding(top = spacing.large)
                    .fillMaxWidth(1f),
            contentScale = ContentScale.Fit,
        )
        Row(
            modifier = Modifier.padding(top = spacing.xxLarge),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = loadPainter(Res.drawable.gm124_iconbulb1),
                contentDescription = null,
                modifier = Modifier.size(spacing.small),
                tint = LocalAppTypography.current.iconTint(),
            )
            StyledText(
                text = stringResource(Res.string.vin_line2),
                modifier =
                    Modifier
                        .padding(start = spacing.xxSmall)
                        .testTag("vin_text"),
                style = centerStyle,
            )
        }
        PainterImage(
            painter = loadPainter(Res.drawable.gm124_carcockpitvinnumber),
            contentDescription = null,
            modifier =
                Modifier
                    .padding(top = spacing.large)
                    .fillMaxWidth(1f),
            contentScale = ContentScale.Fit,
        )
    }
}

@Composable
internal fun ConfirmRoute() {
    val viewModel = koinViewModel<LoadingViewModel>()
    // Each emission of readState triggers a recomposition, which redraws ConfirmContent with the
    // new title, description and button text.
    val state by viewModel.readState.collectAsState()

    // The Unit key makes confirm() run once when ConfirmRoute enters composition and not on
    // recompositions. It runs again only if the composable leaves and re-enters composition.
    LaunchedEffect(Unit) { viewModel.confirm() }

    val onConfirmClick: () -> Unit =
        remember(viewModel) {
            viewModel::onConfirm
        }

    ConfirmContent(
        state = state,
        onConfirmClick = onConfirmClick,
    )
}

@Composable
fun ConfirmContent(
    state: SuccessState,
    onConfirmClick: () -> Unit,
) {
    // All text shown here comes from state. The button calls onConfirm, which is a separate call
    // from the confirm() started on entry.
    showStateMessage(state.title, state.description, state.primaryButtonTitle, onConfirmClick)
}

fun loadVectorDrawable(
    resources: Resources,
    drawableId: Int,
    tint: Color,
    width: Int,
    height: Int,
): VectorDrawableCompat {
    // The !! throws a NullPointerException if create returns null, for example when the id does
    // not refer to a vector drawable.
    val drawable = VectorDrawableCompat.create(resources, drawableId, null)!!
    // The bounds set the size the vector is drawn at, anchored at the canvas origin, so any
    // translate the caller applies before draw moves the whole image.
    drawable.setBounds(0, 0, width, height)
    drawable.setTint(tint.toArgb())
    return drawable
}

@Composable
fun createIconBitmap(icon: Int): Bitmap {
    val laneButtonColor = SemanticColorDefaults.style.current.primary
    val stallButtonColor = SemanticColorDefaults.style.current.onSurface
    val density = LocalDensity.current
    // The dp sizes are converted to whole pixels using the current density, so the bitmap's size
    // depends on the device density.
    val width = with(density) { 32.dp.roundToPx() }
    val height = with(density) { 40.dp.roundToPx() }
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val customCanvas = Canvas(bitmap)

    val box = loadVectorDrawable(LocalContext.current.resources, Res.drawable.ms_goalcalendar, laneButtonColor, width, height)
    box.draw(customCanvas)

    val innerWidth = with(density) { 24.dp.roundToPx() }

    val drawable = loadVectorDrawable(LocalContext.current.resources, icon, stallButtonColor, innerWidth, innerWidth)
    // At density 2, width is 64px and innerWidth is 48px, so leftDx is 8. The same value is
    // applied to both axes, so in the 80px-tall bitmap the icon sits 8px from the top and leaves
    // 24px below it.
    val leftDx = (width.toFloat() - innerWidth.toFloat()) / 2f
    customCanvas.translate(leftDx, leftDx)
    drawable.draw(customCanvas)
    return bitmap
}

/**
 * Uses the same two-layer drawing as createIconBitmap but at 28x36dp with overridable colours. The
 * default colours are read from the theme at the call site.
 */
@Composable
fun createCompactIconBitmap(
    icon: Int,
    backgroundColor: Color = SemanticColorDefaults.style.current.tertiary,
    iconColor: Color = SemanticColorDefaults.style.current.onSurface,
): Bitmap {
    val density = LocalDensity.current
    val width = with(density) { 28.dp.roundToPx() }
    val height = with(density) { 36.dp.roundToPx() }
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val customCanvas = Canvas(bitmap)

    // Draw background
    val background =
        loadVectorDrawable(
            LocalContext.current.resources,
            Res.drawable.ms_goalcalendar,
            backgroundColor,
            width,
            height,
        )

    background.draw(customCanvas)

    // Draw icon
    val innerWidth = with(density) { 24.dp.roundToPx() }

    val iconDrawable =
        loadVectorDrawable(
            LocalContext.current.resources,
            icon,
            iconColor,
            innerWidth,
            innerWidth,
        )
    // At density 3, width is 84px and innerWidth is 72px, so offset is 6 on both axes, leaving
    // 30px below the icon in the 108px-tall bitmap.
    val offset = (width.toFloat() - innerWidth.toFloat()) / 2f
    customCanvas.translate(offset, offset)
    iconDrawable.draw(customCanvas)
    return bitmap
}

/**
 * The when has no else branch, so any new ButtonState case must get a branch here before this code
 * compiles.
 */
@Composable
fun ButtonState.colorForState(): Color =
    when (this) {
        ButtonState.DEFAULT -> SemanticColorDefaults.style.current.primary
        ButtonState.INFO -> SemanticColorDefaults.style.current.tertiary
    }

/**
 * Each call builds a new Paint for solid, anti-aliased fills in the given colour.
 */
fun createFillPaint(color: Color): Paint =
    Paint().apply {
        style = Paint.Style.FILL
        this.color = color.toArgb()
        isAntiAlias = true
    }
