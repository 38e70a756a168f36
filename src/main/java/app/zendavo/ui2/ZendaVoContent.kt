/*
 * Composes one fixed charging card row from theme colours, typography and localized strings, and
 * takes no parameters or state. An outer Row holds a leading icon and a column. The column's inner
 * Row pushes a two-line text block and a tinted icon to opposite ends. A footnote text sits 8 dp
 * below them.
 */
package app.zendavo.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import app.ui10.PainterImage
import app.screens2.StyledText
import components.drawablePainter
import resources.localizedString
import theme.LocalAppColors
import theme.LocalAppTypography
import androidx.compose.foundation.layout.Spacer
import app.R

/**
 * Charging card row: icon, title and subtitle with a tinted trailing icon, and a hint text below.
 */
object ZendaVoContent {
    @Composable
    operator fun invoke() {
        // Padding is applied after fillMaxWidth, so the content width is the available width minus
        // 32 dp, 16 dp on each side.
        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 20.dp)) {
            PainterImage(drawablePainter(R.drawable.ic_zendavo_card), contentDescription = null)
            Spacer(Modifier.width(8.dp))
            // This column takes the width that is left after the icon and the 8 dp spacer.
            Column(modifier = Modifier.fillMaxWidth()) {
                // SpaceBetween places the text column at the start and the icon at the end, and
                // CenterVertically centres the icon against both text lines.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column {
                        // copy keeps the body style's font settings and replaces only its colour
                        // with the theme's primary text colour.
                        StyledText(
                            text  = localizedString(2131888165),
                            style = LocalAppTypography.current.body.copy(color = LocalAppColors.current.textPrimary)
                        )
                        StyledText(
                            text  = localizedString(2131888164),
                            style = LocalAppTypography.current.caption.copy(color = LocalAppColors.current.textSecondary)
                        )
                    }
                    Spacer(Modifier.width(8.dp))
                    // The tint draws this icon in textPrimary, the same colour as the title.
                    PainterImage(
                        drawablePainter(2131231464),
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(LocalAppColors.current.textPrimary)
                    )
                }
                Spacer(Modifier.height(8.dp))
                // The footnote style is used as it is, without the colour override applied to the
                // two texts above.
                StyledText(
                    text  = localizedString(2131888163),
                    style = LocalAppTypography.current.footnote
                )
            }
        }
    }
}
