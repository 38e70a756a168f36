/*
 * Draws a thin divider line and the entry button for remote trip statistics.
 * RemoteTripStatisticsEntry resolves a SettingsViewModel through Koin, ties it to the lifecycle,
 * and hands its open-detail action to RemoteTripStatisticsButton, which draws a clickable list
 * surface. In preview mode a static preview is drawn instead. HostedContent composes one item of a
 * ComposeElement inside a state holder's provided scope.
 */
@file:JvmName("TripStatisticsComposables2")
package app.ui9

import app.ui10.ActiveLifecycleEffect
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import basic.BasicBox
import app.textfield.ListItemSurface
import items.ComposeElement
import org.koin.androidx.compose.koinViewModel
import state.StateHolder
import statistics.ColorPresets
import theme.ContentScope
import theme.markdownTypography
import theme.paragraphStyle
import theme.surfaceVariant
import app.viewmodel6.SettingsViewModel
import app.viewmodel6.onOpenRemoteTripStatisticsDetail

/** Thin full-width rule, padded above and below by the paragraph font size. */
@Composable
fun ContentScope.SkeletonItem() {
    // The line is surfaceVariant at 20% alpha. The spacing converts the paragraph font size from
    // sp to dp through the current density, and checkNotNull throws if that size is null.
    val general = surfaceVariant().copy(alpha = 0.2f)
    val density = LocalDensity.current
    val fontSize = paragraphStyle(markdownTypography()).fontSize
    val spacing = with(density) { checkNotNull(fontSize).toDp() }
    BasicBox(
        Modifier
            .padding(top = spacing, bottom = spacing)
            .fillMaxWidth()
            .height(1.dp)
            .background(general, RectangleShape),
    )
}

@Composable
fun RemoteTripStatisticsEntry(modifier: Modifier) {
    // Returns before koinViewModel is reached, so a preview renders without resolving a view
    // model.
    if (isInPreview()) {
        RemoteTripStatisticsPreview()
        return
    }
    val viewModel = koinViewModel<SettingsViewModel>()
    ActiveLifecycleEffect(viewModel, true)
    val onOpen = viewModel::onOpenRemoteTripStatisticsDetail
    RemoteTripStatisticsButton(
        modifier = modifier,
        onClick = onOpen,
    )
}

@Composable
fun RemoteTripStatisticsButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    ListItemSurface(
        modifier = modifier,
        onClick = onClick,
        content = ColorPresets.defaultContent,
    )
}

@Composable
fun RemoteTripStatisticsPreview() {
    val content = ColorPresets.previewContent
    ContentSurface(
        function = content,
    )
}

/**
 * value must be a StateHolder or the cast throws. The item at index is composed inside whatever
 * that holder provides for extra.
 */
@Composable
fun HostedContent(scope: ComposeElement, value: Any, index: Int, extra: Any) {
    (value as StateHolder).Provide(extra) {
        scope.Item(index, extra)
    }
}
