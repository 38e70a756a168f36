/*
 * Restarts one of three scaffold content slot composables with the arguments captured at
 * construction. invoke picks the target by mode: 0 calls ContentSlot, 1 calls ContentSlotAlt, and
 * any other value calls ContentSlotCompat, each with the same slots, insets and fab position.
 */
package app.animation2

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class ContentSlotLambda(
    val fabPosition: Int,
    val topBar: @Composable () -> Unit,
    val content: Function3<*, *, *, *>,
    val snackbar: @Composable () -> Unit,
    val fab: @Composable () -> Unit,
    val insets: WindowInsets,
    val bottomBar: @Composable () -> Unit,
    val changed: Int,
    val mode: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    /**
     * The incoming flags argument is unused. The stored changed value is passed on with its lowest
     * bit set, which Compose reads as a forced call, so the target runs instead of skipping. For
     * example, changed 4 becomes 5.
     */
    override fun invoke(composer: Composer, flags: Int) {
        when (mode) {
            0 -> {
                val updatedChanged: Int = changed or 1
                ContentSlot(fabPosition, topBar, content, snackbar, fab, insets, bottomBar, composer, updatedChanged)
            }
            1 -> {
                val updatedChanged: Int = changed or 1
                ContentSlotAlt(fabPosition, topBar, content, snackbar, fab, insets, bottomBar, composer, updatedChanged)
            }
            else -> {
                val updatedChanged: Int = changed or 1
                ContentSlotCompat(fabPosition, topBar, content, snackbar, fab, insets, bottomBar, composer, updatedChanged)
            }
        }
    }
}
