/*
 * Runs one of thirty view-model actions, chosen by the integer opcode fixed at construction, as a
 * bound function reference that takes no arguments. invoke casts the stored receiver to the
 * view-model type that opcode expects. It then copies and replaces that model's state, triggers
 * one of its sources or routers through FlowHelper, or launches a coroutine job in its
 * viewModelScope. Only opcode 14 returns a real value; every other branch falls through to return
 * Unit.
 */
package app.action2

import kotlinx.coroutines.launch
import app.action3.FlowHelper
import app.backup.BackupListState
import app.backup.CollectInfoJob
import app.backup.VehicleServicesViewModel
import app.collect.ChainedFlow
import app.collect.CombinedFlow
import app.collect.FlowUtils
import app.consent2.CheckoutViewModel
import app.consent2.CollectLoadingFlowContinuation
import app.consent2.ConsentLinkState
import app.consent2.ConsentState
import app.consent2.ConsentSyncCoroutine
import app.consent2.ConsentViewModel
import app.consent2.EmitConsentStatusContinuation
import app.consent2.FeedViewModel
import app.consent2.SettingsViewModel
import app.effects.ViewModelEffects
import app.layout.HeightProvider
import app.parking.ActionFactory
import app.parking3.ChargingPowerViewModel
import app.parking3.CollectFirstContinuation
import app.parking3.FilterViewModel
import app.parking3.GasStationViewModel
import app.parking3.GasStationsToggleJob
import app.parking3.PaidParkingViewModel
import app.parking3.PaymentViewModel
import app.parking3.ParkingToggleJob
import app.parking3.ParkingViewModel
import app.parking3.SortByState
import app.screens2.withMinimumLoading
import androidx.lifecycle.viewModelScope
import dealer.state.DealerDetailsState
import dealer.state.DealerStateMapper
import dealer.state.ProfileEditViewModel
import dealer.state.ProfileRefreshCoroutine
import dealer.state.ProfileStateUpdater
import dealer.state.ProfileViewModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound no-argument function reference; [opcode] selects which view model action runs.
 */
class ActionInvoker(
  arity: Int,
  receiver: Any?,
  owner: Class<*>,
  name: String,
  signature: String,
  flags: Int,
  val opcode: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
  Function0<Any> {

  /**
   * Each branch casts receiver without checking, so a receiver of a different type than the opcode
   * expects throws ClassCastException; opcode and receiver must be paired when the reference is
   * built.
   */
  override fun invoke(): Any {
    when (opcode) {
      0 -> {
        val vm = receiver as VehicleServicesViewModel
        // The backup source is triggered only while no backup is applied; once appliedBackup is
        // set, this opcode does nothing.
        if ((vm.state as BackupListState).appliedBackup == null) {
          FlowHelper.trigger(vm.backupSource)
        }
      }

      1 -> {
        val vm = receiver as VehicleServicesViewModel
        // The effect is posted before the state update, and the copy below changes only the three
        // flags and keeps every other field.
        ViewModelEffects.post(
          vm,
          ActionFactory(
            vm,
            occurrenceId = 12,
          ),
        )
        vm.setState(
          (vm.state as BackupListState).copy(
            isLoading = false,
            error = null,
            isLoaded = true,
          ),
        )
      }

      2 -> {
        val vm = receiver as VehicleServicesViewModel
        vm.viewModelScope.launch(
          block = CollectInfoJob(vm),
        )
      }

      3 -> {
        val vm = receiver as FilterViewModel
        FlowHelper.trigger(vm.navigator)
      }

      4 -> {
        val vm = receiver as FilterViewModel
        val filterState = vm.filterState
        // Navigation below runs even when filterState is null; only the replacement in the shared
        // filter flow is skipped.
        if (filterState != null) {
          // This cast throws if stateStore holds an instance of another type.
          val mutableState = vm.stateStore.instance as app.poi2.PoiFilterViewModel
          mutableState.filterFlow.replaceState(
            null,
            filterState,
          )
        }
        FlowHelper.trigger(vm.navigator)
      }

      5 -> {
        val vm = receiver as FilterViewModel
        // settings is triggered before navigator, in that order.
        FlowHelper.trigger(vm.settings)
        FlowHelper.trigger(vm.navigator)
      }

      6 -> {
        val vm = receiver as FilterViewModel
        val filterState = vm.filterState
        if (filterState != null) {
          // Flips one flag, so availableOnly true becomes false and false becomes true; with no
          // filterState nothing is applied.
          vm.applyFilter(
            filterState.copy(
              availableOnly = !filterState.availableOnly,
            ),
          )
        }
      }

      7 -> {
        val vm = receiver as GasStationViewModel
        vm.viewModelScope.launch(
          block = GasStationsToggleJob(vm),
        )
      }

      8 -> {
        val vm = receiver as PaidParkingViewModel
        vm.viewModelScope.launch(
          block = ParkingToggleJob(vm),
        )
      }

      9 -> {
        val vm = receiver as ParkingViewModel
        FlowHelper.trigger(vm.repository)
      }

      10 -> {
        val vm = receiver as PaymentViewModel
        // Opcodes 10 and 11 set the sort sheet flag to true and false respectively, so repeating
        // either leaves the state as it was.
        vm.setState(
          (vm.state as SortByState).copy(
            isSortBySheetVisible = true,
          ),
        )
      }

      11 -> {
        val vm = receiver as PaymentViewModel
        vm.setState(
          (vm.state as SortByState).copy(
            isSortBySheetVisible = false,
          ),
        )
      }

      12 -> {
        val vm = receiver as ChargingPowerViewModel
        vm.viewModelScope.launch(
          block = CollectFirstContinuation(vm),
        )
      }

      13 -> {
        val vm = receiver as ChargingPowerViewModel
        FlowHelper.trigger(vm.navigator)
      }

      14 -> {
        // This is the only branch that returns a value of its own, which is why invoke is typed
        // Any rather than Unit.
        return (receiver as HeightProvider).height
      }

      15 -> {
        val vm = receiver as ProfileViewModel
        FlowHelper.trigger(vm.repository)
      }

      16 -> {
        val vm = receiver as ProfileEditViewModel
        FlowHelper.trigger(vm.router)
      }

      17 -> {
        val vm = receiver as ProfileEditViewModel
        val draft = vm.dealer
        // Without a dealer draft the detail action is not mapped and the opcode has no effect.
        if (draft != null) {
          vm.mapDetailAction(draft)
        }
      }

      18 -> {
        val vm = receiver as ProfileEditViewModel
        // Only the error field is cleared; loading and data fields keep their values.
        vm.setState(
          (vm.state as DealerDetailsState)
            .copy(
              error = null,
            ),
        )
      }

      19 -> {
        val vm = receiver as ProfileEditViewModel
        // The vehicle loader's output is mapped into dealer state and chained with a profile
        // refresh, and withMinimumLoading is applied before ProfileStateUpdater combines the
        // result into the model.
        val baseFlow = ChainedFlow(
          FlowUtils
            .transform(
              FlowHelper.observe(vm.vehicleLoader),
              DealerStateMapper(
                null,
                vm,
                1,
              ),
            ),
          ProfileRefreshCoroutine(vm, null),
        ).withMinimumLoading()
        val updated = CombinedFlow(
          baseFlow,
          ProfileStateUpdater(
            vm,
            null,
            0,
          ),
        )
        // Each invocation builds a fresh chain and starts another collection in viewModelScope,
        // which ends when that scope is cancelled.
        FlowUtils.launchIn(
          updated,
          vm.viewModelScope,
        )
      }

      20 -> {
        val vm = receiver as CheckoutViewModel
        FlowHelper.trigger(vm.router)
      }

      21 -> {
        val vm = receiver as CheckoutViewModel
        FlowHelper.trigger(vm.router)
      }

      22 -> {
        val vm = receiver as FeedViewModel
        val current = vm.state as ConsentLinkState
        // The consent flag is inverted (false becomes true) while the link is carried over from
        // the current state into a new ConsentLinkState.
        val newState = !(vm.state as ConsentLinkState).isConsented
        val link = current.link
        vm.setState(
          ConsentLinkState(
            newState,
            link,
          ),
        )
        // The state is replaced before this coroutine is launched.
        vm.viewModelScope.launch(
          block = EmitConsentStatusContinuation(vm, null),
        )
      }

      23 -> {
        val vm = receiver as SettingsViewModel
        FlowHelper.trigger(vm.router)
      }

      24 -> {
        val vm = receiver as SettingsViewModel
        // As in opcode 22, the isConsented flag is inverted and stored before the coroutine is
        // launched; other ConsentState fields are kept by copy.
        vm.setState(
          (vm.state as ConsentState).copy(
            isConsented = !(vm.state as ConsentState).isConsented,
          ),
        )
        vm.viewModelScope.launch(
          block = CollectLoadingFlowContinuation(vm, null),
        )
      }

      25 -> {
        val vm = receiver as ConsentViewModel
        FlowHelper.trigger(vm.router)
      }

      26 -> {
        val vm = receiver as ConsentViewModel
        FlowHelper.trigger(vm.analyticsSource)
      }

      27 -> {
        val vm = receiver as ConsentViewModel
        FlowHelper.trigger(vm.policySource)
      }

      28 -> {
        val vm = receiver as ConsentViewModel
        FlowHelper.trigger(vm.consentSource)
      }

      else -> {
        // Any opcode outside 0 to 28, including negative values, lands here and needs a
        // ConsentViewModel receiver.
        val vm = receiver as ConsentViewModel
        vm.viewModelScope.launch(
          block = ConsentSyncCoroutine(vm, null),
        )
      }
    }
    // Every branch except opcode 14 reaches this return.
    return kotlin.Unit
  }
}
