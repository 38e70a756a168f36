/*
 * Turns values from climate flows into view-model state changes, with one collector per flow and
 * the branch number choosing how each value is read. Branch 0 passes the status-and-requests pair
 * to processActions, branch 4 toggles the refreshing flag, and every other branch maps a success
 * to the operation state of one AcAction and hands errors to tempController. Every step reads
 * getState and writes a copy back through updateState.
 */
package app.climate4

import androidx.lifecycle.viewModelScope
import app.actions3.ParamsData
import app.drive.ui.ActionHandler
import app.emitter.AcAction
import app.emitter.OperationRequest
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.Result
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.screens2.withOperationState
import app.ui9.ChargeStatusHelper
import app.ui9.isInProgress
import app.vehicle.events.ClickAction
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

/**
 * The branch fixes the expected value: 0 a pair of event and request list, 4 a UiEvent, and any
 * other number a Result whose success names the action (1 start air conditioning, 2 stop window
 * heating, 3 start window heating, 5 set target temperature, anything else stop air conditioning).
 */
class ClimateEventCollector(
    private val viewModel: AirConditionerViewModel,
    private val branch: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (branch) {
            // Generic casts are unchecked, so only the Pair type is verified here; a value that is
            // not a Pair makes the cast throw.
            0 -> processActions(value as Pair<UiEvent<*>, List<OperationRequest>>)
            1 -> {
                when (val result = value as Result<*>) {
                    is ErrorResult -> viewModel.tempController.submit(result)
                    is SuccessResult<*> -> {
                        val state = viewModel.getState() as ClimateScreenState
                        viewModel.updateState(state.withOperationState(viewModel.appSettings, AcAction.StartAirConditioning, state.isFireAndForgetEnabled))
                    }
                }
            }

            2 -> {
                when (val result = value as Result<*>) {
                    is SuccessResult<*> -> {
                        val state = viewModel.getState() as ClimateScreenState
                        viewModel.updateState(state.withOperationState(viewModel.appSettings, AcAction.StopWindowHeating, state.isFireAndForgetEnabled))
                    }

                    is ErrorResult -> viewModel.tempController.submit(result)
                }
            }

            3 -> {
                when (val result = value as Result<*>) {
                    is SuccessResult<*> -> {
                        val state = viewModel.getState() as ClimateScreenState
                        viewModel.updateState(state.withOperationState(viewModel.appSettings, AcAction.StartWindowHeating, state.isFireAndForgetEnabled))
                    }

                    is ErrorResult -> viewModel.tempController.submit(result)
                }
            }

            4 -> {
                when (val event = value as UiEvent<*>) {
                    is ErrorResult -> viewModel.tempController.submit(event)
                    // Loading sets isRefreshing and a later success clears it; an error leaves the
                    // flag as it is.
                    Loading -> {
                        val state = viewModel.getState() as ClimateScreenState
                        viewModel.updateState(state.copy(isRefreshing = true))
                    }

                    is SuccessResult<*> -> {
                        val state = viewModel.getState() as ClimateScreenState
                        viewModel.updateState(state.copy(isRefreshing = false))
                    }
                }
            }

            5 -> {
                when (val result = value as Result<*>) {
                    is ErrorResult -> viewModel.tempController.submit(result)
                    is SuccessResult<*> -> {
                        val state = viewModel.getState() as ClimateScreenState
                        viewModel.updateState(state.withOperationState(viewModel.appSettings, AcAction.SetTargetTemperature, state.isFireAndForgetEnabled))
                    }
                }
            }

            else -> {
                when (val result = value as Result<*>) {
                    is ErrorResult -> viewModel.tempController.submit(result)
                    is SuccessResult<*> -> {
                        val state = viewModel.getState() as ClimateScreenState
                        viewModel.updateState(state.withOperationState(viewModel.appSettings, AcAction.StopAirConditioning, state.isFireAndForgetEnabled))
                    }
                }
            }
        }
    }

    /**
     * An error triggers a one-time forced status fetch instead of the normal handling; otherwise
     * the event is applied with whether any climate request is still running, and each request is
     * then followed up in its own coroutine.
     */
    suspend fun processActions(statusAndRequests: Pair<UiEvent<*>, List<OperationRequest>>) {
        val event: UiEvent<*> = statusAndRequests.first
        val list: List<OperationRequest> = statusAndRequests.second
        // Once isStatusForceFetched is set, this method never clears it, so later errors take the
        // else path like any other event.
        if (event is ErrorResult && !(viewModel.getState() as ClimateScreenState).isStatusForceFetched) {
            // Force a single status refresh after the first error
            viewModel.updateState((viewModel.getState() as ClimateScreenState).copy(isStatusForceFetched = true))
            val paramsData = ParamsData(false)
            // launchIn starts the command flow in viewModelScope and returns at once, so the
            // refresh is not awaited here.
            viewModel.commandSender.execute(paramsData).launchIn(viewModel.viewModelScope)
        } else {
            // Example: given StartWindowHeating (not in progress) then SetTargetTemperature (in
            // progress), the loop sets the flag on the second and stops; operations outside these
            // five never set it.
            var hasOperationInProgress = false
            val iterator = list.iterator()
            while (true) {
                if (!iterator.hasNext()) {
                    break
                }
                val request = iterator.next()
                val operations = listOf(AcAction.StartAirConditioning, AcAction.StopAirConditioning, AcAction.StartWindowHeating, AcAction.StopWindowHeating, AcAction.SetTargetTemperature)
                if (request?.operation in operations && isInProgress(request)) {
                    hasOperationInProgress = true
                    break
                }
            }
            AirConditionerViewModel.handleEvent(viewModel, event, hasOperationInProgress)
            val iterator2 = list.iterator()
            while (iterator2.hasNext()) {
                val pendingRequest = iterator2.next()
                // Each request runs in its own coroutine in viewModelScope, so this method returns
                // without waiting for any of them.
                viewModel.viewModelScope.launch {
                    // The flag is read when the coroutine runs, not when it is launched, so a
                    // state change in between is picked up.
                    val fireAndForget = (viewModel.getState() as ClimateScreenState).isFireAndForgetEnabled
                    ChargeStatusHelper.handleState(
                        pendingRequest,
                        viewModel.scheduler,
                        viewModel.tempController,
                        viewModel.sensorSource,
                        viewModel.appSettings,
                        this,
                        ClickAction(14, viewModel, pendingRequest),
                        ActionHandler(viewModel, 2),
                        fireAndForget,
                    )
                }
            }
        }
    }
}
