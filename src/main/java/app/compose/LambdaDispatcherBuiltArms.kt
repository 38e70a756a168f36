package app.compose

import app.compose3.NavigatorBinding as SdkReferences
import app.compose3.NavigatorViewModel as SdkHost
import app.di.modules5.BaseValuesState
import app.di.modules5.ChangeScenarioState
import app.di.modules5.HistoryScenarioState
import app.di.modules5.InitialState
import app.events.getSourceType
import app.timer2.ChargingTime as CheckboxItem
import common.ScenarioInputs
import statemachine2.DataEventThree
import statemachine2.DataEventTwo
import statemachine2.Event

/**
 * Runs one of several small lambda bodies that share this class; [caseIndex] selects the body,
 * [receiver] and [capture] are the values that body works on.
 *
 * The cases its callers build (the original, app/compose/LambdaDispatcher.kt, is left out of the build: R8 merged some
 * thirty lambdas into it, most over classes declared nowhere):
 * - 17 and 18: NavigatorViewModel.wrapBlock's navigation block, run with the current binding's NavController (copied);
 * - 23: DepartureTimer's charging-time switch, handing the time's id and the new checked flag on (copied);
 * - 26: BaseValuesState's (and SimpleValuesState's) transitions, written after the settled history state's
 *   (MultiCaseLambda case 5): the original case 26 is an activation machine's and reads types the scenario states lack.
 * Built but not restored (their bodies read other machines' types than their callers pass, so they throw):
 * 15 (ConnectionModule's error setup), 19 (SyncCoroutine: an OperationRequest, the body a ConfirmationRequest),
 * 25 (ScenarioStateMachine's default action), 27, 28 and 29 (FirstAction, SecondAction, ToggleAction). No caller
 * builds the others; they throw too.
 */
class LambdaDispatcher(
    val caseIndex: Int,
    val receiver: Any?,
    val capture: Any?
) : (Any?) -> Any?, app.functions.Callback1 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        when (caseIndex) {
            17 -> {
                val launcherIntent = capture as (Any?, Any?) -> Any?
                val intent = LambdaDispatcher(18, launcherIntent, arg)
                (receiver as SdkHost).runWithBinding(intent)
                return Unit
            }
            18 -> {
                val uri = (arg as SdkReferences).navController
                val launch = receiver as (Any?, Any?) -> Any?
                val stdLauncher = capture
                launch.invoke(uri, stdLauncher)
                return Unit
            }
            23 -> {
                val b = arg as Boolean
                val vm = (capture as CheckboxItem).id
                val viewModelFunction = receiver as (Any?, Any?) -> Any?
                viewModelFunction.invoke(vm, b)
                return Unit
            }
            26 -> {
                val event = arg as Event
                val self = receiver as BaseValuesState
                val state = capture as parking.DriveState
                // The next state, or null when the event causes no transition: a status reporting another scenario
                // makes that one the settled scenario; an accepted request for another scenario starts a change.
                return if (event is DataEventTwo) {
                    self.updateFromInput(event, self.converter)
                    val scenario = ScenarioInputs.reportedScenario(event)
                    if (state != scenario) HistoryScenarioState(scenario, self.values) else null
                } else if (event is DataEventThree) {
                    if (InitialState.changeEvents.contains(getSourceType(event))) {
                        val scenario = ScenarioInputs.requestedScenario(event)
                        if (state != scenario) ChangeScenarioState(scenario, state, self.values) else null
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
            else -> throw IllegalStateException("arm $caseIndex left out")
        }
    }
}
