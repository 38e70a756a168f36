/*
 * Suspends on a single Coil ImageRequest, then takes one of two paths. It either passes the
 * ErrorResult to StateUpdater.runInScope as a KeyStatus with code 1, or turns the successful
 * drawable into an ImageBitmap and assigns it to target.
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

internal class PhotoRetryEffect(
    private val loader: ImageLoader,
    private val request: ImageRequest,
    private val target: MutableState<Any?>
) {
    private lateinit var scope: CoroutineScope

    suspend operator fun invoke(scope: CoroutineScope) {
        this.scope = scope

        // execute suspends until the request finishes; Coil's result is either an ErrorResult or a
        // SuccessResult, so the when below covers both cases.
        val outcome = loader.execute(request)
        when (outcome) {
            is ErrorResult ->
                StateUpdater.runInScope(
                    this.scope,
                    KeyStatus(outcome, 1)
                )

            is SuccessResult -> {
                val bitmap = drawableToBitmapIntrinsic(
                    drawable = outcome.drawable
                )
                val bitmapPainter = bitmap.asImageBitmap()
                target.value = bitmapPainter
            }
        }
    }
}
