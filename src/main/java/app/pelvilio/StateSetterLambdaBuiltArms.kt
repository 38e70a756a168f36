package app.pelvilio

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.findRootCoordinates
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import app.ui9.toPx
import app.battery.OverlayParams
import kotlin.jvm.functions.Function1
import rows.RowValue

/**
 * Writes p1, or a value derived from it, into state; setterId picks the branch. Each branch casts
 * p1 to one fixed type and throws ClassCastException on any other. Only the setters that callers
 * build (7, 10, 11 and 23) are held here; the state is written as the mutable state it is.
 */
class StateSetterLambda(val state: State<*>, val setterId: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any {
        @Suppress("UNCHECKED_CAST")
        val state = this.state as MutableState<Any?>
        when (setterId) {

            7 -> {
                // Lower 32 bits of the packed size hold the height.
                state.value = (p1 as IntSize).height <= 0
                return Unit
            }
            10 -> {
                // This branch only ever sets true and never resets it to false.
                if ((p1 as TextLayoutResult).hasVisualOverflow) {
                    state.value = true
                }
                return Unit
            }
            11 -> {
                val coords = p1 as LayoutCoordinates
                state.value =
                    coords.findRootCoordinates()
                        .localBoundingBoxOf(coords, true).bottom + 56f.toPx() > OverlayParams.a.toPx()
                return Unit
            }
            23 -> {
                state.value = p1 as Dp
                return Unit
            }
            else -> throw IllegalStateException("StateSetterLambda setter $setterId is built nowhere")
        }
    }
}
