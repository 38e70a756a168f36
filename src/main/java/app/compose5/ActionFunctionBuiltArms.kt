package app.compose5

import androidx.lifecycle.viewModelScope
import app.action3.FlowHelper
import app.feature.report.SaveSelectedVehicleCoroutine
import app.feature.report.TripStatisticsViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch

/**
 * Bound view-model action reference; [caseIndex] selects which action runs on the bound receiver.
 *
 * ActionFunction.kt (left out of the build) merged some thirty view models' actions;
 * its one caller (app.ui9.VehicleScreens' license plate screen) builds cases 0-2 on the
 * TripStatisticsViewModel (the vehicle edit view model): close, error understood and save. The
 * other cases throw.
 */
class ActionFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val caseIndex: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? {
        when (caseIndex) {
            // Close: the view model's navigate-back invoker (its listener, as FuelStationViewModel's
            // closeEvent is its navigateBack).
            0 -> FlowHelper.emitEvent((receiver as TripStatisticsViewModel).listener)
            1 -> {
                val viewModel = receiver as TripStatisticsViewModel
                // The error was understood: it is cleared and loading ends.
                viewModel.updateState(viewModel.currentState.copy(isLoading = false, error = null))
            }
            2 -> {
                val viewModel = receiver as TripStatisticsViewModel
                // Save runs in viewModelScope, so it is cancelled if the view model is cleared.
                viewModel.viewModelScope.launch(block = SaveSelectedVehicleCoroutine(viewModel, null))
            }
            else -> throw IllegalStateException("arm $caseIndex left out")
        }
        return Unit
    }
}
