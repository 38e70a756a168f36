/*
 * Runs one of a fixed set of UI actions, picked by an integer kind, against one receiver given at
 * construction. The instance is itself a no-argument function, so it can be passed wherever a ()
 * -> Unit callback is expected and invoked any number of times. Each branch casts the receiver to
 * the type it needs, then dispatches a source, updates state, launches a collector coroutine or
 * navigates. Kind and receiver must be paired correctly by the caller; nothing checks them until
 * invoke runs.
 */
package app.ui.actions

import app.consent2.CollectPolicyFlowContinuation
import app.consent2.ConsentFlowCollector
import app.consent2.ConsentStateCollector
import app.consent2.ConsentViewModel
import app.consent2.LinkAccountViewModel
import app.consent2.PermissionViewModel
import app.consent2.PurchaseViewModel
import app.consent2.ReminderViewModel
import app.consent2.SearchViewModel
import app.consent2.SessionViewModel
import app.viewmodel2.ObserveEquipmentCountFlow
import app.viewmodel2.PlayerViewModel
import app.viewmodel2.StateHolder
import honk.HonkAndFlashMode
import home.HomeState
import app.status.ui.HomeViewModel
import app.status.ui.LoadingViewModel
import settings.AppSettings
import settings.HonkAndFlashCollector
import app.flow3.ErrorResult
import testdrive.SyncViewModel
import app.loyalty.sync.TestDriveState
import app.loyalty.sync.TestDriveViewModel
import app.remotestart.RemoteStartViewModel
import flows.dispatch
import app.di.modules3.ModuleDefinition
import routing.ComposeRetryTarget
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ActionDispatcher(
    private val kind: Int,
    private val receiver: Any,
) : () -> Unit {
    override fun invoke() {
        // Kinds 0 to 28 have their own branches; any other value, negatives included, falls to the
        // last branch and treats the receiver as a SyncViewModel. A receiver of the wrong type
        // fails with ClassCastException at the cast, not at construction.
        when (kind) {
            0 -> {
                val vm = receiver as ConsentViewModel
                vm.eventSource.dispatch()
            }
            1 -> {
                val vm = receiver as ConsentViewModel
                vm.regionSource.dispatch()
            }
            2 -> {
                val vm = receiver as ConsentViewModel
                vm.partnerSource.dispatch()
            }
            3 -> {
                val vm = receiver as SessionViewModel
                // The consent flag is flipped before the collector is launched, so the coroutine
                // starts only after setState has run; kinds 4 and 9 keep the same order.
                vm.setState(vm.currentState.run { copy(isConsented = !isConsented) })
                vm.viewModelScope.launch(block = ConsentFlowCollector(vm))
            }

            4 -> {
                val vm = receiver as LinkAccountViewModel
                vm.setState(vm.currentState.run { copy(isConsented = !isConsented) })
                vm.viewModelScope.launch(block = ConsentStateCollector(vm))
            }

            5 -> {
                val vm = receiver as PermissionViewModel
                vm.router.dispatch()
            }

            6 -> {
                val vm = receiver as SearchViewModel
                vm.router.dispatch()
            }

            // Kinds 7 and 8 run identical code.
            7 -> {
                val vm = receiver as ReminderViewModel
                vm.router.dispatch()
            }

            8 -> {
                val vm = receiver as ReminderViewModel
                vm.router.dispatch()
            }

            9 -> {
                val vm = receiver as PurchaseViewModel
                vm.setState(vm.currentState.run { copy(isConsented = !isConsented) })
                vm.viewModelScope.launch(block = CollectPolicyFlowContinuation(vm))
            }

            10 -> {
                val vm = receiver as StateHolder
                vm.actionSource.dispatch()
            }

            11 -> {
                val vm = receiver as PlayerViewModel
                // Only error is cleared; every other field is copied unchanged.
                vm.setState(vm.currentState.run { copy(error = null) })
            }

            12 -> {
                val vm = receiver as PlayerViewModel
                vm.settings.dispatch()
            }

            13 -> {
                val vm = receiver as PlayerViewModel
                vm.execute(ObserveEquipmentCountFlow(vm))
            }

            14 -> {
                val dir = receiver as ComposeRetryTarget
                // Kinds 14 and 15 differ only in the route string and the ModuleDefinition
                // argument.
                dir.navigate("REMOTE_STOP_ROUTE", ModuleDefinition(8))
            }

            15 -> {
                val dir = receiver as ComposeRetryTarget
                dir.navigate("REMOTE_START_ROUTE", ModuleDefinition(9))
            }

            16 -> {
                val vm = receiver as HomeViewModel
                // A null signInResult is replaced by an ErrorResult wrapping an
                // IllegalStateException, so something is always sent. The result is read before
                // the next line replaces the state; swapping them would send what the fresh
                // HomeState holds.
                vm.uiEvents.send(vm.currentState.signInResult ?: ErrorResult(IllegalStateException("Sign in result is null")))
                vm.setState(HomeState(null, null))
            }

            17 -> {
                val vm = receiver as LoadingViewModel
                vm.mapper.dispatch()
            }

            18 -> {
                val vm = receiver as RemoteStartViewModel
                // MutableStateFlow.update retries the copy in a compare-and-set loop, so a
                // concurrent change is not overwritten.
                vm.stateFlow.update { it.copy(error = null) }
            }

            19 -> {
                val vm = receiver as RemoteStartViewModel
                // Nothing happens when shouldFetchInitialOverviewInfo is false; otherwise
                // screenInfo is cleared before startFetchingScreenInfo runs.
                if (vm.stateFlow.value.shouldFetchInitialOverviewInfo) {
                    vm.stateFlow.update { it.copy(screenInfo = null) }
                    vm.startFetchingScreenInfo()
                }
            }

            20 -> {
                val vm = receiver as AppSettings
                vm.source.dispatch()
            }

            21 -> {
                val vm = receiver as AppSettings
                vm.viewModelScope.launch(block = HonkAndFlashCollector(vm, HonkAndFlashMode.HonkAndFlash))
            }

            22 -> {
                val vm = receiver as AppSettings
                vm.viewModelScope.launch(block = HonkAndFlashCollector(vm, HonkAndFlashMode.Flash))
            }

            23 -> {
                val vm = receiver as AppSettings
                // The nested copy changes only isVisible, keeping the sheet's other fields and the
                // rest of the state.
                vm.setState(vm.currentState.run { copy(sheet = sheet.copy(isVisible = true)) })
            }

            24 -> {
                val vm = receiver as AppSettings
                vm.refresh()
            }

            25 -> {
                val vm = receiver as AppSettings
                vm.repository.dispatch()
            }

            26 -> {
                val vm = receiver as TestDriveViewModel
                vm.session.dispatch()
            }

            27 -> {
                val vm = receiver as TestDriveViewModel
                // Kinds 27 and 28 build a new TestDriveState instead of copying, so fields other
                // than isConnected take constructor defaults.
                vm.setState(TestDriveState(isConnected = true))
            }

            28 -> {
                val vm = receiver as TestDriveViewModel
                vm.setState(TestDriveState(isConnected = false))
            }

            else -> {
                val vm = receiver as SyncViewModel
                vm.source.dispatch()
            }
        }
    }
}
