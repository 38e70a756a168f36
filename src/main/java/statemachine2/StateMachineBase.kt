package statemachine2

import statemachine.StateMachine

/**
 * A state that runs a nested state machine, [getMachine], while it is current.
 */
abstract class StateMachineBase : SubStateBase() {

    abstract fun getMachine(): StateMachine

    override fun createListener(): StateMachine? = getMachine()
}
