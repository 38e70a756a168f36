package app.flow.map

import androidx.lifecycle.viewModelScope
import app.ui9.StateUpdater
import kotlinx.coroutines.launch

/**
 * The status screen's stop button (StatusScreenKt), as the R8-merged ActionDispatcher arm 18 runs it:
 * the button's click is logged ([MessageSupplier] 0), then [StopLambda] sends the stop and shows
 * the sending status (a failed send restores the last status).
 */
fun ControlViewModel.onStop() {
    StateUpdater.update(this, MessageSupplier(this, 0))
    viewModelScope.launch(block = StopLambda(this))
}
