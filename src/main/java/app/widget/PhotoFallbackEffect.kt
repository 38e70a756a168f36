/*
 * Runs one Coil image request inside a coroutine and routes the result. A failure is handed to
 * StateUpdater.runInScope wrapped in KeyStatus with code 2. A success is converted to an
 * ImageBitmap and written into the shared target state, which recomposes anything that reads it.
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

internal class PhotoFallbackEffect(
    private val loader: ImageLoader,
    private val request: ImageRequest,
    private val target: MutableState<Any?>
) {
    private lateinit var scope: CoroutineScope

    suspend operator fun invoke(scope: CoroutineScope) {
        // Stored first because the error branch reads this lateinit field, which would throw if it
        // were read unassigned.
        this.scope = scope

        val outcome = loader.execute(request)
        when (outcome) {
            is ErrorResult ->
                StateUpdater.runInScope(
                    this.scope,
                    KeyStatus(outcome, 2)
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
