/*
 * Combines a provider's stream of UI events with the charge-mode settings and writes each pair
 * into the view model as a ChargeModeState. The class is itself a suspending function of a
 * CoroutineScope, so it can be handed over as a coroutine block; invoke just runs load. Because of
 * collectLatest, a newer pair cancels any handling of the previous pair that is still running.
 */
package app.charging4

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.viewModelScope
import app.action3.FlowHelper
import app.charging3.ChargingType
import app.di.modules5.ActionDispatcher
import app.flow.map.PairLambda
import app.flow10.CombinedFlowProvider
import app.ui9.ChargeStatusHelper
import charging.ContentRepository
import coupons.presentation.ActionRouter
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import kotlinx.coroutines.launch
import app.charging9.Charging
import app.emitter.OperationRequest
import app.flow3.UiEvent
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart

internal class ChargeModeLoader(
    private val repository: CombinedFlowProvider,
    private val modeUseCase: ContentRepository,
    private val viewModel: ChargingScreenViewModel,
) : suspend (CoroutineScope) -> Unit {
    // Java starts it with a trailing completion argument, which is not needed here.
    constructor(repository: CombinedFlowProvider, modeUseCase: ContentRepository, viewModel: ChargingScreenViewModel, completion: Continuation<*>?) : this(repository, modeUseCase, viewModel)

    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        // The settings flow starts with null so combine can emit as soon as the event stream does;
        // without it, no state is set until the settings source has emitted too.
        val flows = combine(
            FlowHelper.asFlow(repository),
            modeUseCase.flowFor(ChargingType.ChargeMode).onStart { emit(null) },
            PairLambda(3, null, 3) as suspend (Any?, OperationRequest?) -> Pair<UiEvent<Charging?>, OperationRequest?>,
        )
        flows.collectLatest { (event, request) ->
            viewModel.setState(
                when (event) {
                    // Loading keeps the current modes and only raises the flag; the cast requires
                    // the view model's state to already be a ChargeModeState, or it throws
                    // ClassCastException.
                    Loading -> (viewModel.state as ChargeModeState).copy(isLoading = true)

                    is SuccessResult<*> -> {
                        // A null Charging or missing settings gives an empty mode list and no
                        // current mode, and every success clears pendingChargeMode.
                        val charging = event.value as Charging?
                        ChargeModeState(
                            isLoading = false,
                            chargeModes = charging?.chargeModeSettings?.availableChargeModes ?: emptyList(),
                            currentChargeMode = charging?.chargeModeSettings?.preferredChargeMode,
                            pendingChargeMode = null,
                        )
                    }

                    is ErrorResult -> ChargeModeState(
                        isLoading = false,
                        chargeModes = emptyList(),
                        currentChargeMode = null,
                        pendingChargeMode = null,
                    )
                },
            )
            // A request is acted on only alongside a success; with Loading or an error it is
            // ignored for that pair.
            if (event is SuccessResult<*> && request != null) {
                // Launched in viewModelScope rather than in the collecting coroutine, so handling
                // a request is not cancelled when collectLatest moves on to the next pair.
                viewModel.viewModelScope.launch {
                    ChargeStatusHelper.handleState(
                        request,
                        viewModel.tracker,
                        viewModel.billing,
                        viewModel.session,
                        viewModel.strings,
                        this,
                        { ActionRouter(viewModel, 20)() },
                        { ActionDispatcher(4, viewModel, request)(it) },
                    )
                }
            }
        }
    }
}
