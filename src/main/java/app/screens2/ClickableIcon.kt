package app.screens2

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

/** A drawable ([iconRes]) that calls [onClick] when tapped (the video overlay's centre play button). */
@Composable
fun ClickableIcon(
    iconRes: Int,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    onClick: () -> Unit,
) {
    Image(
        painter = painterResource(iconRes),
        contentDescription = contentDescription,
        modifier = modifier.clickable(onClick = onClick),
    )
}
