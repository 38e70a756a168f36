package app.ui10

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.MenuDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupPositionProvider
import app.error2.ExtendedErrorConfig
import app.theme2.LocalSemanticColors

/** An offset of two Dp values packed into one Long (x in the high half), as ExpandingPanel takes it. */
fun packDpSize(x: Dp, y: Dp): Long = app.ui9.packDpSize(x.value, y.value)

/** The rows of an expanding panel (FormSection): material's menu item padding. */
object FormSectionDefaults {
    val padding: PaddingValues get() = MenuDefaults.DropdownMenuItemContentPadding
}

/** A clickable row of an expanding panel: material's menu item, as wide as the panel when [maxWidth]. */
@Composable
fun FormSectionContent(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    maxWidth: Boolean = true,
    paddingValues: PaddingValues = FormSectionDefaults.padding,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    enabled: Boolean = true,
    content: @Composable () -> Unit,
) {
    DropdownMenuItem(
        onClick = onClick,
        modifier = if (maxWidth) modifier.fillMaxWidth() else modifier,
        enabled = enabled,
        contentPadding = paddingValues,
        interactionSource = interactionSource,
    ) {
        content()
    }
}

/**
 * Places an expanding panel at its anchor, moved by [boxSize] (a packed offset in Dp, x in the
 * high half; mirrored right to left): below the anchor, starting at its start edge, or above it
 * and ending at its end edge when there is no room, else kept inside the window. Once the panel
 * is placed its background colour ([color], the theme's surface) is handed to [onApplyColor], so
 * that the panel stays transparent until it stands where it belongs.
 */
@Composable
fun rememberPanelPositionProvider(
    boxSize: Long,
    density: Density,
    onApplyColor: (Color) -> Unit,
    color: Color = LocalSemanticColors.current.surface,
): PopupPositionProvider {
    val onPlaced by rememberUpdatedState(onApplyColor)
    return remember(boxSize, density, color) {
        PanelPositionProvider(boxSize, density, color) { onPlaced(it) }
    }
}

private class PanelPositionProvider(
    private val offset: Long,
    private val density: Density,
    private val color: Color,
    private val onPlaced: (Color) -> Unit,
) : PopupPositionProvider {

    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset {
        val margin = with(density) { 48.dp.roundToPx() }
        val offsetX = with(density) { Float.fromBits((offset shr 32).toInt()).dp.roundToPx() }
        val offsetY = with(density) { Float.fromBits(offset.toInt()).dp.roundToPx() }

        val startX = anchorBounds.left + offsetX
        val endX = anchorBounds.right - offsetX - popupContentSize.width
        val candidatesX = if (layoutDirection == LayoutDirection.Ltr) listOf(startX, endX) else listOf(endX, startX)
        val x = candidatesX.firstOrNull { it >= 0 && it + popupContentSize.width <= windowSize.width }
            ?: candidatesX.first().coerceIn(0, maxOf(0, windowSize.width - popupContentSize.width))

        val belowY = anchorBounds.bottom + offsetY
        val aboveY = anchorBounds.top - offsetY - popupContentSize.height
        val y = listOf(belowY, aboveY).firstOrNull { it >= margin && it + popupContentSize.height <= windowSize.height - margin }
            ?: belowY.coerceIn(0, maxOf(0, windowSize.height - popupContentSize.height))

        onPlaced(color)
        return IntOffset(x, y)
    }
}

/**
 * The error screen under the names of an error's own fields (ErrorInfo: stack id, date and time,
 * the custom button titles); a missing text shows as empty and the extended information below the
 * description.
 */
@Composable
fun ErrorScreen(
    title: String?,
    description: String?,
    stackId: String?,
    appVersion: String?,
    dateTime: String?,
    primaryButtonTitle: String?,
    onPrimaryButtonClick: () -> Unit,
    secondaryButtonTitle: String,
    traceId: String?,
    onSecondaryButtonClick: () -> Unit,
    showExtendedInfo: @Composable () -> Unit,
) = ErrorScreen(
    title = title.orEmpty(),
    description = description.orEmpty(),
    codeNumber = stackId.orEmpty(),
    appVersion = appVersion.orEmpty(),
    timestamp = dateTime.orEmpty(),
    primaryButtonTitle = primaryButtonTitle.orEmpty(),
    onPrimaryClick = onPrimaryButtonClick,
    subtitle = secondaryButtonTitle,
    traceId = traceId,
    onAction = onSecondaryButtonClick,
    footer = showExtendedInfo,
)

/** An error's extended information: its paragraphs in order, each after its prefix (a bullet, a number) if it has one. */
@Composable
fun renderExtendedErrorConfig(config: ExtendedErrorConfig?) {
    if (config == null) return
    Column {
        config.paragraphs.forEach { paragraph ->
            Row {
                paragraph.prefix?.let { Text(it.text + " ") }
                Text(paragraph.text)
            }
        }
    }
}
