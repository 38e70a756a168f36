package account

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Hides the bottom sheet; hide suspends until its animation ends or is cancelled.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class RefreshStateCoroutine(
    private val sheetState: SheetState,
) : suspend (CoroutineScope) -> Unit {
    /** The form the Java launch builds: a launch block with no parent continuation. */
    constructor(sheetState: SheetState, continuation: Continuation<*>?) : this(sheetState)

    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
    }
}
