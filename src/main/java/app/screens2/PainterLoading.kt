package app.screens2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

/** The painter of the drawable resource with this id (the same as [loadPainter]). */
@Composable
fun Int.loadPainter(): Painter = painterResource(this)
