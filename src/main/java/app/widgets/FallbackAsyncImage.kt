/*
 * Shows an image from a list of candidate models and moves to the next candidate each time a load
 * fails. The position is kept in remembered state, so recompositions do not reset it.
 */
package app.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.AsyncImage
import coil.request.ImageRequest

/** Loads the first image (models.first); when it fails, the next of models.second, and so on. */
@Composable
fun FallbackAsyncImage(models: Pair<Any, List<Any>>, contentDescription: String?, modifier: Modifier, contentScale: ContentScale, crossfade: Boolean) {
    val all = remember(models) { listOf(models.first) + models.second }
    // Keyed on models, so a new pair starts again from the first candidate.
    var index by remember(models) { mutableIntStateOf(0) }
    val model = all[index]
    // An ImageRequest model is rebuilt so that the crossfade flag still applies. Any other model
    // becomes the data of a new request.
    val request = if (model is ImageRequest) model.newBuilder().crossfade(crossfade).build()
    else ImageRequest.Builder(LocalContext.current).data(model).crossfade(crossfade).build()
    // The guard stops at the last candidate, so index never passes lastIndex. Once every model has
    // failed, the last one stays requested.
    AsyncImage(request, contentDescription, modifier, onError = { if (index < all.lastIndex) index++ }, contentScale = contentScale)
}
