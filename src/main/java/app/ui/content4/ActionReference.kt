/*
 * Runs one UI action, chosen by the type field, against the receiver cast to a specific view
 * model. A branch does some mix of three things: it writes a copy of the view model's state
 * through setState, posts an object to EventBus, or starts a job in viewModelScope through
 * CoroutineLauncher. Type 0 acts on EnrollmentViewModel, 1 to 4 on permission models, 5 to 19 on
 * PairingViewModel, 20 and 21 on OnboardingViewModel, and 22 onward on GuestViewModel. A receiver
 * of the wrong class for its type throws ClassCastException.
 */
package app.ui.content4

import app.flags3.Navigator
import app.analytics3.ActionKind
import androidx.lifecycle.viewModelScope
import app.state5.getState
import coroutines.CoroutineLauncher
import events.EventBus
import functions.Invokable
import app.garage.CheckEmptyGarageCoroutine
import app.garage.FetchGarageCoroutine
import app.garage.GarageState
import app.garage.GuestUserObserver
import app.garage.GuestViewModel
import garage.ReloadGarageCoroutine
import app.garage.ResetFlowCoroutine
import app.garage.ResetFlowsCoroutine
import kotlin.jvm.internal.j
import app.onboarding3.QuadaRiaStep
import app.onboarding3.OnboardingViewModel
import app.permission3.PairingViewModel
import app.permission3.PermissionMessageProvider
import app.permission3.PermissionViewModel
import app.permission3.PermissionViewModelWithOwner
import app.permission3.ShowPairingMessageJob
import app.permission3.ShowSnackbarJob
import app.ui9.StateUpdater
import app.vehicle9.EnrollmentViewModel

/**
 * The constructor hands its arguments on to j in a different order, with id second and component
 * fourth. Only type stays on this class, and it selects the branch in invoke.
 */
class ActionReference(
    parameterCount: Int,
    component: Any?,
    owner: Class<*>?,
    name: String,
    descriptor: String,
    id: Int,
    @JvmField val type: Int,
) : j(parameterCount, id, owner, component, name, descriptor), Invokable {
    override fun invoke(): Any {
        when (type) {
            0 -> {
                val vm = (receiver as EnrollmentViewModel)
                // Clears the message in state first and then posts deviceAction, so the state
                // write is done before the event is sent.
                vm.setState(currentState = vm.getState().copy(message = null))
                EventBus.send(vm.deviceAction)
            }

            1 -> {
                // Posts locationProvider and leaves state untouched.
                EventBus.send((receiver as PermissionViewModel).locationProvider)
            }

            2 -> {
                val vm = (receiver as PermissionViewModel)
                // The positional copy(false, false) sets the state's first two constructor
                // properties to false. Type 3 does the same without posting permissionRepository.
                vm.setState(currentState = vm.getState().copy(false, false))
                EventBus.send(vm.permissionRepository)
            }

            3 -> {
                val vm = (receiver as PermissionViewModel)
                vm.setState(currentState = vm.getState().copy(false, false))
            }

            4 -> {
                // This is the only branch that expects a PermissionViewModelWithOwner receiver.
                EventBus.send((receiver as PermissionViewModelWithOwner).repository)
            }

            5 -> {
                val viewModel = (receiver as PairingViewModel)
                // Leaves all the work to onContinueClicked.
                viewModel.onContinueClicked()
            }

            6 -> {
                val viewModel = (receiver as PairingViewModel)
                // State is read before createSession runs. The copy written afterwards is built
                // from that earlier snapshot, with both permission dialogs closed and error set to
                // whatever createSession returned.
                val state = viewModel.getState()
                val error = viewModel.createSession()
                viewModel.setState(
                    currentState = state.copy(
                        showLocationPermissionDialog = false,
                        showBluetoothPermissionDialog = false,
                        error = error
                    )
                )
            }

            7 -> {
                val viewModel = (receiver as PairingViewModel)
                // The message provider with id 1 goes to StateUpdater before the state change, and
                // then only the Bluetooth dialog is closed and the error cleared. Type 8 uses id 0
                // and closes both dialogs.
                StateUpdater.update(
                    viewModel,
                    PermissionMessageProvider(target = viewModel, id = 1)
                )
                viewModel.setState(
                    currentState = viewModel.getState().copy(
                        showBluetoothPermissionDialog = false,
                        error = null
                    )
                )
            }

            8 -> {
                val viewModel = (receiver as PairingViewModel)
                StateUpdater.update(
                    viewModel,
                    PermissionMessageProvider(target = viewModel, id = 0)
                )
                viewModel.setState(
                    currentState = viewModel.getState().copy(
                        showLocationPermissionDialog = false,
                        showBluetoothPermissionDialog = false,
                        error = null
                    )
                )
            }

            9 -> {
                val viewModel = (receiver as PairingViewModel)
                // Types 9 and 10 differ only in the value written to isVehiclePaired.
                viewModel.setState(currentState = viewModel.getState().copy(isVehiclePaired = true))
            }

            10 -> {
                val viewModel = (receiver as PairingViewModel)
                viewModel.setState(currentState = viewModel.getState().copy(isVehiclePaired = false))
            }

            11 -> {
                val viewModel = (receiver as PairingViewModel)
                // Launches ShowPairingMessageJob without touching state. Types 18, 22, 23, 25, 26
                // and 27 use the same launch form with their own jobs.
                CoroutineLauncher.launch(
                    viewModel.viewModelScope,
                    null,
                    null,
                    ShowPairingMessageJob(viewModel, null),
                    3
                )
            }

            12 -> {
                val viewModel = (receiver as PairingViewModel)
                // Closes both enable dialogs before posting settings. Types 13 and 14 each close
                // one dialog and post pairingRepo instead.
                viewModel.setState(
                    currentState = viewModel.getState().copy(
                        showEnableLocationDialog = false,
                        showEnableBluetoothDialog = false
                    )
                )
                EventBus.send(viewModel.settings)
            }

            13 -> {
                val viewModel = (receiver as PairingViewModel)
                viewModel.setState(currentState = viewModel.getState().copy(showEnableLocationDialog = false))
                EventBus.send(viewModel.pairingRepo)
            }

            14 -> {
                val viewModel = (receiver as PairingViewModel)
                viewModel.setState(currentState = viewModel.getState().copy(showEnableBluetoothDialog = false))
                EventBus.send(viewModel.pairingRepo)
            }

            15 -> {
                // Posts vehicleStore with no state change.
                EventBus.send((receiver as PairingViewModel).vehicleStore)
            }

            16 -> {
                val viewModel = (receiver as PairingViewModel)
                // Types 16 and 17 each open one permission dialog. Type 19 closes both, and type
                // 18 closes both and then launches ShowSnackbarJob.
                viewModel.setState(currentState = viewModel.getState()
                    .copy(showLocationPermissionDialog = true))
            }

            17 -> {
                val viewModel = (receiver as PairingViewModel)
                viewModel.setState(currentState = viewModel.getState()
                    .copy(showBluetoothPermissionDialog = true))
            }

            18 -> {
                val viewModel = (receiver as PairingViewModel)
                viewModel.setState(
                    currentState = viewModel.getState().copy(
                        showLocationPermissionDialog = false,
                        showBluetoothPermissionDialog = false
                    )
                )
                CoroutineLauncher.launch(
                    viewModel.viewModelScope,
                    null,
                    null,
                    ShowSnackbarJob(viewModel, null),
                    3
                )
            }

            19 -> {
                val viewModel = (receiver as PairingViewModel)
                viewModel.setState(
                    currentState = viewModel.getState().copy(
                        showLocationPermissionDialog = false,
                        showBluetoothPermissionDialog = false
                    )
                )
            }

            20 -> {
                val viewModel = (receiver as OnboardingViewModel)
                // Switches the button to QuadaRiaStep.Next and shows the pager in a single copy.
                viewModel.setState(
                    currentState = viewModel.getState().copy(
                        button = QuadaRiaStep.Next,
                        isPagerVisible = true
                    )
                )
            }

            21 -> {
                val viewModel = (receiver as OnboardingViewModel)
                // Moves one page on from the current one, for example from page 2 to page 3. No
                // upper bound is checked here, so any limit is up to onPageSelected.
                viewModel.onPageSelected(position = viewModel.getState().currentPage + 1)
            }

            22 -> {
                val viewModel = (receiver as GuestViewModel)
                CoroutineLauncher.launch(
                    viewModel.viewModelScope,
                    null,
                    null,
                    ResetFlowCoroutine(viewModel, null),
                    3
                )
            }

            23 -> {
                val viewModel = (receiver as GuestViewModel)
                CoroutineLauncher.launch(
                    viewModel.viewModelScope,
                    null,
                    null,
                    ResetFlowsCoroutine(viewModel, null),
                    3
                )
            }

            24 -> {
                val viewModel = (receiver as GuestViewModel)
                // GuestUserObserver with id 1 is always applied first, and the rename navigation
                // happens only when a VIN is selected. The state must be a GarageState, or the
                // cast throws.
                StateUpdater.update(viewModel, GuestUserObserver(target = viewModel, id = 1))
                val vin = (viewModel.getState() as GarageState).selectedVinForAction
                if (vin != null) {
                    val pendingAction = viewModel.dialogFlow
                    // The VIN is written into the dialog flow's selected vehicle before navigate
                    // is called with RenameVehicle.
                    pendingAction.selection.vehicle.vin = vin
                    // events must be a Navigator, or this cast throws ClassCastException.
                    val sp = pendingAction.events as Navigator
                    sp.navigate(kind = ActionKind.RenameVehicle)
                }
            }

            25 -> {
                val viewModel = (receiver as GuestViewModel)
                CoroutineLauncher.launch(
                    viewModel.viewModelScope,
                    null,
                    null,
                    FetchGarageCoroutine(viewModel, null),
                    3
                )
            }

            26 -> {
                val viewModel = (receiver as GuestViewModel)
                CoroutineLauncher.launch(
                    viewModel.viewModelScope,
                    null,
                    null,
                    ReloadGarageCoroutine(viewModel, null),
                    3
                )
            }

            27 -> {
                val gvm = (receiver as GuestViewModel)
                CoroutineLauncher.launch(
                    gvm.viewModelScope,
                    null,
                    null,
                    CheckEmptyGarageCoroutine(gvm, null),
                    3
                )
            }

            28 -> {
                // Type 28 posts navigator. Any other unlisted type, including negatives and values
                // above 28, falls to the else branch and posts stateMapper.
                EventBus.send((receiver as GuestViewModel).navigator)
            }

            else -> {
                EventBus.send((receiver as GuestViewModel).stateMapper)
            }
        }
        // Every branch ends here, so invoke returns Unit whatever the type.
        return Unit
    }
}
