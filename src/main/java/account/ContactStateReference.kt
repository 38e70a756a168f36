/*
 * Bundles many small UI actions into one callback that takes no arguments. The position given at
 * construction picks a branch, and that branch casts the stored target to the view model type it
 * expects. The branch then does one of four things: writes an edited copy of that view model's
 * state, launches a coroutine in its viewModelScope, calls a use case through invokeUseCase, or
 * navigates. Position and target must match, because a wrong pairing makes the cast throw
 * ClassCastException. Every branch returns Unit, so the declared Any result carries nothing.
 */
package account

import account.profile.ContactPreferencesSave
import account.profile.CredentialRefreshWorker
import account.profile.CredentialsExpirationMonitor
import account.profile.InitialAuthentication
import account.profile.LoggingLifecycle
import account.profile.UserProfileState
import app.ui.action.ContactSuggestion
import account.profile.RouteViewModel
import account.profile.SettingsViewModel
import androidx.lifecycle.viewModelScope
import confirmation.ConfirmationRequest
import confirmation.ConfirmationState
import confirmation.ConfirmationViewModel
import account.profile.ContactChannelState
import destination.SettingsDestination
import kotlinx.coroutines.launch
import parking.MeldeNorState
import app.parking.ui.MeldeNorViewModel
import app.parking.ui.QrScannerViewModel
import app.action3.invokeAction as invokeUseCase
import vehicle.DetailsViewModel
import vehicle.InfoViewModel
import vehicle.LicenseViewModel
import vehicle.OverviewViewModel
import vehicle.StatusViewModel
import vehicle.SummaryViewModel
import vehicle.VinCopyRequest
import vehicle.VinState
import vehicle.VinViewModel

internal class ContactStateReference(
    private val position: Int,
    private val self: Any,
) : () -> Any {
    override fun invoke(): Any {
        val index = position
        val target = self
        // Positions 0 to 12 act on SettingsViewModel, 13 on RouteViewModel, 14 and 15 on
        // MeldeNorViewModel, 16 on QrScannerViewModel, 17 to 19 on ConfirmationViewModel and 20 to
        // 28 on vehicle screens. Every other value, negatives included, falls to the VinViewModel
        // branch.
        when (index) {
            0 -> {
                val viewModel = target as SettingsViewModel
                // Each state edit reads the current state, casts it to UserProfileState and writes
                // back a copy. It throws if the state is of another type, and it keeps all other
                // fields as they were.
                viewModel.setState(
                    (viewModel.state as UserProfileState).copy(showBottomSheet = false),
                )
                return Unit
            }
            1 -> {
                val contactScreen = target as SettingsViewModel
                // With a phone on file, the Phone channel preference is saved. With no phone, the
                // add-phone dialog opens instead, so the user must supply a number first.
                if ((contactScreen.state as UserProfileState).phone != null) {
                    val scopeChannel = ContactSuggestion.Phone
                    val activity = (contactScreen.state as UserProfileState).contactChannelState
                    // If contactChannelState is null, nothing is launched and the tap has no
                    // effect.
                    if (activity != null) {
                        contactScreen.viewModelScope.launch(
                            block = ContactPreferencesSave(contactScreen, scopeChannel, activity),
                        )
                    }
                } else {
                    contactScreen.setState(
                        (contactScreen.state as UserProfileState).copy(addUserPhoneDialogVisible = true),
                    )
                }
                return Unit
            }
            2 -> {
                val emailPrefs = target as SettingsViewModel
                val channel = ContactSuggestion.Email
                val opt = (emailPrefs.state as UserProfileState).contactChannelState
                // Email has no phone-style precondition; it only needs a non-null
                // contactChannelState.
                if (opt != null) {
                    emailPrefs.viewModelScope.launch(
                        block = ContactPreferencesSave(emailPrefs, channel, opt),
                    )
                }
                return Unit
            }
            3 -> {
                val dialogDisplay = target as SettingsViewModel
                dialogDisplay.setState(
                    (dialogDisplay.state as UserProfileState).copy(showBottomSheet = true),
                )
                return Unit
            }
            4 -> {
                val state = target as SettingsViewModel
                state.setState(
                    (state.state as UserProfileState).copy(addUserPhoneDialogVisible = false),
                )
                return Unit
            }
            5 -> {
                val vm = target as SettingsViewModel
                // Runs the pairing use case, then starts CredentialsExpirationMonitor, then hides
                // the add-phone dialog. The launch does not wait for the monitor, so the dialog
                // closes right away.
                invokeUseCase(vm.pairing)
                vm.viewModelScope.launch(block = CredentialsExpirationMonitor(vm))
                vm.setState(
                    (vm.state as UserProfileState).copy(addUserPhoneDialogVisible = false),
                )
                return Unit
            }
            6 -> {
                val tos = target as SettingsViewModel
                tos.setState(
                    (tos.state as UserProfileState).copy(hideBottomSheet = true),
                )
                return Unit
            }
            7 -> {
                val vm = target as SettingsViewModel
                // isLoading is set before CredentialRefreshWorker is launched, so the flag is
                // already in state when the worker starts. This branch does not reset it.
                vm.setState(
                    (vm.state as UserProfileState).copy(isLoading = true),
                )
                vm.viewModelScope.launch(block = CredentialRefreshWorker(vm))
                return Unit
            }
            8 -> {
                val vm = target as SettingsViewModel
                vm.setState(
                    (vm.state as UserProfileState).copy(isDeleteUserConfirmationVisible = true),
                )
                return Unit
            }
            9 -> {
                val vm = target as SettingsViewModel
                // Closes the delete confirmation before running the station use case; branch 10
                // only closes it.
                vm.setState(
                    (vm.state as UserProfileState).copy(isDeleteUserConfirmationVisible = false),
                )
                invokeUseCase(vm.station)
                return Unit
            }
            10 -> {
                val vm = target as SettingsViewModel
                vm.setState(
                    (vm.state as UserProfileState).copy(isDeleteUserConfirmationVisible = false),
                )
                return Unit
            }
            11 -> {
                val refresh = target as SettingsViewModel
                refresh.viewModelScope.launch(block = InitialAuthentication(refresh))
                return Unit
            }
            12 -> {
                val today = target as SettingsViewModel
                today.viewModelScope.launch(block = LoggingLifecycle(today))
                return Unit
            }
            13 -> {
                invokeUseCase((target as RouteViewModel).chargeSession)
                return Unit
            }
            14 -> {
                invokeUseCase((target as MeldeNorViewModel).repository)
                return Unit
            }
            15 -> {
                val stateObj = target as MeldeNorViewModel
                // Copies the current text into savedText and sets errorText to an empty string in
                // one copy, so both change in a single state update.
                stateObj.setState(
                    (stateObj.state as MeldeNorState).copy(
                        savedText = (stateObj.state as MeldeNorState).text,
                        errorText = "",
                    ),
                )
                return Unit
            }
            16 -> {
                invokeUseCase((target as QrScannerViewModel).navigator)
                return Unit
            }
            17 -> {
                val act = target as ConfirmationViewModel
                act.viewModelScope.launch(block = ConfirmationRequest(act))
                return Unit
            }
            18 -> {
                val st = target as ConfirmationViewModel
                // Branches 18 and 19 both close the confirmation dialog. This view model's state
                // is read through getState() rather than the state property.
                st.setState((st.getState() as ConfirmationState).copy(isDialogVisible = false))
                return Unit
            }
            19 -> {
                val stateData = target as ConfirmationViewModel
                stateData.setState((stateData.getState() as ConfirmationState).copy(isDialogVisible = false))
                return Unit
            }
            20 -> {
                invokeUseCase((target as DetailsViewModel).navigateBack)
                return Unit
            }
            21 -> {
                invokeUseCase((target as DetailsViewModel).navigateBack)
                return Unit
            }
            22 -> {
                invokeUseCase((target as OverviewViewModel).navigateBack)
                return Unit
            }
            23 -> {
                invokeUseCase((target as OverviewViewModel).openDetails)
                return Unit
            }
            24 -> {
                invokeUseCase((target as InfoViewModel).navigateBack)
                return Unit
            }
            25 -> {
                invokeUseCase((target as LicenseViewModel).navigateBack)
                return Unit
            }
            26 -> {
                val licenseViewModel = target as LicenseViewModel
                val destination = SettingsDestination
                // Unlike the other vehicle branches, this one navigates straight through
                // openSettings.navigator to SettingsDestination instead of calling invokeUseCase.
                licenseViewModel.openSettings.navigator.navigate(destination)
                return Unit
            }
            27 -> {
                invokeUseCase((target as StatusViewModel).navigateBack)
                return Unit
            }
            28 -> {
                invokeUseCase((target as SummaryViewModel).navigateBack)
                return Unit
            }
            else -> {
                val vm = target as VinViewModel
                // The vin is read from the current VinState when the callback runs and captured
                // for VinCopyRequest, so later state changes do not alter what that request
                // receives.
                val vin = (vm.state as VinState).vin
                vm.viewModelScope.launch(block = VinCopyRequest(vm, vin))
                return Unit
            }
        }
    }
}
