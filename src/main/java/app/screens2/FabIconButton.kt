package app.screens2

import androidx.annotation.DrawableRes
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.theme2.LocalSemanticColors

/** A floating action button showing the [drawable] icon (the speech search's microphone, say); a tap calls [onClick]. */
@Composable
fun FabIconButton(
    @DrawableRes drawable: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    FloatingActionButton(onClick = onClick, modifier = modifier) {
        Icon(
            painter = painterResource(drawable),
            contentDescription = null,
            tint = LocalSemanticColors.current.tertiary,
        )
    }
}
