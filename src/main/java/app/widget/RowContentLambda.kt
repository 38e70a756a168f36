package app.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize
import androidx.glance.GlanceModifier
import androidx.glance.layout.RowScope
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import app.linking.WidgetState
import coil.ImageLoader

internal class RowContentLambda(
    private val size: DpSize,
    private val content: WidgetContent,
    private val state: WidgetState,
    private val imageLoader: ImageLoader,
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // Half the content padding on the start side only, for every size.
        val innerRowSpacing = GlanceModifier.fillMaxSize().padding(start = WidgetContent.contentPadding / 2)
        // Picks the layout that matches the current widget size
        if (size == WidgetContent.compactSize) {
            // The compact layout takes no image loader, unlike the other three.
            content.CompactContent(innerRowSpacing, state)
        } else if (size == WidgetContent.mediumSize) {
            content.MediumContent(innerRowSpacing, state, imageLoader)
        } else if (size == WidgetContent.wideSize) {
            content.WideContent(innerRowSpacing, state, imageLoader)
        } else if (size == WidgetContent.largeSize) {
            content.LargeContent(innerRowSpacing, state, imageLoader)
        } else {
        }
    }
}
