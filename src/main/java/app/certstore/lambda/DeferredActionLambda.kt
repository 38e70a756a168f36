/*
 * Runs one of two zero-argument actions chosen by `kind`: forwarding stored values to an overlay's
 * parameter update, or handling a pointer event for a bottom sheet. In the sheet branch, when the
 * popup is enabled, a pointer that falls inside the content anchor's bounds is ignored. Otherwise
 * a coroutine built from the sheet state is launched in the given scope.
 */
package app.certstore.lambda

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.LayoutDirection
import app.sheet.BottomSheetState
import app.sheet.ZendaVoLayoutParams
import app.sheet.PopupSizing
import app.sheet.SheetSettleCoroutine2
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DeferredActionLambda(
    val owner: Any?,
    val item: Any?,
    val binding: Any?,
    val scope: Any?,
    val pointerState: Any?,
    val kind: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Kind 0 only updates parameters and does not attach the view.
                val action = item as kotlin.Function0<kotlin.Unit>
                (owner as ActiveRewardMapper).updateParameters(
                    action,
                    binding as OverlayParams,
                    scope as String,
                    pointerState as LayoutDirection
                )
                return Unit
            }
            else -> {
                // Only react while enabled
                if ((owner as PopupSizing).enabled) {
                    val sheetState = item as BottomSheetState
                    // Touches inside the bounds of the sheet content are ignored
                    if (sheetState.position < 1000f) {
                        val offset = (pointerState as MutableState<Offset>).value
                        val anchor = binding as ZendaVoLayoutParams
                        val contentAnchorLayoutCoordinates = anchor.contentView
                        if (contentAnchorLayoutCoordinates == null) {
                            // Without content coordinates, only the vertical position counts, and
                            // a pointer at or below the anchor height is ignored.
                            if (offset.y >= anchor.height) return Unit
                        } else {
                            val anchorPos = contentAnchorLayoutCoordinates.localToWindow(Offset.Zero)
                            val diffX = anchorPos.x
                            val diffY = anchorPos.y
                            val eventX = offset.x
                            val eventY = offset.y
                            // The content rectangle is shifted by the anchor width and height plus
                            // its window position, and edge points count as inside.
                            if (
                                eventX >= anchor.width + diffX
                                && eventX <= anchor.width + diffX + contentAnchorLayoutCoordinates.size.width
                                && eventY >= anchor.height + diffY
                                && eventY <= anchor.height + diffY + contentAnchorLayoutCoordinates.size.height
                            ) return Unit
                        }
                    }

                    (scope as CoroutineScope).launch(
                        block = SheetSettleCoroutine2(sheetState),
                    )
                }
                return Unit
            }
        }
    }
}
