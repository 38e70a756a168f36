/*
 * Fills a Glance row with the widget body for one of four fixed sizes. Each layout gets a
 * full-size modifier padded on the start side by half of StatusWidgetContent.spacing.
 */
package app.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.RowScope
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import app.linking.WidgetState
import coil.ImageLoader

internal class RowContentLambda(
    private val size: DpSize,
    private val content: StatusWidgetContent,
    private val state: WidgetState,
    private val imageLoader: ImageLoader,
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // Sizes are compared for exact equality below, so any DpSize other than the four constants
        // leaves the row empty. Every layout except the compact one also receives the image
        // loader.
        val innerRowSpacing = GlanceModifier.fillMaxSize().padding(start = (StatusWidgetContent.spacing / 2).dp)
        // Picks the layout that matches the current widget size
        if (size == StatusWidgetContent.sizeSmall) {
            content.CompactContent(innerRowSpacing, state)
        } else if (size == StatusWidgetContent.sizeMedium) {
            content.MediumContent(innerRowSpacing, state, imageLoader)
        } else if (size == StatusWidgetContent.sizeWide) {
            content.WideContent(innerRowSpacing, state, imageLoader)
        } else if (size == StatusWidgetContent.sizeLarge) {
            content.LargeContent(innerRowSpacing, state, imageLoader)
        } else {
        }
    }
}
