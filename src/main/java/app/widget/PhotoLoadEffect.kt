/*
 * Executes one Coil request in a suspending call and delivers the outcome. An ErrorResult goes to
 * StateUpdater.runInScope inside a KeyStatus with code 0. A SuccessResult's drawable becomes an
 * ImageBitmap stored in target. Apart from that code, it matches PhotoFallbackEffect and
 * PhotoRetryEffect.
 */
package app.widget

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.asImageBitmap
import app.ui10.drawableToBitmapIntrinsic
import app.ui9.StateUpdater
import coil.ImageLoader
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import kotlinx.coroutines.CoroutineScope

internal class PhotoLoadEffect(
    private val loader: ImageLoader,
    private val request: ImageRequest,
    private val target: MutableState<Any?>
) {
    private lateinit var scope: CoroutineScope

    suspend operator fun invoke(scope: CoroutineScope) {
        this.scope = scope

        val outcome = loader.execute(request)
        when (outcome) {
            is ErrorResult ->
                StateUpdater.runInScope(
                    this.scope,
                    KeyStatus(outcome, 0)
                )

            is SuccessResult -> {
                val bitmap = drawableToBitmapIntrinsic(
                    drawable = outcome.drawable
                )
                val bitmapPainter = bitmap.asImageBitmap()
                // Writing the MutableState is what notifies the composables that read it.
                target.value = bitmapPainter
            }
        }
    }
}
