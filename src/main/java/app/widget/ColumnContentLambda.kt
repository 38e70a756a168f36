/*
 * Lays out three full-width rows in a Glance column. Each row is filled by DetailRowContent, built
 * from the shared StatusWidgetContent with one of the header, status or footer values and a
 * trailing int of 0, 2 or 1. The first two rows wrap their content height and centre it
 * vertically. The last row fills the remaining height with default alignment.
 */
package app.widget

import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.wrapContentHeight

internal class ColumnContentLambda(
    private val content: StatusWidgetContent,
    private val headerText: String,
    private val headerState: Boolean?,
    private val statusText: String,
    private val showStatus: Boolean,
    private val footerText: String,
    private val footerSubtext: String,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        val modifier = GlanceModifier
        Row(
            modifier = modifier.wrapContentHeight().fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The ColumnScope argument is not used; each row hands its own RowScope to
            // DetailRowContent.
            DetailRowContent(content, headerText, headerState, 0)(this)
        }
        Row(
            modifier = modifier.wrapContentHeight().fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            DetailRowContent(content, statusText, showStatus, 2)(this)
        }
        Row(
            modifier = modifier.fillMaxHeight().fillMaxWidth(),
        ) {
            DetailRowContent(content, footerText, footerSubtext, 1)(this)
        }
    }
}
