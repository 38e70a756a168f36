package app.billing.compose

import app.di.modules5.HistoryScenarioState
import app.di.modules5.InitialState
import app.di.modules5.TargetScenarioState
import app.events.getSourceType
import common.ScenarioInputs
import meb.data.MEBStateValues
import parking.DriveState
import scenariodata.ScenarioTimeouts
import scenarioflow.ScenarioTimedOutState
import statemachine2.DataEventThree
import statemachine2.DataEventTwo
import statemachine2.Event
import statemachine2.TimeoutEvent

/**
 * Lambdas of several screens sharing one class; [orderIndex] selects the body.
 *
 * The body that its caller builds (app/billing/compose/CompositeLambda.kt is left out of the build: R8 merged into it a
 * tariff detail's actions, a tariff view model factory, two lazy lists and a currency picker, over classes that exist
 * nowhere, and no caller builds those bodies): 2, app.di.modules5.TargetScenarioState's transitions, written with the
 * names that its sibling ChangeScenarioState's transitions use (app.ui2.MultiCaseLambda case 6): the tracker is the
 * state itself, a syncing state is the active HistoryScenarioState, a new switch is a TargetScenarioState, and a held
 * key is the timeout event. Any other index throws IllegalStateException.
 */
internal class CompositeLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val orderIndex: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (orderIndex) {
            2 -> {
                val input = p1 as Event
                val from = second as DriveState
                val config = third as MEBStateValues
                val to = fourth as DriveState
                // Returns the next state for a drive transition, or null when the input causes no
                // change.
                when (input) {
                    is DataEventTwo -> {
                        val tracker = first as TargetScenarioState
                        // The input is recorded against the tracker's previous state before the
                        // target is worked out.
                        tracker.updateFromInput(input, tracker.converter)
                        val target = ScenarioInputs.reportedScenario(input)
                        // Reaching the current state again means syncing rather than a transition.
                        if (target == from) return HistoryScenarioState(target, config)
                        // When the target equals the planned destination, no new state is made and
                        // null is returned.
                        if (target != to) return TargetScenarioState(target, from, config)
                    }
                    is DataEventThree -> {
                        // Only keys in handledKeys are acted on; others fall through to null.
                        if (InitialState.changeEvents.contains(getSourceType(input))) {
                            val target = ScenarioInputs.requestedScenario(input)
                            if (to == target) return HistoryScenarioState(to, config)
                            if (from != target) return TargetScenarioState(to, target, config)
                        }
                    }
                    is TimeoutEvent -> {
                        // A key counts as held once its elapsed time reaches holdTimeout; shorter
                        // presses return null.
                        if (input.elapsed >= ScenarioTimeouts.pendingTimeout) return ScenarioTimedOutState(to, config)
                    }
                }
                return null
            }
            else -> throw IllegalStateException("CompositeLambda body $orderIndex is built by no caller")
        }
    }
}
