package app.common

import androidx.compose.ui.Modifier
import app.ui9.resourceTag

/** Tags the element with the resource [resId] (the drawable of the element, e.g. the call button's icon), as resourceTag does. */
fun Modifier.drawableTag(resId: Int): Modifier = resourceTag(resId)
