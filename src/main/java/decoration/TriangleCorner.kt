package decoration

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Draws a right-angled triangle of [color] behind the content in the top-end corner, its legs [size]
 * long (assumption: top-end corner, 24 dp, as a card's accent mark).
 */
fun Modifier.triangleCorner(color: Color, size: Dp = 24.dp): Modifier = drawBehind {
    val leg = size.toPx()
    val path = Path().apply {
        moveTo(this@drawBehind.size.width - leg, 0f)
        lineTo(this@drawBehind.size.width, 0f)
        lineTo(this@drawBehind.size.width, leg)
        close()
    }
    drawPath(path, color)
}
