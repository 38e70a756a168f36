/*
 * Runs one of many no-argument screen actions, chosen by kind, against a bound receiver. invoke
 * casts the receiver to the view model type that goes with the kind. It then does one or more of
 * these: replaces state with a copy that changes one or two fields, launches a coroutine in
 * viewModelScope, navigates back through an ActionRouter, or emits via FlowHelper. The kind and
 * the receiver type must match, or the cast throws ClassCastException.
 */
package app.koin2

import androidx.lifecycle.viewModelScope
import app.action3.FlowHelper
import app.state5.getState
import coupons.presentation.ActionRouter
import app.dispatch5.AccountViewModel
import app.dispatch5.CardDataCollector
import app.dispatch5.ConfigChecker
import app.dispatch5.ConfigLoader
import app.dispatch5.DashboardViewModel
import app.dispatch5.DeleteCardAction
import app.dispatch5.EnrollmentStatusCollector
import app.dispatch5.ListViewModel
import app.dispatch5.ProfileViewModel
import app.dispatch5.ReviewLoader
import app.dispatch5.ReviewViewModel
import app.dispatch5.ReviewViewModel2
import app.dispatch5.SaveVehicleEffect
import app.dispatch5.SettingsViewModel
import app.ui9.navigateBack
import kotlinx.coroutines.launch

/**
 * Bound function reference to a screen action; [kind] selects which action runs.
 */
class ScreenActionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int
) : kotlin.jvm.internal.j(arity, flags, owner, receiver, name, signature), () -> Unit {

    /**
     * Kinds 0 to 4 expect DashboardViewModel, 5 to 10 ReviewViewModel2, 11 to 14 ConfigLoader, 15
     * to 17 AccountViewModel, 18 and 19 ProfileViewModel, 20 to 25 VehicleEditViewModel, and 26
     * and 27 ListViewModel. Kind 28 expects ReviewViewModel. Any other value, for example 29 or
     * -1, falls to SettingsViewModel.
     */
    override fun invoke() {
        when (kind) {
            0 -> {
                val viewModel = receiver as DashboardViewModel
                // copy keeps every other field. The read and the write are separate calls, so a
                // change made between them by another writer would be lost.
                viewModel.setState(viewModel.getState().copy(isLoading = true))
            }
            1 -> {
                val viewModel = receiver as DashboardViewModel
                // launch returns at once; the collector runs in viewModelScope and is cancelled
                // with the view model.
                viewModel.viewModelScope.launch(block = EnrollmentStatusCollector(viewModel, null))
            }
            2 -> {
                val viewModel = receiver as DashboardViewModel
                viewModel.setState(viewModel.getState().copy(isLoading = false))
            }
            3 -> {
                val viewModel = receiver as DashboardViewModel
                viewModel.viewModelScope.launch(block = CardDataCollector(viewModel, null))
            }
            4 -> {
                val viewModel = receiver as DashboardViewModel
                // Reading once into a local lets the null check smart-cast it, and the same card
                // is used for both steps.
                val cardToDelete = viewModel.getState().cardToDelete
                if (cardToDelete != null) {
                    // cardToDelete is cleared before the delete starts, so a second invoke while
                    // the coroutine runs finds null and does nothing.
                    viewModel.setState(viewModel.getState().copy(cardToDelete = null, error = false))
                    viewModel.viewModelScope.launch(block = DeleteCardAction(viewModel, cardToDelete, null))
                }
            }
            5 -> {
                val viewModel = receiver as ReviewViewModel2
                // Navigation starts first; the edit flag is then cleared and the emit goes last,
                // and this order repeats in kinds 14, 15 and 24.
                viewModel.navigateBack(ActionRouter(viewModel, 10))
                viewModel.setState(viewModel.getState().copy(isEditing = false))
                FlowHelper.emit(viewModel.p)
            }
            6 -> {
                val viewModel = receiver as ReviewViewModel2
                viewModel.setState(viewModel.getState().copy(error = null))
                FlowHelper.emit(viewModel.p)
            }
            7 -> {
                val viewModel = receiver as ReviewViewModel2
                viewModel.viewModelScope.launch(block = ReviewLoader(viewModel, null))
            }
            // This kind only emits; no state changes.
            8 -> FlowHelper.emit((receiver as ReviewViewModel2).k)
            9 -> {
                val viewModel = receiver as ReviewViewModel2
                viewModel.setState(viewModel.getState().copy(isEditing = true))
            }
            10 -> {
                val viewModel = receiver as ReviewViewModel2
                viewModel.setState(viewModel.getState().copy(isEditing = false))
            }
            11 -> {
                val viewModel = receiver as ConfigLoader
                viewModel.viewModelScope.launch(block = ConfigChecker(viewModel, null))
            }
            12 -> {
                val viewModel = receiver as ConfigLoader
                viewModel.setState(viewModel.getState().copy(isLoading = true))
            }
            13 -> {
                val viewModel = receiver as ConfigLoader
                viewModel.setState(viewModel.getState().copy(isLoading = false))
            }
            14 -> {
                val viewModel = receiver as ConfigLoader
                // Each view model type passes its own second argument to ActionRouter: 10 for
                // ReviewViewModel2, 11 here, 12 for AccountViewModel and 13 for
                // VehicleEditViewModel.
                viewModel.navigateBack(ActionRouter(viewModel, 11))
                viewModel.setState(viewModel.getState().copy(isLoading = false))
                FlowHelper.emit(viewModel.t)
            }
            15 -> {
                val viewModel = receiver as AccountViewModel
                viewModel.navigateBack(ActionRouter(viewModel, 12))
                FlowHelper.emit(viewModel.n)
            }
            16 -> FlowHelper.emit((receiver as AccountViewModel).k)
            17 -> FlowHelper.emit((receiver as AccountViewModel).l)
            18 -> FlowHelper.emit((receiver as ProfileViewModel).m)
            19 -> {
                val viewModel = receiver as ProfileViewModel
                viewModel.setState(viewModel.getState().copy(error = null))
            }
            20 -> {
                val viewModel = receiver as VehicleEditViewModel
                viewModel.viewModelScope.launch(block = SaveVehicleEffect(viewModel, null))
            }
            21 -> FlowHelper.emit((receiver as VehicleEditViewModel).h)
            22 -> {
                val viewModel = receiver as VehicleEditViewModel
                viewModel.setState(viewModel.getState().copy(isLoading = true))
            }
            23 -> {
                val viewModel = receiver as VehicleEditViewModel
                viewModel.setState(viewModel.getState().copy(isLoading = false))
            }
            24 -> {
                val viewModel = receiver as VehicleEditViewModel
                viewModel.navigateBack(ActionRouter(viewModel, 13))
                viewModel.setState(viewModel.getState().copy(isLoading = false))
                FlowHelper.emit(viewModel.m)
            }
            25 -> {
                val viewModel = receiver as VehicleEditViewModel
                viewModel.setState(viewModel.getState().copy(error = null))
            }
            26 -> FlowHelper.emit((receiver as ListViewModel).i)
            27 -> {
                val viewModel = receiver as ListViewModel
                // Clearing the error and setting isRefreshing happen in one copy, so the two
                // fields never show a mixed state.
                viewModel.setState(viewModel.getState().copy(error = null, isRefreshing = true))
            }
            28 -> FlowHelper.emit((receiver as ReviewViewModel).i)
            else -> FlowHelper.emit((receiver as SettingsViewModel).l)
        }
    }
}
