package app.screens2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.textfield.BadgeSize
import app.theme2.LocalTypography

/**
 * A short status label on a filled, rounded container (a booking's or licence's state). The small
 * size uses the small label style with tight padding.
 */
@Composable
fun StatusBadge(
    text: String,
    contentColor: Color,
    containerColor: Color,
    size: BadgeSize,
    modifier: Modifier = Modifier,
) {
    val style = when (size) {
        BadgeSize.Small -> LocalTypography.current.labelSmall
    }
    Text(
        text = text,
        color = contentColor,
        style = style,
        modifier = modifier
            .background(containerColor, RoundedCornerShape(4.dp))
            .padding(horizontal = 6.dp, vertical = 2.dp),
    )
}
