package app.charging4

import androidx.lifecycle.viewModelScope
import app.action3.FlowHelper
import app.dashboard2.LoadingState
import app.flow3.ErrorResult
import app.multicharge.session.ChargingSessionRequest
import app.state5.BaseViewModel
import app.ui10.toErrorState
import kotlinx.coroutines.launch

/**
 * The charging session screen's start button (ComposableSlot 26): the session starts at the chosen charge point.
 */
fun CommandProcessor.onStartCharging() {
    viewModelScope.launch { loadPriceCoroutine(this@onStartCharging) }
}

/**
 * LoadPriceCoroutine.kt's steps (left out: over LoadingEvent, ProductRequest and a networkClient.api/source form,
 * declared nowhere) on what the view model holds: the start's request (the chosen charge point's EVSE id with its
 * station's id) goes to the multi-charge SDK through ConsentStateCollector, which puts it on the SDK's NetworkClient
 * and returns the SDK's answer; loading is shown meanwhile. A failure becomes the screen's error; a success changes
 * no state here: it runs the original's success flow (declared nowhere under that name: the view model's
 * ReminderScheduler, which opens the session being started).
 */
suspend fun loadPriceCoroutine(viewModel: CommandProcessor) {
    @Suppress("UNCHECKED_CAST")
    val model = viewModel as BaseViewModel<ChargerState>
    val state = model.getState()
    val request = ChargingSessionRequest(state.evseId ?: return, state.chargerDetail?.poiId)
    val eventEmitter = viewModel.eventEmitter
    eventEmitter.eventFlow.emit(LoadingState(null, true))
    val result = viewModel.consentStateCollector.handle(request)
    eventEmitter.emitEvent()
    if (result is ErrorResult) {
        model.setState(model.getState().copy(error = result.toErrorState(viewModel.stringResource)))
    } else {
        FlowHelper.invoke(viewModel.reminderScheduler)
    }
}
