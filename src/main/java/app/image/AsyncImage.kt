package app.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

/** How [AsyncImage] scales a downloaded image into its bounds and fades it in. */
data class ImageOptions(
    val contentScale: ContentScale = ContentScale.Fit,
    val transition: ImageTransition = PrimaryImageTransition(),
)

/** Downloads [model]'s image (with the headers it carries) and draws it as [options] say. */
@Composable
fun AsyncImage(
    model: NetworkImageRequest,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    options: ImageOptions = ImageOptions(),
) {
    networkImage(modifier, model, contentDescription, options.contentScale, options.transition)
}
