package app.ui2

import app.registry.ServiceLocator
import app.ui9.TordeLinSupport
import coupon.DependencyProvider
import coupons.presentation.CouponCodeUpdateAction
import coupons.presentation.CouponsFetchAction
import coupons.presentation.CouponsViewModel
import app.ui9.logError
import common.ScenarioInputs
import statemachine2.TimeoutEvent
import statemachine2.DataEventThree
import statemachine2.DataEventTwo
import statemachine2.Event
import statemachine2.StateMachineState
import app.modules3.PpeScenarioInputs
import app.modules3.ExtendedModeController as ModeTimedOutState
import app.modules3.ScenarioState as ModeIdleState
import app.modules3.ScenarioTransitionState as ModeChangedState
import app.modules3.TargetScenarioState as ModePausedState
import app.modules3.ScenarioValueState as ModeRequestedState
import app.parking.trajectory.FunctionStatus
import app.payment.PaymentForm2
import app.payment.PaymentProvider
import app.payment.PaymentProviderSelection
import meb.data.MEBStateValues
import parking.ParkingCommand
import parking.ppe.PpeStateValues
import app.di.modules5.HistoryScenarioState
import app.di.modules5.InitialState
import app.di.modules5.SimpleValuesState as ScenarioTimedOutState
import app.events.getSourceType
import app.di.modules5.ChangeScenarioState
import app.di.modules5.TargetScenarioState
import app.parking.message.MlbState
import vehicle.messages.ScreenStateData2 as SessionValues
import app.vehicle.events2.MlbScenarioInputs
import app.vehicle.events2.ScenarioState
import app.vehicle.events2.ScenarioState as SessionChangedState
import app.vehicle.events2.TargetScenarioState as SessionPausedState
import app.vehicle.events2.ScenarioTransitionState as SessionRequestedState
import app.vehicle.events2.ScenarioSelectionState
import technology.veltenor.cat.genx.GenXError
import technology.veltenor.cat.genx.protocol.Address
import drive.DriveState as VehicleState
import app.parking.DriveState as ModeScenario

/**
 * One function object shared by several lambdas; [caseId] selects the body that runs
 * and the three captures hold the values that body closed over.
 *
 * The cases that its callers build, copied from the original file (app/ui2/MultiCaseLambda.kt, left
 * out of the build: its other cases build dialogs, screens and view models that exist nowhere and
 * that no caller builds): 4 (the charging coupons screen's CouponsViewModel over the coupons repository of the
 * multi-charge SDK's locator, its three captures the screen's plans, terms and leave callbacks), 5 and 6 (HistoryScenarioState, ChangeScenarioState of app.di.modules5),
 * 9 (VehicleConnection's GenX error completion), 10, 11 and 12 (ScenarioState, TargetScenarioState,
 * ScenarioTransitionState of app.vehicle.events2), 14 (CombineFlowsAction's payment form
 * selection), 18, 19 and 20 (the PPE scenario states of app.modules3: ScenarioState, TargetScenarioState,
 * ScenarioValueState; their steps in PpeScenarioSteps.kt). The scenario states read the car's reports through
 * common.ScenarioInputs (MEB), app.vehicle.events2.MlbScenarioInputs and app.modules3.PpeScenarioInputs; a pending
 * or requested scenario that the car does not take within [ScenarioChangeTimeouts] falls back to the machine's
 * timed-out state (MEB SimpleValuesState, MLB ScenarioState, PPE ExtendedModeController) on the current scenario.
 * Case 27 (GuestUserScreens' guest list) is built by a screen whose state and item composables are declared nowhere
 * yet (GuestUsersViewModel.State); it throws, as does any other case.
 */
class MultiCaseLambda : (Any?) -> Any? {
    /** Chooses the body that invoke runs; a case that no caller builds throws. */
    val caseId: Int
    val firstCapture: Any?
    val secondCapture: Any?
    val thirdCapture: Any?

    constructor(firstCapture: Any?, secondCapture: Any?, thirdCapture: Any?, caseId: Int) {
        this.caseId = caseId
        this.firstCapture = firstCapture
        this.secondCapture = secondCapture
        this.thirdCapture = thirdCapture
    }

    /**
     * The three constructors store the same four fields and differ only in parameter order and in
     * whether one slot is typed as a Function1. Callers pick an overload by argument types, so
     * reordering parameters changes which capture a value ends up in.
     */
    constructor(firstCapture: Any?, thirdCapture: Function1<*, *>?, secondCapture: Any?, caseId: Int) {
        this.caseId = caseId
        this.firstCapture = firstCapture
        this.thirdCapture = thirdCapture
        this.secondCapture = secondCapture
    }

    constructor(thirdCapture: Function1<*, *>?, firstCapture: Any?, secondCapture: Any?, caseId: Int) {
        this.caseId = caseId
        this.thirdCapture = thirdCapture
        this.firstCapture = firstCapture
        this.secondCapture = secondCapture
    }

    /**
     * Every capture is cast to the type its case expects. Building an instance with the wrong
     * caseId for its captures fails with a ClassCastException only when it is invoked, not when it
     * is constructed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (caseId) {
        4 -> {
            val serviceLocator = p1 as ServiceLocator
            val repository = serviceLocator.resolve(DependencyProvider::class)
            CouponsViewModel(
                CouponsFetchAction(repository),
                CouponCodeUpdateAction(repository),
                firstCapture as () -> Unit,
                secondCapture as () -> Unit,
                thirdCapture as () -> Unit
            )
        }

        5 -> {
            val event = p1 as Event
            val currentScenario = secondCapture as parking.DriveState
            val values = thirdCapture as MEBStateValues
            // Returns the next state, or null when the event causes no transition. A status event
            // moves to active only when its scenario differs from the current one. A request moves
            // to pending only when its type is accepted and it asks for a different scenario.
            if (event is DataEventTwo) {
                val dataEvents = firstCapture as HistoryScenarioState
                // The input is logged before it is evaluated, so events that cause no transition
                // are still recorded.
                dataEvents.updateFromInput(event, dataEvents.converter)
                val scenario = ScenarioInputs.reportedScenario(event)
                if (currentScenario != scenario) {
                    HistoryScenarioState(scenario, values)
                } else {
                    null
                }
            } else if (event is DataEventThree) {
                if (InitialState.changeEvents.contains(getSourceType(event))) {
                    val scenario = ScenarioInputs.requestedScenario(event)
                    if (currentScenario != scenario) {
                        ChangeScenarioState(scenario, currentScenario, values)
                    } else {
                        null
                    }
                } else {
                    null
                }
            } else {
                null
            }
        }

        6 -> {
            val event = p1 as Event
            val dataEvents = firstCapture as ChangeScenarioState
            val targetScenario = secondCapture as parking.DriveState
            val currentScenario = thirdCapture as parking.DriveState
            // In the pending state, the second capture is the requested scenario and the third is
            // the current one. The vehicle reporting the requested scenario makes it active.
            // Reporting the current scenario again changes nothing. Any other scenario starts a
            // switch.
            if (event is DataEventTwo) {
                dataEvents.updateFromInput(event, dataEvents.converter)
                val scenario = ScenarioInputs.reportedScenario(event)
                if (scenario == targetScenario) {
                    HistoryScenarioState(scenario, dataEvents.values)
                } else if (scenario != currentScenario) {
                    TargetScenarioState(scenario, targetScenario, dataEvents.values)
                } else {
                    null
                }
            } else if (event is DataEventThree) {
                if (InitialState.changeEvents.contains(getSourceType(event))) {
                    val scenario = ScenarioInputs.requestedScenario(event)
                    // A new request for the scenario already running ends the pending state as
                    // active. A request for the scenario already pending is ignored.
                    if (currentScenario == scenario) {
                        HistoryScenarioState(currentScenario, dataEvents.values)
                    } else if (targetScenario != scenario) {
                        TargetScenarioState(currentScenario, scenario, dataEvents.values)
                    } else {
                        null
                    }
                } else {
                    null
                }
            } else if (event is TimeoutEvent) {
                // The comparison is inclusive, so an elapsed time exactly equal to the pending
                // timeout already times out. The timed-out state keeps the current scenario, not
                // the requested one.
                if (event.elapsed >= ScenarioChangeTimeouts.pendingTimeout) {
                    ScenarioTimedOutState(currentScenario, dataEvents.values)
                } else {
                    null
                }
            } else {
                null
            }
        }

        9 -> {
            // The send's completion: a failed send is logged with the payload's size and address.
            val genXError = p1 as GenXError?
            if (genXError != null) {
                val channel = secondCapture as ByteArray
                val cloudAddress = thirdCapture as Address
                val cloud = firstCapture as Any
                cloud.logError { "send(): failed to send ${channel.size} bytes to $cloudAddress: $genXError" }
            }
            Unit
        }

        10 -> {
            val event = p1 as Event
            val state = secondCapture as VehicleState
            val values = thirdCapture as SessionValues
            if (event is DataEventTwo) {
                // Each transition in this state machine returns the next state or null, where null
                // means stay. The status check comes first, so an event reporting
                // ABORTED_RESUMING_POSSIBLE pauses the session even if its scenario also changed.
                val dataEvents = firstCapture as ScenarioState
                dataEvents.applyInput(event, dataEvents.logger, dataEvents.tag)
                if (MlbScenarioInputs.functionStatus(event) == MlbState.ABORTED_RESUMING_POSSIBLE) {
                    SessionPausedState(state, dataEvents.targetScenario, values)
                } else {
                    val scenario = MlbScenarioInputs.reportedScenario(event)
                    // A change is logged only when a logger is present. The state transition
                    // happens either way.
                    if (state != scenario) {
                        val logger = dataEvents.logger
                        if (logger != null) {
                            TordeLinSupport.log(
                                logger,
                                "currentScenarioOption changed to " + scenario.name
                            )
                        }
                        SessionChangedState(scenario, values)
                    } else {
                        null
                    }
                }
            } else if (event is DataEventThree) {
                // Every accepted request moves to the requested state, even one for the current
                // scenario. This differs from case 5, which ignores such requests.
                if (ScenarioSelectionState.SCENARIO_CHANGE_ACTIONS.contains(ScenarioInputs.requestType(event))) {
                    val scenario = ScenarioInputs.requestedScenario(event)
                    SessionRequestedState(state, scenario, values)
                } else {
                    null
                }
            } else {
                null
            }
        }

        11 -> {
            val event = p1 as Event
            val dataEvents = firstCapture as SessionPausedState
            val state = secondCapture as VehicleState
            val state2 = thirdCapture as VehicleState
            if (event is DataEventTwo) {
                dataEvents.applyInput(event, dataEvents.logger, dataEvents.tag)
                // From the paused state, both READY_TO_START and any accepted request resume by
                // re-requesting the captured scenario. The request's own scenario is not read.
                if (MlbScenarioInputs.functionStatus(event) == MlbState.READY_TO_START) {
                    SessionRequestedState(state, state2, dataEvents.getValues())
                } else {
                    null
                }
            } else if (event is DataEventThree &&
                ScenarioSelectionState.SCENARIO_CHANGE_ACTIONS.contains(ScenarioInputs.requestType(event))
            ) {
                SessionRequestedState(state, state2, dataEvents.getValues())
            } else {
                null
            }
        }

        12 -> {
            val event = p1 as Event
            val dataEvents = firstCapture as SessionRequestedState
            val state = secondCapture as VehicleState
            if (event is DataEventTwo) {
                dataEvents.applyInput(event, dataEvents.logger, dataEvents.tag)
                // ABORTED_RESUMING_POSSIBLE pauses and remembers the third capture, so a later
                // resume can request it again.
                if (MlbScenarioInputs.functionStatus(event) == MlbState.ABORTED_RESUMING_POSSIBLE) {
                    val state2 = thirdCapture as VehicleState
                    SessionPausedState(state, state2, dataEvents.getValues())
                } else {
                    val scenario = MlbScenarioInputs.reportedScenario(event)
                    if (state != scenario) {
                        SessionChangedState(scenario, dataEvents.getValues())
                    } else {
                        null
                    }
                }
            } else if (event is TimeoutEvent) {
                // The comparison is inclusive, so an elapsed time equal to requestTimeout already
                // times out.
                if (event.elapsed >= ScenarioChangeTimeouts.requestTimeout) {
                    SessionChangedState(state, dataEvents.getValues())
                } else {
                    null
                }
            } else {
                null
            }
        }

        14 -> {
            // This returns a value and does not create one. The form is returned when a provider
            // is chosen, and the provider selection is returned when it is null.
            if (firstCapture as PaymentProvider? != null) {
                thirdCapture as PaymentForm2
            } else {
                secondCapture as PaymentProviderSelection
            }
        }

        18 -> {
            val event = p1 as Event
            val dataEvents = firstCapture as ModeIdleState
            val currentScenario = secondCapture as ModeScenario
            val values = thirdCapture as PpeStateValues
            if (event is DataEventTwo) {
                dataEvents.updateFromInput(event, dataEvents.logger, dataEvents.converter)
                // As in the session machine, the pause status is checked before the scenario comparison.
                if (PpeScenarioInputs.functionStatus(event) == FunctionStatus.ABORTED_RESUMING_POSSIBLE) {
                    ModePausedState(currentScenario, dataEvents.targetScenario, values)
                } else {
                    val scenario = PpeScenarioInputs.reportedScenario(event)
                    if (currentScenario != scenario) {
                        val logger = dataEvents.logger
                        if (logger != null) {
                            TordeLinSupport.log(logger, "currentScenarioOption changed to " + scenario.name)
                        }
                        ModeChangedState(scenario, values)
                    } else {
                        null
                    }
                }
            } else if (event is DataEventThree) {
                if (ScenarioSelectionState.SCENARIO_CHANGE_ACTIONS.contains(ScenarioInputs.requestType(event))) {
                    ModeRequestedState(currentScenario, ScenarioInputs.requestedScenario(event), values)
                } else if (ScenarioInputs.requestType(event) == ParkingCommand.SCENARIO_SELECTION_STOP_PARKING) {
                    // A stop in the scenario selection pauses the mode (assumption: the one request the release
                    // build's table maps to a pause).
                    ModePausedState(currentScenario, dataEvents.targetScenario, values)
                } else {
                    null
                }
            } else {
                null
            }
        }

        19 -> {
            val event = p1 as Event
            val dataEvents = firstCapture as ModePausedState
            val currentScenario = secondCapture as ModeScenario
            val targetScenario = thirdCapture as ModeScenario
            if (event is DataEventTwo) {
                dataEvents.updateFromInput(event, dataEvents.logger, dataEvents.converter)
                // The car leaving the pause (a status neither paused nor aborted) resumes the mode by requesting the
                // paused scenario again.
                when (PpeScenarioInputs.functionStatus(event)) {
                    FunctionStatus.PAUSED, FunctionStatus.ABORTED_RESUMING_POSSIBLE -> null
                    else -> ModeRequestedState(currentScenario, targetScenario, dataEvents.initialStateValues)
                }
            } else if (event is DataEventThree &&
                ScenarioSelectionState.SCENARIO_CHANGE_ACTIONS.contains(ScenarioInputs.requestType(event))
            ) {
                ModeRequestedState(currentScenario, targetScenario, dataEvents.initialStateValues)
            } else {
                null
            }
        }

        20 -> {
            val event = p1 as Event
            val dataEvents = firstCapture as ModeRequestedState
            val currentScenario = secondCapture as ModeScenario
            if (event is DataEventTwo) {
                dataEvents.updateFromInput(event, dataEvents.logger, dataEvents.converter)
                if (PpeScenarioInputs.functionStatus(event) == FunctionStatus.ABORTED_RESUMING_POSSIBLE) {
                    val targetScenario = thirdCapture as ModeScenario
                    ModePausedState(currentScenario, targetScenario, dataEvents.values)
                } else {
                    val scenario = PpeScenarioInputs.reportedScenario(event)
                    if (currentScenario != scenario) {
                        ModeChangedState(scenario, dataEvents.values)
                    } else {
                        null
                    }
                }
            } else if (event is TimeoutEvent) {
                // The comparison is inclusive, so an elapsed time equal to requestTimeout already
                // times out.
                if (event.elapsed >= ScenarioChangeTimeouts.requestTimeout) {
                    ModeTimedOutState(currentScenario, dataEvents.values)
                } else {
                    null
                }
            } else {
                null
            }
        }

        else -> throw IllegalStateException("MultiCaseLambda has no body for case $caseId")
    }
}

/**
 * The car connection's logger, for the scenario states' input logging: as the state machine's own logger
 * (StateMachineState.getContextResult), only once the state belongs to a running machine.
 */
private val StateMachineState.logger: app.vehicle.events.Logger2?
    get() = if (getContextResult() != null) app.vehicle.events.Logger2 else null

/** The listener that the running state machine reports the session scenario states' new values to, if any. */
private val app.vehicle.events2.ScenarioStateBase.tag: app.ui3.FileResponseConverter?
    get() = tracker as? app.ui3.FileResponseConverter

/**
 * How long a scenario change may wait for the car (milliseconds of the machines' timeout tick): a pending change (the
 * MEB ChangeScenarioState) and a requested one (the MLB and PPE requested states). No caller gives their values: the
 * numbers are guesses.
 */
internal object ScenarioChangeTimeouts {
    const val pendingTimeout: Long = 5_000L
    const val requestTimeout: Long = 5_000L
}
