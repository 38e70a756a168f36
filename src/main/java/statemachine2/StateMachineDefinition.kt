/*
 * Describes a state machine: its allowed state classes, its allowed event classes, an optional
 * handler not tied to any state, the initial state and the final state classes. As a data class it
 * gets equality and copy from the five constructor values. The getters hand the same values back
 * under the names the machine reads.
 */
package statemachine2

import kotlin.reflect.KClass

public data class StateMachineDefinition(val states: Set<KClass<out StateMachineState>>,
                                         val transitions: Set<KClass<out Event>>,
                                         val action: ((Event) -> Any?)?,
                                         val initState: StateMachineState,
                                         val entry: Set<KClass<out StateMachineState>>) {
    // The five fields under the names the state machine reads them by.
    val supportedStates: Set<KClass<out StateMachineState>> get() = states
    val supportedInputs: Set<KClass<out Event>> get() = transitions
    /**
     * The unchecked cast lets a handler stored as returning Any? be read as one returning a state.
     * Nothing here checks what the handler actually returns.
     */
    @Suppress("UNCHECKED_CAST")
    val stateIndependentTransitions: ((Event) -> StateMachineState?)? get() = action as ((Event) -> StateMachineState?)?
    val initialState: StateMachineState get() = initState
    val finalStates: Set<KClass<out StateMachineState>> get() = entry
}
