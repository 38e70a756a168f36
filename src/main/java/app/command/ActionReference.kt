package app.command

import androidx.lifecycle.viewModelScope
import app.action3.FlowHelper
import app.analytics3.ActionKind
import app.dialog.DialogViewModel
import app.dialog.SubmitCoroutine
import app.errorstate.ErrorViewModel
import app.errorstate.LoginViewModel
import app.errorstate.ResetStateCoroutine
import app.errorstate.SyncCoroutine
import app.flags3.Navigator
import app.flow4.ConsentFlow
import app.flow4.ContractState
import app.flow3.SuccessResult
import app.loyalty.ui.ConsentLoadCollector
import app.loyalty.ui.ConsentViewModel
import app.loyalty.ui.ProductDetailViewModel
import app.loyalty.ui.SummaryViewModel
import app.ui.list.MediaOptionsViewModel
import app.ui9.StateUpdater
import app.vehicle.AccessRequestHandler
import app.vehicle.ActionCollector
import app.vehicle.DeviceSecurityViewModel
import app.vehicle.ObserveSettingsCoroutine
import app.vehicle.RefreshCoroutine
import app.vehicle.ResumeCoroutine
import app.vehicle.StartupCoroutine
import app.vehicle.State as VehicleState
import app.vehicle.VehicleViewModel
import app.vehicle.ViewState
import app.vehicle.screen.CollectInputFlow
import app.vehicle.screen.VehicleDetailViewModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch

/**
 * One function reference class serving many callbacks; caseIndex picks the body and receiver sets
 * the target.
 */
class ActionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    sig: String,
    flags: Int,
    private val caseIndex: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, sig, flags), Function0<Unit> {

    /**
     * Each branch casts receiver to a set type, so a caseIndex paired with a receiver of another
     * type throws ClassCastException.
     */
    override fun invoke() {
        // Any index not listed below, including negative ones, goes to the dialog submit branch,
        // so adding a case needs a new explicit index.
        when (caseIndex) {
            0 -> {
                FlowHelper.collect(
                    (receiver as ConsentViewModel).analytics,
                )
            }

            // Branches that launch in viewModelScope return at once; the work runs later and stops
            // when that model is cleared.
            1 -> {
                val r = receiver as ConsentViewModel
                r.viewModelScope.launch {
                    ConsentLoadCollector(r).run()
                }
            }

            2 -> {
                FlowHelper.collect(
                    (receiver as ConsentViewModel).analytics,
                )
            }

            3 -> {
                FlowHelper.collect(
                    (receiver as SummaryViewModel).resourceProvider,
                )
            }

            4 -> {
                FlowHelper.collect(
                    (receiver as SummaryViewModel).resourceProvider,
                )
            }

            5 -> {
                FlowHelper.collect(
                    (receiver as ProductDetailViewModel).analytics,
                )
            }

            6 -> {
                FlowHelper.collect(
                    (receiver as ProductDetailViewModel).legalInfoProvider,
                )
            }

            7 -> {
                FlowHelper.collect(
                    (receiver as ProductDetailViewModel).productRepository,
                )
            }

            8 -> {
                FlowHelper.collect(
                    (receiver as ProductDetailViewModel).analytics,
                )
            }

            // Copies the current state with loading off; the cast fails if the state is not a
            // ContractState.
            9 -> {
                val r = receiver as ConsentFlow
                r.setState((r.state as ContractState).copy(isLoading = false))
            }

            // Loading ends and online status is reset before the success event goes out.
            10 -> {
                val r = receiver as LoginViewModel
                StateUpdater.update(r) { copy(isLoading = false, isOnline = null) }
                r.events.emit(SuccessResult(Unit))
            }

            11 -> {
                FlowHelper.collect(
                    (receiver as LoginViewModel).navigation,
                )
            }

            // Cases 12 and 13 both target the error model: one resets state, the other syncs
            // again.
            12 -> {
                val r = receiver as ErrorViewModel
                r.viewModelScope.launch {
                    ResetStateCoroutine(r).run()
                }
            }

            13 -> {
                val r = receiver as ErrorViewModel
                r.viewModelScope.launch {
                    SyncCoroutine(r).run()
                }
            }

            14 -> {
                FlowHelper.collect(
                    (receiver as VehicleDetailViewModel).dataSource,
                )
            }

            15 -> {
                val r = receiver as VehicleDetailViewModel
                r.viewModelScope.launch {
                    CollectInputFlow(r).run()
                }
            }

            // Collecting happens before the success emission, keeping this order.
            16 -> {
                val r = receiver as MediaOptionsViewModel
                FlowHelper.collect(r.navigator)
                r.resources.emit(SuccessResult(Unit))
            }

            17 -> {
                FlowHelper.collect(
                    (receiver as MediaOptionsViewModel).navigator,
                )
            }

            // State is updated before navigation; the navigator state must be a Navigator or the
            // cast throws.
            18 -> {
                val r = receiver as DeviceSecurityViewModel
                StateUpdater.update(r) { messageFilter.process(this) }
                val navigator = r.navigator.state as Navigator
                navigator.navigate(ActionKind.VehicleStatus)
            }

            19 -> {
                val r = receiver as DeviceSecurityViewModel
                r.viewModelScope.launch {
                    AccessRequestHandler(r).run()
                }
            }

            20 -> {
                val r = receiver as DeviceSecurityViewModel
                r.viewModelScope.launch {
                    ActionCollector(r).run()
                }
            }

            // Clears only the error and keeps the rest of the view state.
            21 -> {
                val r = receiver as DeviceSecurityViewModel
                r.setState((r.state as ViewState).copy(error = null))
            }

            22 -> {
                FlowHelper.collect(
                    (receiver as VehicleViewModel).vehicleRepository,
                )
            }

            23 -> {
                val r = receiver as VehicleViewModel
                r.viewModelScope.launch {
                    ObserveSettingsCoroutine(r)()
                }
            }

            24 -> {
                val r = receiver as VehicleViewModel
                r.viewModelScope.launch {
                    StartupCoroutine(r)(this)
                }
            }

            25 -> {
                val r = receiver as VehicleViewModel
                r.viewModelScope.launch {
                    ResumeCoroutine(r)(this)
                }
            }

            // Cases 26 to 28 toggle the same dialog flag; 28 also starts a refresh after hiding
            // it.
            26 -> {
                val r = receiver as VehicleViewModel
                r.setState((r.state as VehicleState).copy(showPlayProtectionDialog = true))
            }

            27 -> {
                val r = receiver as VehicleViewModel
                r.setState((r.state as VehicleState).copy(showPlayProtectionDialog = false))
            }

            28 -> {
                val r = receiver as VehicleViewModel
                // The dialog is hidden before the refresh launches, so it is already closed while
                // the refresh runs.
                r.setState((r.state as VehicleState).copy(showPlayProtectionDialog = false))
                r.viewModelScope.launch {
                    RefreshCoroutine(r)()
                }
            }

            else -> {
                val r = receiver as DialogViewModel
                r.viewModelScope.launch {
                    SubmitCoroutine(r).run()
                }
            }
        }
    }
}
