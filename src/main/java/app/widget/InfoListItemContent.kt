package app.widget

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import app.linking.WidgetState
import app.screens2.NavigationMappers

/**
 * Lays out one list item either vertically or horizontally; selected must hold an ImageBitmap or
 * null, because both layouts cast its value to that type.
 */
internal class InfoListItemContent(
    private val item: WidgetState,
    private val styles: StatusWidgetContent,
    private val selected: MutableState<*>
) {

    @Composable
    fun columnContent(scope: ColumnScope) {
        var mod = with(scope) { Modifier.align(O2.d_2.a) }.fillWidth()
        // A non-null value of any other type throws ClassCastException here during composition.
        val image = (selected.value as ImageBitmap?)
        // The vertical layout shows the image above the text with no caption, using padding values
        // 4f and 8f.
        styles.paddedLabel(mod, image, null, 4f, 8f)

        mod = Modifier.wrapHeight().fillWidth()
        val title = item.title
        val subtitle = item.subtitle
        val details = item.details
        val note = item.note
        val highlighted = item.highlighted
        styles.infoRow(mod, title, subtitle, details, note, highlighted, item.checked)
    }

    @Composable
    fun rowContent(scope: RowScope) {
        var mod = scope.a(Modifier.fillHeight())
        val title = item.title
        val subtitle = item.subtitle
        val details = item.details
        val note = item.note
        val highlighted = item.highlighted
        // An end padding of 8 separates the text block from the image that follows it in the row.
        styles.infoRow(NavigationMappers.withPadding(mod, end = 8f), title, subtitle, details, note, highlighted, item.checked)
        mod = scope.a(Modifier).fillHeight()
        val state = selected
        val image = (state.value as ImageBitmap?)
        // The horizontal layout puts the image after the text, adds the item's caption, and uses
        // zero padding.
        styles.paddedLabel(mod, image, item.caption, 0f, 0f)
    }
}
