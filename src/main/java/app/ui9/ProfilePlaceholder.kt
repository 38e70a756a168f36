package app.ui9

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.battery.MediumSize
import app.theme2.LocalAppColors
import app.theme2.LocalDimensions

/**
 * The profile header's stand-in where no user can be shown (previews and the accessibility check): the
 * picture's circle and a bar in the name's place, in the placeholder colour.
 */
@Composable
fun Placeholder(modifier: Modifier) {
    val color = LocalAppColors.current.surfaceVariant
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Placeholder(Modifier.size(MediumSize.instance.dimension.dp).clip(CircleShape), color)
        Spacer(Modifier.width(LocalDimensions.current.padding))
        Placeholder(Modifier.width(160.dp).height(24.dp).clip(RoundedCornerShape(4.dp)), color)
    }
}
