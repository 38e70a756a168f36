package app.screens2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import app.design.NavigationTopBar
import app.textfield.BackItem

/** A screen's top bar: [title] and the back button, which calls [onBackClick]. */
@Composable
fun TopBar(title: String, onBackClick: () -> Unit) {
    NavigationTopBar(title, BackItem(onClick = onBackClick))
}

/** The text of the string resource [id]. */
@Composable
fun stringRes(id: Int): String = stringResource(id)

/** What an image shows until it loads (or when it has none): a plain area of [color]. */
fun placeholderPainter(color: Color): Painter = ColorPainter(color)
