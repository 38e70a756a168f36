package app.flow.map

import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.ventilation.VentilationStatus

class EventDispatcher(private val viewModel: VentilationViewModel, private val event: UiEvent<*>) {
    suspend fun dispatch() {
        // Throws if the event is not a SuccessResult carrying a VentilationStatus.
        viewModel.handleStatus((event as SuccessResult).value as VentilationStatus)
    }
}
