package app.widget

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import app.screens2.NavigationMappers
import app.screens2.MapDescriptors
import app.screens2.FlashUtils

/**
 * Draws a full-width overlay built from tint, padding and spacing, with an optional one-line title
 * below it.
 */
internal class TitledSectionContent(
    private val title: String?,
    private val styles: StatusWidgetContent,
    private val tint: ImageBitmap?,
    private val padding: Float,
    private val spacing: Float
) {

    @Composable
    operator fun invoke(scope: ColumnScope) {
        val mod = with(scope) { Modifier.fillWidth().align(O2.d_2.a) }

        val placement = J2.c_2.d
        val content = ParkingManeuver(tint, padding, spacing, styles)
        MapDescriptors.MapOverlay(mod, placement, content)

        // When title is null, only the overlay is drawn.
        title?.let {
            val style = styles.tertiaryGauge
            val titleModifier = NavigationMappers.withPadding(
                Modifier.wrapWidth().wrapHeight(),
                start = 4f
            )
            // The title is kept to a single line so the section height stays fixed.
            val lines = 1
            FlashUtils.SettingItem(title, titleModifier, style, lines)
        }
    }
}
