/*
 * Turns the car's climate status into the plan list state. At construction it collects the command
 * sender's status flow and keeps the timer reload flow running. Each status event becomes one new
 * PlanListState: errors and inactive or timerless statuses show default timers, loading keeps or
 * clears the plans, and an active status with timers becomes timer cards. Card switches and card
 * taps each run a separate helper in viewModelScope.
 */
package app.climate4

import app.account2.ProviderAction
import app.action5.ActionExecutor
import app.actions3.ClimateFlowProvider
import app.actions3.ProgressSource
import app.actions3.VehicleListProvider
import app.climate.EventCollector
import app.climate6.AirConditioningStatus
import app.climate6.CommissionSpec
import app.data.RequestHandler
import app.demo.VehicleRefreshAction
import app.events.EventHandler
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.genx.mapping.GetTemperatureDefault
import app.actions3.FireAndForgetUseCase
import app.featureflags.model.FeatureFlag
import app.resources.StringResource
import app.screens2.isActiveState
import app.screens2.TimerMappers.toTimerItems
import app.screens2.TimerMappers.withDefaultTimers
import app.state5.BaseViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * The state starts as an empty PlanListState(), and handleEvent replaces it on each status event.
 */
class HeaterViewModel constructor(
    val stateProvider: EventCollector,
    @JvmField val settingsStore: StringResource,
    private val deviceController: ProviderAction,
    private val heaterController: ClimateFlowProvider,
    private val scheduleController: ProgressSource,
    @JvmField val connectionMonitor: EventHandler,
    private val eventStream: ActionExecutor,
    private val notifier: RequestHandler,
    val analytics: VehicleListProvider,
    private val modeSource: GetTemperatureDefault,
    private val actionHandler: VehicleRefreshAction,
    private val commandSender: FireAndForgetUseCase
) : BaseViewModel<PlanListState>(PlanListState()) {

    init {
        // Each event of the command sender's flow is cast to a status event and handled in arrival
        // order, one after another.
        runAction {
            commandSender.execute().collect { event ->
                handleEvent(event as UiEvent<AirConditioningStatus>)
            }
        }
        // The car's report of the timers set reloads the climate status (ProgressSource), so the
        // cards show the timers the car took.
        runAction { scheduleController.buildFlow(CommissionSpec.Timers).collect() }
    }

    companion object {
        /** The event handling under the static form its Java continuation resumes. */
        @JvmStatic
        suspend fun handleAction(viewModel: HeaterViewModel, event: UiEvent<AirConditioningStatus>) = viewModel.handleEvent(event)
    }

    private suspend fun handleEvent(event: UiEvent<AirConditioningStatus>) {
        val newState = when (event) {
            is ErrorResult -> getState().withDefaultTimers(settingsStore)

            Loading -> {
                // With FireAndForget on, loading keeps the plans already shown. With it off, the
                // list is emptied until the next status arrives.
                val shouldLoad = commandSender.dispatcher.isEnabled(FeatureFlag.FireAndForget)
                if (shouldLoad) PlanListState.copy(getState(), true, false, getState().plans, 10)
                else PlanListState.copy(getState(), false, false, emptyList(), 15)
            }

            is SuccessResult -> {
                val isSunRoofOpen = actionHandler.handle(Unit) as Boolean
                val status = event.value
                // Timer cards need both conditions. For example, an active status with an empty
                // timers list still falls back to the default timers, as an error does.
                if (status.state.isActiveState() && status.timers.isNotEmpty()) {
                    // A status without a target temperature takes the default that modeSource
                    // loads instead.
                    getState().toTimerItems(
                        timers = status.timers,
                        climateState = status.targetTemperature
                            ?: modeSource.loadTemperature(),
                        stringResource = settingsStore,
                        isSunRoofOpen,
                    )
                } else getState().withDefaultTimers(settingsStore)
            }
        }
        // Exactly one state replacement per event, whichever branch produced it.
        setState(newState)
    }

    /** A plan card's switch: the plan's timer is sent again with the new enabled flag. */
    fun onPlanChecked(plan: PlanCard, checked: Boolean) {
        viewModelScope.launch { PlanSwitchHandler(this@HeaterViewModel, plan.id.value, checked).switch() }
    }

    /** A plan card's body: the plan's timer opens in the timer settings screen. */
    fun onOpenClimatePlan(plan: PlanCard) {
        viewModelScope.launch { PlanSelectionHandler(this@HeaterViewModel, plan.id.value, this).select() }
    }
}
