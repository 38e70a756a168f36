/*
 * Turns a receiver and an integer kind into a no-argument action. When invoked, it casts the
 * receiver to the view model type that kind selects. It then either calls a method on that view
 * model or launches a coroutine block in its viewModelScope. The match between kind and receiver
 * type is not checked when the object is built: a mismatched receiver only fails with
 * ClassCastException when invoke runs. Since the launches use viewModelScope, each started
 * coroutine is cancelled when its view model is cleared.
 */
package app.actions

import androidx.lifecycle.viewModelScope
import app.climate3.ClimatePlanViewModel
import app.climate3.InitTimersAction
import app.climate4.AirConditionerViewModel
import app.climate4.ClimateViewModel
import app.climate4.CollectCombinedCoroutine
import app.climate4.CollectLicenseCoroutine
import app.climate4.CollectSettingsCoroutine
import app.climate4.HandleActionCoroutine
import app.climate4.ItemsCollector
import app.climate4.OnStartCoroutine
import app.climate4.PlanEditViewModel
import app.climate4.RecordCollector
import app.climate4.StateRefresher
import app.climate4.SwitchChangeLambda
import app.climate4.ThermostatViewModel
import app.climate4.UpdateStateAction
import app.flow.map.CollectActionsLambda
import app.flow.map.ControlViewModel
import app.flow.map.ObserveFlowLambda
import app.flow.map.ObserveRoutesLambda
import app.garage.CollectVehicleCardsCoroutine
import app.garage.GuestViewModel
import app.heating.HeatingViewModel
import app.heating.ObserveDeviceLambda
import app.heating.RequestModeLambda
import app.heating.ResetStateLambda
import app.heating.StartObservingLambda
import app.heating.TriggerLambda
import app.poi.ChargingPointsViewModel
import app.resources2.FeedbackViewModel
import app.resources2.StateCollectionContinuation
import app.notifications.settings.SettingsLoadLambda
import app.settings.SettingsViewModel
import app.ui.action.ProfileLoadLambda
import app.ui.action.ProfileViewModel
import app.vehicle.DeviceSecurityViewModel
import app.vehicle.RefreshHandler
import app.viewmodel2.ObserveVehicleFlow
import app.viewmodel2.PlayerViewModel
import kotlinx.coroutines.launch

// Bound view-model actions; most of them start a coroutine in the view model's scope.
class LaunchDispatcher(private val receiver: Any, private val kind: Int) : Function0<Unit> {
    /**
     * Every call builds and launches a new block, so invoking the same dispatcher twice starts a
     * second coroutine while the first may still be running; nothing here prevents repeated
     * launches.
     */
    override fun invoke() {
        when (kind) {
            // This is the only branch that calls a method directly instead of launching a block in
            // viewModelScope.
            0 -> (receiver as ChargingPointsViewModel).getPopularTimes()
            1 -> {
                val viewModel = receiver as ControlViewModel
                // Kinds 1 to 3 all expect a ControlViewModel. The kind alone decides which block
                // is started on it.
                viewModel.viewModelScope.launch(block = ObserveRoutesLambda(viewModel, null))
            }
            2 -> {
                val viewModel = receiver as ControlViewModel
                viewModel.viewModelScope.launch(block = ObserveFlowLambda(viewModel, null))
            }
            3 -> {
                val viewModel = receiver as ControlViewModel
                viewModel.viewModelScope.launch(block = CollectActionsLambda(viewModel, null))
            }
            4 -> {
                val viewModel = receiver as PlayerViewModel
                viewModel.viewModelScope.launch(block = ObserveVehicleFlow(viewModel, null))
            }
            5 -> {
                val viewModel = receiver as DeviceSecurityViewModel
                viewModel.viewModelScope.launch(block = RefreshHandler(viewModel, null))
            }
            6 -> {
                val viewModel = receiver as ClimatePlanViewModel
                viewModel.viewModelScope.launch(block = InitTimersAction(viewModel, null))
            }
            7 -> {
                val viewModel = receiver as HeatingViewModel
                // Kinds 7 to 11 all expect a HeatingViewModel, and each starts a different block.
                viewModel.viewModelScope.launch(block = ResetStateLambda(viewModel, null))
            }
            8 -> {
                val viewModel = receiver as HeatingViewModel
                viewModel.viewModelScope.launch(block = RequestModeLambda(viewModel, null))
            }
            9 -> {
                val viewModel = receiver as HeatingViewModel
                viewModel.viewModelScope.launch(block = ObserveDeviceLambda(viewModel, null))
            }
            10 -> {
                val viewModel = receiver as HeatingViewModel
                viewModel.viewModelScope.launch(block = TriggerLambda(viewModel, null))
            }
            11 -> {
                val viewModel = receiver as HeatingViewModel
                viewModel.viewModelScope.launch(block = StartObservingLambda(viewModel, null))
            }
            12 -> {
                val viewModel = receiver as ProfileViewModel
                viewModel.viewModelScope.launch(block = ProfileLoadLambda(viewModel, null))
            }
            13 -> {
                val viewModel = receiver as ThermostatViewModel
                viewModel.viewModelScope.launch(block = UpdateStateAction(viewModel, null))
            }
            14 -> {
                val viewModel = receiver as PlanEditViewModel
                // Kinds 14 to 16 share PlanEditViewModel as their receiver type.
                viewModel.viewModelScope.launch(block = CollectCombinedCoroutine(viewModel, null))
            }
            15 -> {
                val viewModel = receiver as PlanEditViewModel
                viewModel.viewModelScope.launch(block = CollectSettingsCoroutine(viewModel, null))
            }
            16 -> {
                val viewModel = receiver as PlanEditViewModel
                viewModel.viewModelScope.launch(block = OnStartCoroutine(viewModel, null))
            }
            17 -> {
                val viewModel = receiver as AirConditionerViewModel
                // Kinds 17 to 21 all expect an AirConditionerViewModel.
                viewModel.viewModelScope.launch(block = StateRefresher(viewModel, null))
            }
            18 -> {
                val viewModel = receiver as AirConditionerViewModel
                viewModel.viewModelScope.launch(block = CollectLicenseCoroutine(viewModel, null))
            }
            19 -> {
                val viewModel = receiver as AirConditionerViewModel
                viewModel.viewModelScope.launch(block = RecordCollector(viewModel, null))
            }
            20 -> {
                val viewModel = receiver as AirConditionerViewModel
                viewModel.viewModelScope.launch(block = ItemsCollector(viewModel, null))
            }
            21 -> {
                val viewModel = receiver as AirConditionerViewModel
                viewModel.viewModelScope.launch(block = HandleActionCoroutine(viewModel, null))
            }
            22 -> {
                val viewModel = receiver as ClimateViewModel
                viewModel.viewModelScope.launch(block = SwitchChangeLambda(viewModel, null))
            }
            23 -> {
                val viewModel = receiver as GuestViewModel
                // Kinds 23 and 24 launch the same block with the same arguments, so the two kinds
                // behave identically.
                viewModel.viewModelScope.launch(block = CollectVehicleCardsCoroutine(viewModel, null, null))
            }
            24 -> {
                val viewModel = receiver as GuestViewModel
                viewModel.viewModelScope.launch(block = CollectVehicleCardsCoroutine(viewModel, null, null))
            }
            25 -> {
                val viewModel = receiver as FeedbackViewModel
                viewModel.viewModelScope.launch(block = StateCollectionContinuation(viewModel, null))
            }
            else -> {
                // Any kind outside 0 to 25, including negative values, falls through to here and
                // requires a SettingsViewModel receiver.
                val viewModel = receiver as SettingsViewModel
                viewModel.viewModelScope.launch(block = SettingsLoadLambda(viewModel, null))
            }
        }
    }
}
