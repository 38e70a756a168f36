@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.actions

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import android.net.Uri

import androidx.compose.runtime.Composable
import androidx.compose.ui.composed
import coil.compose.AsyncImage
import views.InfoView

/**
 * Each instance is one of several composable bodies selected by kind; state and action carry that
 * body's captured values and their expected types change with kind.
 *
 * The kinds that callers build (PhotoSectionLambda.kt, left out of the build, holds every arm of the merged class):
 * 0 OnboardingPhotoUi's pager photo, 2 the charge point's info screen of the KOLA overview route. Any other kind
 * throws [IllegalStateException].
 */
class PhotoSectionLambda(
    val kind: Int,
    val state: Any?,
    val action: Any?
) : (Any?, Any?, Any?, Any?) -> Any? {
    /**
     * Arguments arrive untyped in the order (scope, page or index or entry, composer, changed
     * flags); each branch casts only the ones it reads.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?): Any? {
        when (kind) {
            0 -> {
                // Page index supplied by the pager; it must be within state's bounds or the list
                // lookup throws.
                val page = (second as Number).toInt()
                val composer = third as Composer
                val displayUri = (state as List<*>)[page] as Uri
                val contentScale: ContentScale = ContentScale.Crop
                val imageModifier = Modifier.fillMaxWidth(1.0f).height(
                    OnboardingPhotoUi.CardWidth.dp
                )
                // action is the shared loaded flag kept by PhotoList; the fade overlay reads its
                // current value on each composition.
                val loaded = (action as MutableState<Boolean>).value as Boolean
                val overlay = FadeModifier(0, loaded)
                @Suppress("UNCHECKED_CAST")
                val loadedState = action as MutableState<Boolean>
                @Suppress("UNCHECKED_CAST")
                val fade = overlay as @Composable Modifier.() -> Modifier
                // The pager's photo (coil), faded while it loads; once loaded the shared flag turns the fade off.
                val body: @Composable () -> Unit = {
                    AsyncImage(
                        model = displayUri,
                        contentDescription = null,
                        // The fade is a composed modifier (the merged class's H6.c(modifier, NoInspectorInfo, factory) is
                        // Compose's Modifier.composed with no inspector info).
                        modifier = imageModifier.composed(factory = fade),
                        contentScale = contentScale,
                        onSuccess = { loadedState.value = true },
                    )
                }
                @Suppress("UNCHECKED_CAST")
                (body as (Composer, Int) -> Unit).invoke(composer, (fourth as Number).toInt())
                return Unit
            }
            2 -> {
                val composer = third as Composer
                @Suppress("UNCHECKED_CAST")
                val onEdit = action as () -> Unit
                val body: @Composable () -> Unit = { InfoView.infoScreen(state as String, onEdit) }
                @Suppress("UNCHECKED_CAST")
                (body as (Composer, Int) -> Unit).invoke(composer, 0)
                return Unit
            }
            else -> throw IllegalStateException("PhotoSectionLambda kind $kind is built by no caller")
        }
    }
}
