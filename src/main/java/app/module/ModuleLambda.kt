/*
 * Implements a single-argument function whose behaviour is chosen by kind, with option as the one
 * parameter each branch reads. Most kinds cast the argument to a holder or view model and
 * overwrite one of its boolean state flows with option, and kind 12 writes its negation. Kinds 18
 * and 19 translate an incoming statemachine event into a follow-up event or provider object, or
 * null when nothing applies. Kind 20 maps a resource's logo style to a drawable id, while kind 0
 * and every unmatched value resolve dependencies from a ServiceLocator to build objects.
 */
package app.module

import app.zenredor.config.ChoiceConfigField
import app.zenredor.config.TextConfigField
import app.zenredor.effects.ChoiceFieldType
import app.zenredor.effects.ConfigFieldPresentation
import app.zenredor.effects.TextFieldType
import app.zenredor.effects.PrivorioPairingViewModel
import app.chargingstation.api.ChargingStationRepository
import app.events.getSourceType
import app.flow.holder.OverlayViewModel
import app.flow.holder.SessionExtras
import app.flow.holder.SessionRecordHolder
import app.flow.holder.SessionStateHolder
import app.flow.holder.SessionStatusHolder
import app.modules3.BrakeStateProvider
import app.modules3.ClutchStateProvider
import app.modules3.StopDriveAndActivationProvider
import app.modules3.ValveStateProvider
import parking.ParkingCommand
import app.parking.message.MlbState
import app.parking.trajectory.TrajectoryState
import app.payment.LogoStyle
import app.payment.Resource
import app.registry.ServiceLocator
import app.remote.ResponseLoader
import app.screens2.getPrimaryConfig
import app.screens2.isReversible
import app.ui10.getLayoutMeasure
import app.ui10.isDriveReversible
import app.vehicle.events2.InProgressEvent
import app.vehicle.events2.ReversibleEvent
import app.vehicle.events2.StartCommandEvent
import app.vehicle.events2.StopCommandEvent
import config.validation.PatternMatchValidator
import kotlinx.coroutines.flow.update
import statemachine2.DataEventThree
import statemachine2.DataEventTwo
import statemachine2.Event

// One class for several small lambdas; kind selects which one runs
class ModuleLambda(
    val kind: Int = 0,
    val option: Boolean = false
) : Function1<Any?, Any?> {
    /**
     * The cast of p1 is unchecked per kind; passing a receiver of another type throws
     * ClassCastException, and an unknown kind falls through to the privorio branch.
     */
    override fun invoke(p1: Any?) = when (kind) {
        // Kind 0 is also the constructor default; it resolves Commission from the locator and
        // passes its cache plus the shared Battery instance, with option as the first argument.
        0 -> {
            val sl = p1 as ServiceLocator
            createBffRetrofitQualifier(
                option,
                sl.resolve(Commission::class).cache,
                Battery.shared
            )
        }
        // update sets the value atomically to option without looking at the previous value, so
        // invoking the same lambda twice leaves the flow unchanged.
        1 -> (p1 as SessionStatusHolder).isPaused.update { option }
        2 -> (p1 as SessionStatusHolder).isStarted.update { option }
        3 -> (p1 as SessionStatusHolder).isClosed.update { option }
        4 -> (p1 as SessionRecordHolder).isMuted.update { option }
        5 -> (p1 as SessionRecordHolder).isBusy.update { option }
        6 -> (p1 as OverlayViewModel).isConnected.update { option }
        7 -> (p1 as OverlayViewModel).isActive.update { option }
        8 -> (p1 as OverlayViewModel).isWaiting.update { option }
        9 -> (p1 as OverlayViewModel).isReady.update { option }
        10 -> (p1 as SessionExtras).isLocked.update { option }
        11 -> (p1 as OverlayViewModel).isReady.update { option }
        // Unlike its neighbours, this branch stores the inverse: option true sets isRecording to
        // false.
        12 -> (p1 as OverlayViewModel).isRecording.update { !option }
        13 -> (p1 as OverlayViewModel).isStopping.update { option }
        14 -> (p1 as OverlayViewModel).isWaiting.update { option }
        15 -> (p1 as OverlayViewModel).isDone.update { option }
        16 -> (p1 as SessionStateHolder).isActive.update { option }
        17 -> (p1 as SessionStateHolder).isReady.update { option }
        // The order of checks matters: a non-reversible DataEventTwo with option true yields
        // ReversibleEvent even if its primary config is IN_PROGRESS, while with option false the
        // same event falls through to the IN_PROGRESS check.
        18 -> when (val event = p1 as Event) {
            is DataEventTwo -> when {
                (!event.isReversible() && option) -> ReversibleEvent()
                (event.getPrimaryConfig() == MlbState.IN_PROGRESS) -> InProgressEvent()
                else -> null
            }
            is DataEventThree -> when (getSourceType(event)) {
                // For DataEventThree only START and STOP commands produce an event; any other
                // source type, and any other Event subtype, gives null.
                ParkingCommand.START -> StartCommandEvent()
                ParkingCommand.STOP -> StopCommandEvent()
                else -> null
            }
            else -> null
        }
        // Mirrors kind 18 with drive reversibility and layout measure as the tests, but returns
        // provider instances instead of events, e.g. a DataEventThree with STOP yields
        // BrakeStateProvider.
        19 -> when (val event = p1 as Event) {
            is DataEventTwo -> when {
                (!event.isDriveReversible() && option) -> StopDriveAndActivationProvider()
                (getLayoutMeasure(event) == TrajectoryState.IN_PROGRESS) -> ValveStateProvider()
                else -> null
            }
            is DataEventThree -> when (getSourceType(event)) {
                ParkingCommand.START -> ClutchStateProvider()
                ParkingCommand.STOP -> BrakeStateProvider()
                else -> null
            }
            else -> null
        }
        // With no else branch this when must be exhaustive, so these three styles cover every
        // value of data; option picks the filled drawable of each pair, e.g. OUTLINE with option
        // false gives ic_circle_outline.
        20 -> when ((p1 as Resource).data) {
            LogoStyle.SOLID -> if (option) R.drawable.ic_circle_filled else R.drawable.ic_circle
            LogoStyle.OUTLINE -> if (option) R.drawable.ic_circle_outline_filled else R.drawable.ic_circle_outline
            LogoStyle.TRANSPARENT -> if (option) R.drawable.ic_no_circle_filled else R.drawable.ic_no_circle
        }
        else -> {
            val sl = p1 as ServiceLocator
            // The method references bind to the instances resolved here, so the view model calls
            // getPrivorio and pairChargingStation on those specific locator results.
            PrivorioPairingViewModel(
                option,
                sl.resolve(ResponseLoader::class)::getPrivorio,
                sl.resolve(PatternMatchValidator::class),
                sl.resolve(ChargingStationRepository::class)::pairChargingStation
            )
                .apply {
                    // Prefill the state with the loaded privorio configuration
                    getPrivorio().onSuccess { config ->
                        stateFlow.update {
                            // apply runs this prefill right after construction, and the state is
                            // replaced only on success, so a failed load leaves the initial state
                            // in place; inside run, qrCodeSupported and fields come from config
                            // while it is the current state being copied.
                            config.run {
                                it.copy(
                                    qrCodeSupported = qrCodeSupported,
                                    configFieldPresentations = fields.map {
                                        // Every field starts with an empty value and a false flag
                                        // and copies its id, label, error message, validation and
                                        // placeholder; as the map lambda's result this when must
                                        // cover every field kind, here text and choice.
                                        when (it) {
                                            is TextConfigField -> ConfigFieldPresentation(
                                                it.id,
                                                "",
                                                it.label,
                                                false,
                                                errorMessage = it.errorMessage,
                                                validation = it.validation,
                                                placeHolder = it.placeHolder,
                                                type = TextFieldType
                                            )
                                            is ChoiceConfigField -> ConfigFieldPresentation(
                                                it.id,
                                                "",
                                                it.label,
                                                false,
                                                errorMessage = it.errorMessage,
                                                validationRule = it.validation,
                                                placeholder = it.placeHolder,
                                                fieldType = ChoiceFieldType
                                            )
                                        }
                                    }
                                )
                            }
                        }
                    }
                }
        }
    }
}
