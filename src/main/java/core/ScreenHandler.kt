package core

import handlers.HandlerCallback
import machine.Dependencies
import statemachine2.StateMachineState
import kotlin.reflect.KClass

/**
 * Drives one screen of the guided flow: takes the states it supports and reports through [callback],
 * which falls back to [defaultCallback] (dropping the events) while no controller listens.
 */
abstract class ScreenHandler(val dependencies: Dependencies) {
    val defaultCallback: HandlerCallback = HandlerCallback { }
    var callback: HandlerCallback = defaultCallback
    var currentState: StateMachineState? = null
        private set
    var currentValues: Any? = null
        private set

    /** The state classes this handler can show. */
    abstract fun supportedStates(): Set<KClass<out StateMachineState>>

    fun handleState(state: StateMachineState) {
        currentState = state
        callback.onHandlerEvent(state)
    }

    fun handleValues(values: Any) {
        currentValues = values
        callback.onHandlerEvent(values)
    }

    /** The status the session shows for this handler: the state it shows now. */
    open fun status(): Any? = currentState
}
