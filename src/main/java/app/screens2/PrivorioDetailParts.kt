package app.screens2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import app.charging7.PrivoRioDetailUIState
import app.compose3.StateComposables
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography
import coil.compose.AsyncImage
import ui.loadingcontent.UiStateType

/** The session id, empty when the session has none. */
val PrivoRioDetailUIState.sessionId: String get() = sessionID ?: ""

/** Whether the charging session's heading is shown. */
val PrivoRioDetailUIState.isChargingSessionVisible: Boolean get() = isChargingSessionLabelVisible

/** Whether the info button is shown. */
val PrivoRioDetailUIState.isInfoIconVisible: Boolean get() = isInfoButtonVisible

/** The info dialog's title (the charging point's info title). */
val PrivoRioDetailUIState.infoDialogTitle: String get() = privoRioInfoTitle ?: ""

/** The info dialog's text (the charging point's info description). */
val PrivoRioDetailUIState.infoDialogText: String get() = privoRioInfoDescription ?: ""

/**
 * Draws [uiState]: [loading] while it loads, [empty] with no content, [error] for a failure, else
 * [content] with the loaded value.
 */
@Composable
fun <T> UiStateContent(
    uiState: UiState,
    loading: @Composable () -> Unit,
    empty: @Composable () -> Unit,
    content: @Composable (T) -> Unit,
    error: @Composable () -> Unit,
) {
    when (uiState.state()) {
        UiStateType.Loading -> loading()
        UiStateType.Empty -> empty()
        UiStateType.Error -> error()
        @Suppress("UNCHECKED_CAST")
        UiStateType.Content -> content(uiState.value as T)
    }
}

/** The load's error with a retry button ([onRetry]). */
@Composable
fun ErrorContent(onRetry: () -> Unit) {
    ui.loadingcontent.ErrorContent(onRetryClick = onRetry)
}

/**
 * The charging point's pictures in a row (each a coil image request or address from [slotsList]),
 * with a thin outline around each when [showBorders] is set.
 */
@Composable
fun ImageGrid(modifier: Modifier, testTag: String, slotsList: List<*>, showBorders: Boolean) {
    Row(modifier = Modifier.testTag(testTag), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        slotsList.forEach { request ->
            val outlined = if (showBorders) modifier.border(1.dp, LocalSemanticColors.current.outline) else modifier
            AsyncImage(model = request, contentDescription = null, modifier = outlined, contentScale = ContentScale.Fit)
        }
    }
}

/**
 * The charging point's status line: a dot (error colour when the point is out of order, secondary
 * when charging is paused, else primary) and the [status] text.
 */
@Composable
fun PrivorioStatus(
    isChargingPaused: Boolean,
    isNonOperational: Boolean,
    status: String,
    statusIconTag: String,
    statusTag: String,
) {
    val colors = LocalSemanticColors.current
    val dotColor = when {
        isNonOperational -> colors.error
        isChargingPaused -> colors.secondary
        else -> colors.primary
    }
    Row(verticalAlignment = Alignment.CenterVertically) {
        Box(Modifier.size(12.dp).clip(CircleShape).background(dotColor).testTag(statusIconTag))
        Spacer(Modifier.width(8.dp))
        StyledText(
            text = status,
            modifier = Modifier.testTag(statusTag),
            style = LocalTypography.current.titleMedium,
            color = colors.tertiary,
        )
    }
}

/** The stop-charging button (or, while the point is ready, the start button); a click calls [onClick]. */
@Composable
fun StopChargingOrBookNewChargeStation(showStopChargingLabel: Boolean, onClick: () -> Unit) {
    PrimaryButton(
        text = stringResource(
            if (showStopChargingLabel) R.string.privorio_detail_stop_charging else R.string.privorio_detail_book_new_charge_station
        ),
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().testTag("privorio_detail_charging_button"),
    )
}

/** [color] while the content is shown ([enabled]), else the surface colour ([ThemeUtils.resolveColor]). */
@Composable
fun contentColor(color: Color, enabled: Boolean): Color = ThemeUtils.resolveColor(color, enabled)

/** Whether the compact layout is on ([StateComposables.isEnabled]: the provided flag). */
@Composable
fun isEnabled(): Boolean = StateComposables.isEnabled(currentComposer)

/** The charged energy and the charging time side by side, each shown only when available. */
@Composable
fun AmountAndTime(
    amountCharged: String?,
    chargingTime: String?,
    amountTestTag: String,
    timeTestTag: String,
    isAmountVisible: Boolean,
    isTimeVisible: Boolean,
) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
        if (isAmountVisible) {
            LabelledValue(stringResource(R.string.privorio_detail_amount_charged), amountCharged, amountTestTag)
        }
        if (isTimeVisible) {
            LabelledValue(stringResource(R.string.privorio_detail_charging_time), chargingTime, timeTestTag)
        }
    }
}

@Composable
private fun LabelledValue(label: String, value: String?, testTag: String) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        StyledText(text = label, modifier = Modifier.testTag(testTag), style = LocalTypography.current.bodyMedium)
        StyledText(text = value ?: "", style = LocalTypography.current.titleLarge)
    }
}

/** A text button with a leading icon ([iconRes]). */
@Composable
fun TextIconButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, iconRes: Int) {
    TextButton(onClick = onClick, modifier = modifier) {
        Icon(painter = painterResource(iconRes), contentDescription = null)
        Spacer(Modifier.width(8.dp))
        StyledText(text = text, style = LocalTypography.current.labelLarge)
    }
}

/** A detail row whose value may be missing (shown as the empty value). */
@JvmName("DetailRowOptional")
@Composable
fun DetailRow(label: String, labelTestTag: String, value: String?, valueTestTag: String, showDash: Boolean) {
    DetailRow(label, labelTestTag, value ?: "", valueTestTag, showDash)
}

/** [text] as styled text (remembered for the same text). */
@Composable
fun rememberFormattedText(text: String): AnnotatedString = remember(text) { AnnotatedString(text) }

/**
 * [onClick] guarded against double taps: a second click within half a second of the last one is
 * ignored.
 */
@Composable
fun rememberSingleClick(onClick: () -> Unit): () -> Unit {
    val current = rememberUpdatedState(onClick)
    return remember {
        var last = 0L;
        {
            val now = System.currentTimeMillis()
            if (now - last >= 500L) {
                last = now
                current.value()
            }
        }
    }
}

/** The filled button under the argument names the detail screens pass ([text] as its label). */
@Composable
fun Button(onClick: () -> Unit, modifier: Modifier = Modifier, text: String) {
    PrimaryButton(text = text, onClick = onClick, modifier = modifier)
}

/** Centred text in [style] ([textAlign] sets its alignment). */
@Composable
fun CenteredText(text: AnnotatedString, style: TextStyle, textAlign: TextAlign = TextAlign.Center) {
    androidx.compose.material3.Text(text = text, style = style, textAlign = textAlign)
}
