package app.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource

// Parts of the climate control screens (app.ui10.ClimateScreensKt).

/** The drawable [id] as a button: a tap calls [onClick]. */
@Composable
fun IconAction(id: Int, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Image(
        painter = painterResource(id),
        contentDescription = null,
        modifier = modifier.clickable(onClick = onClick),
    )
}

/** Clips the content (and what follows, such as the click area) to [shape]. */
fun Modifier.clipShape(shape: Shape): Modifier = clip(shape)
