package app.modules3

import app.ui2.MultiCaseLambda
import statemachine2.Event

/*
 * The step functions of the PPE scenario states, as PpeFunctionSteps.kt holds those of the function states. The
 * scenario machine's steps are MultiCaseLambda's kinds 18-20 (the idle, paused and requested scenario states); these
 * functions run the kind of the state they are bound to on the event and return its answer (the next state, or
 * null to stay).
 */

/** The settled scenario (kind 18): a pause, a changed scenario or a request for another scenario moves on. */
fun ScenarioState.handleTransition(event: Event): Any? =
    MultiCaseLambda(this, currentScenario, initialStateValues, 18).invoke(event)

/** The paused scenario (kind 19): the car's resume status or an accepted request requests the scenario again. */
fun TargetScenarioState.onTargetScenario(event: Event): Any? =
    MultiCaseLambda(this, currentScenario, targetScenario, 19).invoke(event)

/**
 * The changed scenario (the state that kind 18 moves to when the car reports another scenario): it answers events as
 * the settled scenario does, so a pause, a further change or a request moves on from it.
 */
fun ScenarioTransitionState.onScenarioTransition(event: Event): Any? = handleTransition(event)
