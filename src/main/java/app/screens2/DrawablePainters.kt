package app.screens2

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

/** The painter of a drawable resource given by its id (vector or bitmap), as Compose's resources load it. */
@Composable
fun drawablePainter(@DrawableRes id: Int): Painter = painterResource(id)
