/*
 * Draws a logo fetched from a plain address through Coil, passing its alignment, scaling and
 * colour filter straight through; unlike networkImage, it adds no request headers and sets no
 * crossfade.
 */
package app.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/** A logo downloaded from [url] (a payment option's), placed by [alignment] and [contentScale]. */
@Composable
fun logoImage(
    modifier: Modifier,
    url: String,
    alignment: Alignment,
    contentScale: ContentScale,
    contentDescription: String?,
    colorFilter: ColorFilter?,
) {
    // This is Coil's AsyncImage, not this package's: the explicit import outranks same-package
    // names, and a String model would not fit the NetworkImageRequest overload anyway.
    AsyncImage(
        model = url,
        contentDescription = contentDescription,
        modifier = modifier,
        alignment = alignment,
        contentScale = contentScale,
        colorFilter = colorFilter,
    )
}
