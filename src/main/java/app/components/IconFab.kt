package app.components

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.screens2.FabIconButton

/** A floating action button showing the drawable [iconRes], calling [onClick]. */
@Composable
fun IconFab(onClick: () -> Unit, @DrawableRes iconRes: Int, modifier: Modifier = Modifier) {
    FabIconButton(drawable = iconRes, onClick = onClick, modifier = modifier)
}
