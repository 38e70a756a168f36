/*
 * Lays out one list entry from a WidgetState as either a column or a row. Both layouts draw
 * through two StatusWidgetContent helpers: paddedLabel shows the image held in the shared selected
 * state, and infoRow shows the item's text fields and two flags. The column stacks the image label
 * above the info row. The row puts the info row first, then the label with the item's address
 * beside it.
 */
package app.widget

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.RowScope
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.layout.wrapContentHeight
import app.linking.WidgetState

internal class InfoListItemContent(
    private val item: WidgetState,
    private val styles: StatusWidgetContent,
    private val selected: MutableState<*>
) {

    @Composable
    fun columnContent(scope: ColumnScope) {
        var mod = GlanceModifier.fillMaxWidth()
        // Unchecked cast: selected must hold an ImageBitmap or null, otherwise composition throws
        // ClassCastException.
        val image = (selected.value as ImageBitmap?)
        styles.paddedLabel(mod, image, null, 4f, 8f)

        mod = GlanceModifier.wrapContentHeight().fillMaxWidth()
        val title = item.title
        val subtitle = item.text
        val details = item.footer
        val note = item.timestamp
        val highlighted = item.isCharging
        styles.infoRow(mod, title, subtitle, details, note, highlighted, item.isDoorLocked)
    }

    @Composable
    fun rowContent(scope: RowScope) {
        // Both row children use defaultWeight, so they split the row's width equally.
        var mod = with(scope) { GlanceModifier.defaultWeight().fillMaxHeight() }
        val title = item.title
        val subtitle = item.text
        val details = item.footer
        val note = item.timestamp
        val highlighted = item.isCharging
        styles.infoRow(mod.padding(end = 8.dp), title, subtitle, details, note, highlighted, item.isDoorLocked)
        mod = with(scope) { GlanceModifier.defaultWeight() }.fillMaxHeight()
        val state = selected
        val image = (state.value as ImageBitmap?)
        styles.paddedLabel(mod, image, item.address, 0f, 0f)
    }
}
