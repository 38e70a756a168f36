package app.sheet

import androidx.compose.animation.core.spring
import kotlinx.coroutines.CoroutineScope

/**
 * The block that settles [state] at its current state inside a coroutine scope (as
 * [sheetAnimateToStateCoroutine] does for a new target), with the sheet's own animation spec.
 */
internal fun ContinuationStateK(state: BottomSheetState): suspend CoroutineScope.() -> Unit = {
    sheetSettleCoroutine(state, this, state.currentState(), state.animationSpec ?: spring())
}
