package app.ui2

import androidx.compose.runtime.internal.composableLambdaInstance
import common.LazyLog
import app.ui9.TordeLinSupport
import common.ScenarioInputs
import components.ItemContentType
import content.GenXErrorMessage
import statemachine2.TimeoutEvent
import statemachine2.DataEventThree
import statemachine2.DataEventTwo
import statemachine2.Event
import statemachine2.StateMachineState
import app.ui.screens2.PreviewLambdas
import guestlist.UserListItems
import app.session6.GuestUsersState
import logging.Loggable
import modedata.ModeTimeouts
import app.modules3.ScenarioState as ModeChangedState
import app.modules3.TargetScenarioState as ModePausedState
import app.modules3.ScenarioValueState as ModeRequestedState
import modeflow.ModeTimedOutState
import modemapping.ModeScenarioMapping
import parking.ppe.PpeCarData
import app.parking.trajectory.FunctionStatus
import app.payment.PaymentForm2
import app.payment.PaymentProvider
import app.payment.PaymentProviderSelection
import scenariodata.ScenarioTimeouts
import meb.data.MEBStateValues
import app.di.modules5.HistoryScenarioState
import app.di.modules5.InitialState
import app.events.getSourceType
import app.di.modules5.ChangeScenarioState
import app.di.modules5.TargetScenarioState
import scenarioflow.ScenarioTimedOutState
import sessiondata.SessionTimeouts
import vehicle.messages.ScreenStateData2 as SessionValues
import app.vehicle.events2.ScenarioState
import app.vehicle.events2.ScenarioState as SessionChangedState
import app.vehicle.events2.TargetScenarioState as SessionPausedState
import app.vehicle.events2.ScenarioTransitionState as SessionRequestedState
import app.vehicle.events2.ScenarioSelectionState
import sessionflow.SessionTimedOutState
import sessionmapping.SessionScenarioMapping
import sessionmapping.SessionStatusMapping
import sessionstatus.SessionStatus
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
 * that no caller builds): 5 and 6 (HistoryScenarioState, ChangeScenarioState of app.di.modules5),
 * 9 (VehicleConnection's GenX error completion), 10, 11 and 12 (ScenarioState, TargetScenarioState,
 * ScenarioTransitionState of app.vehicle.events2), 14 (CombineFlowsAction's payment form
 * selection), 20 (ScenarioValueState of app.modules3) and 27 (GuestUserScreens' user list); any
 * other case throws IllegalStateException.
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
        5 -> {
            val event = p1 as Event
            val state = secondCapture as parking.DriveState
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
                if (state != scenario) {
                    HistoryScenarioState(scenario, values)
                } else {
                    null
                }
            } else if (event is DataEventThree) {
                if (InitialState.changeEvents.contains(getSourceType(event))) {
                    val scenario = ScenarioInputs.requestedScenario(event)
                    if (state != scenario) {
                        ChangeScenarioState(scenario, state, values)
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
            val state = secondCapture as parking.DriveState
            val state2 = thirdCapture as parking.DriveState
            // In the pending state, the second capture is the requested scenario and the third is
            // the current one. The vehicle reporting the requested scenario makes it active.
            // Reporting the current scenario again changes nothing. Any other scenario starts a
            // switch.
            if (event is DataEventTwo) {
                dataEvents.updateFromInput(event, dataEvents.converter)
                val scenario = ScenarioInputs.reportedScenario(event)
                if (scenario == state) {
                    HistoryScenarioState(scenario, dataEvents.values)
                } else if (scenario != state2) {
                    TargetScenarioState(scenario, state, dataEvents.values)
                } else {
                    null
                }
            } else if (event is DataEventThree) {
                if (InitialState.changeEvents.contains(getSourceType(event))) {
                    val scenario = ScenarioInputs.requestedScenario(event)
                    // A new request for the scenario already running ends the pending state as
                    // active. A request for the scenario already pending is ignored.
                    if (state2 == scenario) {
                        HistoryScenarioState(state2, dataEvents.values)
                    } else if (state != scenario) {
                        TargetScenarioState(state2, scenario, dataEvents.values)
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
                if (event.elapsed >= ScenarioTimeouts.pendingTimeout) {
                    ScenarioTimedOutState(state2, dataEvents.values)
                } else {
                    null
                }
            } else {
                null
            }
        }

        9 -> {
            val genXError = p1 as GenXError?
            if (genXError != null) {
                val channel = secondCapture as ByteArray
                val cloudAddress = thirdCapture as Address
                val cloud = firstCapture as Loggable
                LazyLog.log(
                    cloud, GenXErrorMessage(
                        channel,
                        cloudAddress,
                        cloud,
                        genXError,
                        4
                    )
                )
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
                if (SessionStatusMapping.statusOf(event) == SessionStatus.ABORTED_RESUMING_POSSIBLE) {
                    SessionPausedState(state, dataEvents.targetScenario, values)
                } else {
                    val scenario = SessionScenarioMapping.scenarioOf(event)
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
                if (SessionStatusMapping.statusOf(event) == SessionStatus.READY_TO_START) {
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
                if (SessionStatusMapping.statusOf(event) == SessionStatus.ABORTED_RESUMING_POSSIBLE) {
                    val state2 = thirdCapture as VehicleState
                    SessionPausedState(state, state2, dataEvents.getValues())
                } else {
                    val scenario = SessionScenarioMapping.scenarioOf(event)
                    if (state != scenario) {
                        SessionChangedState(scenario, dataEvents.getValues())
                    } else {
                        null
                    }
                }
            } else if (event is TimeoutEvent) {
                // The comparison is inclusive, so an elapsed time equal to requestTimeout already
                // times out.
                if (event.elapsed >= SessionTimeouts.requestTimeout) {
                    SessionTimedOutState(state, dataEvents.getValues())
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

        20 -> {
            val event = p1 as Event
            val dataEvents = firstCapture as ModeRequestedState
            val state = secondCapture as ModeScenario
            if (event is DataEventTwo) {
                dataEvents.updateFromInput(event, dataEvents.logger, dataEvents.converter)
                if ((event.payload as PpeCarData).highPrioMessage.functionStatus == FunctionStatus.ABORTED_RESUMING_POSSIBLE) {
                    val state2 = thirdCapture as ModeScenario
                    ModePausedState(state, state2, dataEvents.values)
                } else {
                    val scenario = ModeScenarioMapping.scenarioOf(event)
                    if (state != scenario) {
                        ModeChangedState(scenario, dataEvents.values)
                    } else {
                        null
                    }
                }
            } else if (event is TimeoutEvent) {
                // The comparison is inclusive, so an elapsed time equal to requestTimeout already
                // times out.
                if (event.elapsed >= ModeTimeouts.requestTimeout) {
                    ModeTimedOutState(state, dataEvents.values)
                } else {
                    null
                }
            } else {
                null
            }
        }

        27 -> {
            val listInstance = p1 as b0.e_2
            val usersState = firstCapture as GuestUsersState
            // The placeholder replaces both user lists. A null list is skipped, header included,
            // but an empty list still gets its header followed by no rows.
            if (!usersState.showPlaceholder) {
                val usersState2 = usersState.primaryUsers
                val scope = secondCapture as media.C_2
                val function1 = thirdCapture as (Any?) -> Any?
                if (usersState2 != null) {
                    b0.e_2.n(listInstance, null, PreviewLambdas.primaryHeader, 3)
                    val size = usersState2.size
                    val contentType = ItemContentType(
                        28,
                        usersState2
                    )
                    listInstance.o(
                        size,
                        null,
                        contentType,
                        composableLambdaInstance(-1091073711, true, UserListItems(
                                usersState2,
                                scope,
                                function1,
                                true
                            ))
                    )
                }
                val items = usersState.secondaryUsers
                if (items != null) {
                    b0.e_2.n(listInstance, null, PreviewLambdas.secondaryHeader, 3)
                    val size3 = items.size
                    val secondContentType = ItemContentType(
                        28,
                        items
                    )
                    listInstance.o(
                        size3,
                        null,
                        secondContentType, composableLambdaInstance(-1091073711, true, UserListItems(
                                items,
                                scope,
                                function1,
                                false
                            ))
                    )
                }
            } else {
                b0.e_2.n(listInstance, null, PreviewLambdas.placeholderHeader, 3)
                b0.e_2.n(listInstance, null, PreviewLambdas.placeholderContent, 3)
            }
            Unit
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
