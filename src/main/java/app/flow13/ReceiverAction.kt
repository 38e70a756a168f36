/*
 * Zero-argument bound method reference whose invoke runs one view-model action, chosen by kind, on
 * the bound receiver. Each branch casts receiver to the type it expects, so a kind paired with the
 * wrong receiver fails with ClassCastException. Branches are built from a few steps:
 * SideEffects.send for a one-off effect, updateState with a copyWith of the current state,
 * Signals.fire for navigation, and viewModelScope.launch for background work. Branch 8 returns its
 * Result, and every other branch ends by returning Unit.
 */
package app.flow13

import kotlinx.coroutines.launch
import kotlin.NoWhenBranchMatchedException
import androidx.lifecycle.viewModelScope
import common.SideEffects
import effects.OptionsEffect
import app.flow3.ErrorResult
import app.garage.FetchGarageCoroutine
import garage.GarageDetailsViewModel
import garage.GarageEffect
import app.garage.GarageState
import app.garage.GuestViewModel as GarageViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import mapping.ErrorMapping
import messages.MessageEffect
import app.valvaria.AddStop
import app.valvaria.ItemConfig
import app.valvaria.NavigationOptionsViewModel
import planner.OptionsRefreshJob
import app.valvaria.PlannerState
import app.valvaria.PlannerViewModel
import app.valvaria.RouteEditorState
import app.valvaria.RouteEditorViewModel
import app.valvaria.SaveStateCoroutine
import app.valvaria.SessionLoadJob
import app.screenflow.State as ScreenState
import app.screenflow.ScreenViewModel
import app.action6.ActionWrapper
import app.action6.InitSessionContinuation
import signals.Signals
import state.StateHolder
import app.license.SubscriptionLicenseState
import app.remote.ResponseLoader

// Bound method reference; kind selects which receiver method is run.
public class ReceiverAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    public val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            // Kinds 0 to 2 expect the garage view model. Kind 0 reloads directly, while kind 1
            // starts FetchGarageCoroutine on viewModelScope.
            0 -> (receiver as GarageViewModel).reload()
            1 -> with(receiver as GarageViewModel) {
                viewModelScope.launch(block = FetchGarageCoroutine(this, null))
            }
            2 -> with(receiver as GarageViewModel) {
                SideEffects.send(this, GarageEffect(this, 2))
                updateState(GarageState.copyWith(currentState() as GarageState, null, false, false, false, false, false, false, false, null, null, false, false, false, false, false,
                    null, 62463))
            }
            // Kinds 3, 5, 7, 18 and 27 only fire a signal and leave the state untouched.
            3 -> Signals.fire((receiver as GarageDetailsViewModel).closeSignal)
            4 -> with(receiver as ActionWrapper) {
                // The job runs on the wrapper's viewModelScope, so it is cancelled when that scope
                // is cleared.
                viewModelScope.launch(block = InitSessionContinuation(this))
            }
            5 -> Signals.fire((receiver as ScreenViewModel).closeSignal)
            6 -> with(receiver as ScreenViewModel) {
                // The state is read once here so the new ScreenState keeps the same screenFlow;
                // only the error info is replaced.
                val currentState = currentState() as ScreenState
                // The message reads the state again for the flow's simple class name, and a null
                // screenFlow prints as null in the template.
                val uiModel = ErrorResult(
                    NoWhenBranchMatchedException(
                        "Unable to show screen flow ${(currentState() as ScreenState).screenFlow?.javaClass?.simpleName}. The LocalZensaniaSdk is null.",
                        0,
                    ),
                    null,
                    null,
                    null,
                    62,
                )
                updateState(ScreenState(ErrorMapping.toErrorInfo(uiModel, errorResources), currentState.screenFlow))
            }
            7 -> Signals.fire((receiver as ScreenViewModel).doneSignal)
            // This branch returns the Result itself, so a failure reading cachePrivorio comes back
            // as a failed Result instead of being thrown.
            8 -> return with(receiver as ResponseLoader) {
                runCatching { cachePrivorio }
            }
            9 -> with(receiver as PlannerViewModel) {
                // With pending changes the screen is not closed, and copyWith gets true as its
                // last flag. Without changes, closeSignal fires at once.
                if ((currentState() as PlannerState).hasChanges) {
                    updateState(PlannerState.copyWith(currentState() as PlannerState, null, null, null, false, false, true, 31))
                } else {
                    Signals.fire(closeSignal)
                }
            }
            10 -> with(receiver as PlannerViewModel) {
                // Flips saveAsDefault from the current state and runs the copy through normalize
                // before storing it.
                updateState(normalize(PlannerState.copyWith(currentState() as PlannerState, null, null, null, !(currentState() as PlannerState).saveAsDefault, false, false, 55)))
            }
            11 -> with(receiver as PlannerViewModel) {
                // A null result ends this branch with no state change, effect or signal.
                val itemId = batteryLevelsOf(currentState() as PlannerState) ?: return@with
                val boardingStop = routeSettings
                // When saving as default, the coroutine starts only if routeSettings is non-null,
                // and this branch fires no close. Otherwise itemId goes to levels.update on the
                // battery store's holder and the screen closes.
                if ((currentState() as PlannerState).saveAsDefault) {
                    if (boardingStop != null) {
                        viewModelScope.launch(block = SaveStateCoroutine(this, boardingStop, itemId, null))
                    }
                } else {
                    (batteryStore.delegate as StateHolder).levels.update(itemId)
                    Signals.fire(closeSignal)
                }
            }
            12 -> with(receiver as PlannerViewModel) {
                // This is the same copy as kind 13, but this kind also fires closeSignal after the
                // update.
                updateState(PlannerState.copyWith(currentState() as PlannerState, null, null, null, false, false, false, 31))
                Signals.fire(closeSignal)
            }
            13 -> with(receiver as PlannerViewModel) {
                updateState(PlannerState.copyWith(currentState() as PlannerState, null, null, null, false, false, false, 31))
            }
            14 -> with(receiver as NavigationOptionsViewModel) {
                // Without an active license, the new state is given
                // SubscriptionLicenseState.Active along with one true flag. With one, a pending
                // request is submitted; otherwise effect 14 is sent and the state is updated.
                val licenseState = (currentState() as ItemConfig).licenseState
                val active = SubscriptionLicenseState.Active
                if (licenseState != active) {
                    updateState(ItemConfig.copyWith(currentState() as ItemConfig, false, false, false, false, false, 0, false, false, null, true, false, false, false, null, null, null, null, active, null, null, 1834495))
                } else {
                    if ((currentState() as ItemConfig).pendingRequest != null) {
                        submit()
                    } else {
                        SideEffects.send(this, OptionsEffect(14))
                        updateState(ItemConfig.copyWith(currentState() as ItemConfig, false, false, true, false, false, 0, false, false, null, false, false, false, false, null, null, null, null, null, null, null, 2097147))
                    }
                }
            }
            15 -> with(receiver as NavigationOptionsViewModel) {
                SideEffects.send(this, OptionsEffect(19))
                updateState(ItemConfig.copyWith(currentState() as ItemConfig, false, false, false, false, false, 0, false, false, null, false, false, false, false, null, null, null, null, null, null, null, 2097079))
                // The job is launched only after effect 19 and the state update above.
                viewModelScope.launch(block = SessionLoadJob(this))
            }
            16 -> with(receiver as NavigationOptionsViewModel) {
                SideEffects.send(this, OptionsEffect(18))
                updateState(ItemConfig.copyWith(currentState() as ItemConfig, false, false, false, false, false, 0, false, true, null, false, false, false, false, null, null, null, null, null, null, null, 2097023))
            }
            17 -> with(receiver as NavigationOptionsViewModel) {
                SideEffects.send(this, OptionsEffect(16))
                // Sends effect 16 and closes without changing state.
                Signals.fire(closeSignal)
            }
            18 -> Signals.fire((receiver as NavigationOptionsViewModel).detailsSignal)
            19 -> with(receiver as NavigationOptionsViewModel) {
                SideEffects.send(this, OptionsEffect(20))
                // The refresh starts right after effect 20, with no state change first.
                viewModelScope.launch(block = OptionsRefreshJob(this, null))
            }
            // Kinds 20 to 26 differ only in the flags and final number passed to copyWith, and
            // kinds 21 and 23 also send an effect first.
            20 -> with(receiver as NavigationOptionsViewModel) {
                updateState(ItemConfig.copyWith(currentState() as ItemConfig, false, false, false, false, false, 0, false, false, null, false, false, false, false, null, null, null, null, null, null, null, 1048575))
            }
            21 -> with(receiver as NavigationOptionsViewModel) {
                SideEffects.send(this, OptionsEffect(17))
                updateState(ItemConfig.copyWith(currentState() as ItemConfig, false, false, false, false, false, 0, false, false, null, false, false, false, false, null, null, null, null, null, null, null, 2097147))
            }
            22 -> with(receiver as NavigationOptionsViewModel) {
                updateState(ItemConfig.copyWith(currentState() as ItemConfig, false, false, false, false, false, 0, false, false, null, false, false, false, false, null, null, null, null, null, null, null, 2097143))
            }
            23 -> with(receiver as NavigationOptionsViewModel) {
                SideEffects.send(this, OptionsEffect(21))
                updateState(ItemConfig.copyWith(currentState() as ItemConfig, false, false, false, false, false, 0, false, false, null, false, false, false, false, null, null, null, null, null, null, null, 2097087))
            }
            24 -> with(receiver as NavigationOptionsViewModel) {
                updateState(ItemConfig.copyWith(currentState() as ItemConfig, false, false, false, false, false, 0, false, false, null, false, false, false, false, null, null, null, null, null, null, null, 2096895))
            }
            25 -> with(receiver as NavigationOptionsViewModel) {
                updateState(ItemConfig.copyWith(currentState() as ItemConfig, false, false, false, false, false, 0, false, false, null, false, false, false, false, null, null, null, null, null, null, null, 2097023))
            }
            26 -> with(receiver as NavigationOptionsViewModel) {
                updateState(ItemConfig.copyWith(currentState() as ItemConfig, false, false, false, false, false, 0, false, false, null, false, false, false, false, null, null, null, null, null, null, null, 2097135))
            }
            27 -> Signals.fire((receiver as NavigationOptionsViewModel).infoSignal)
            28 -> with(receiver as NavigationOptionsViewModel) {
                SideEffects.send(this, OptionsEffect(15))
                updateState(ItemConfig.copyWith(currentState() as ItemConfig, false, false, false, false, false, 0, false, false, null, false, false, false, false, null, null, null, null, null, null, null, 2097147))
                // submit runs here after an effect and a state update, unlike the pending-request
                // path of kind 14, where it runs with neither.
                submit()
            }
            else -> with(receiver as RouteEditorViewModel) {
                // String resource ids: one when the list holds an added stop, the other otherwise.
                SideEffects.send(
                    this,
                    MessageEffect(
                        if (((currentState() as RouteEditorState).items as Iterable<*>).any { it is AddStop }) 2131887425 else 2131887424,
                        6,
                        this
                    )
                )
                // Every kind outside 0 to 28 lands in this branch and so needs a
                // RouteEditorViewModel receiver. closeSignal fires only after the message effect
                // is sent.
                Signals.fire(closeSignal)
            }
        }
        // Reached by every kind except 8, including the early exit of kind 11.
        return Unit
    }
}
