package statemachine2

/**
 * Data class, so equality and copy cover all five fields, including the transition function
 * reference.
 */
public data class StateMachineDefinition(val states: Set<StateMachineState>,
                                         val supportedInputs: Set<Event>,
                                         val stateIndependentTransitions: ((Event) -> StateMachineState?)?,
                                         val initialState: StateMachineState,
                                         val finalStates: Set<StateMachineState>)
