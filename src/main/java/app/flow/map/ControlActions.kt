package app.flow.map

import androidx.lifecycle.viewModelScope
import app.coroutine.start
import app.ui9.StateUpdater
import kotlinx.coroutines.launch

/**
 * The status screen's start button (StatusScreenKt): the click is logged ([MessageSupplier]'s start label), then the
 * active ventilation is started for the profile's vehicle; the result goes through [StateCollector2]'s start branch
 * (the sending status, or the last status back and the error shown).
 */
fun ControlViewModel.onStart() {
    StateUpdater.update(this, MessageSupplier(this, 2))
    viewModelScope.launch {
        StateCollector2(2, this@onStart).emit(resolveRepository.start())
    }
}

/**
 * The status screen's plans button: the click is logged ([MessageSupplier] 1, the plans label), then the status and
 * plans are loaded again (assumption: the view model holds no route to a plans screen; the plans show on this one).
 */
fun ControlViewModel.onPlan() {
    StateUpdater.update(this, MessageSupplier(this, 1))
    viewModelScope.launch(block = CollectActionsLambda(this))
}

/** The status screen's pull to refresh: the status and plans loaded again, refreshing while it runs. */
fun ControlViewModel.onRefresh() {
    viewModelScope.launch(block = CollectActionsLambda(this))
}
