package app.ui9

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A vertical gradient from [topColor] to [bottomColor] over the top [height] dp of the content, drawn over it (the
 * map under a transparent toolbar: the toolbar's text stays readable over the map).
 */
fun Modifier.gradientBackground(topColor: Color, bottomColor: Color, height: Float): Modifier = drawWithContent {
    drawContent()
    val heightPx = height.dp.toPx()
    drawRect(
        brush = Brush.verticalGradient(listOf(topColor, bottomColor), startY = 0f, endY = heightPx),
        size = Size(size.width, heightPx),
    )
}
