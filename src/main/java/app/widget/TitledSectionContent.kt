/*
 * Composes a titled block into a Glance column: a full-width Box that centres the optional tint
 * bitmap, followed by an optional single-line title. Nothing is drawn for a null tint or title,
 * but the Box is still emitted.
 */
package app.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.layout.wrapContentHeight
import androidx.glance.layout.wrapContentWidth
import androidx.glance.text.Text

internal class TitledSectionContent(
    private val title: String?,
    private val styles: StatusWidgetContent,
    private val tint: ImageBitmap?,
    private val padding: Float,
    private val spacing: Float
) {

    @Composable
    operator fun invoke(scope: ColumnScope) {
        val mod = GlanceModifier.fillMaxWidth()

        val placement = Alignment.Center
        // With padding 4f and spacing 8f, the image gets 4.dp on the left and right and 8.dp above
        // and below.
        Box(mod, placement) {
            // The tint image, padded horizontally and vertically.
            if (tint != null) Image(ImageProvider(tint.asAndroidBitmap()), null, GlanceModifier.padding(horizontal = padding.dp, vertical = spacing.dp))
        }

        title?.let {
            val style = styles.tertiaryGauge
            val titleModifier = GlanceModifier.wrapContentWidth().wrapContentHeight().padding(
                start = 4.dp
            )
            val lines = 1
            // Positional arguments: the text, the modifier, the tertiaryGauge style, then maxLines
            // of 1, so a long title never wraps to a second line.
            Text(title, titleModifier, style, lines)
        }
    }
}
