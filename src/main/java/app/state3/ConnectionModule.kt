/*
 * A sub-machine whose contents depend on which constructor runs. The no-argument form uses StateB
 * and StateA, with StateA as entry. The form taking a ConnectionErrorState uses the two error
 * sub-states, has no entry states, and uses a LambdaDispatcher that holds both the error state and
 * this module.
 */
package app.state3

import app.api.requests.ModuleDefinitions
import app.compose.LambdaDispatcher
import statemachine2.DataEventOne
import statemachine2.DataEventTwo
import statemachine2.StateMachineDefinition

class ConnectionModule : SubStateMachine {

    /**
     * Records which constructor ran: 0 for the default set, 1 for the error set.
     */
    val mode: Int
    val spec: StateMachineDefinition

    constructor() : super(0) {
        this.mode = 0
        spec = StateMachineDefinition(
            states = setOf(
                StateB::class,
                StateA::class
            ),
            transitions = setOf(
                DataEventOne::class,
                DataEventTwo::class
            ),
            action = ModuleDefinitions(8),
            initState = StateB(),
            entry = setOf(StateA::class)
        )
    }

    constructor(errorState: ConnectionErrorState) : super(0) {
        this.mode = 1
        // The initial sub-state follows ConnectionErrorState.isTerminal, so a TimeoutErrorStatus
        // starts in ConnectionErrorWithStatus and a PhoneMode starts in ConnectionErrorRetry.
        spec = StateMachineDefinition(
            states = setOf(
                ConnectionErrorWithStatus::class,
                ConnectionErrorRetry::class
            ),
            transitions = setOf(
                DataEventOne::class,
                DataEventTwo::class
            ),
            action = LambdaDispatcher(
                15,
                errorState,
                this
            ),
            initState = if (ConnectionErrorState.isTerminal(errorState.connectionError))
                ConnectionErrorWithStatus(errorState.connectionError)
            else
                ConnectionErrorRetry(errorState.connectionError),
            entry = emptySet()
        )
    }

    override val definition: StateMachineDefinition get() = spec

}
