package events

/** The state machine's timeout tick, as the scenario states import it. */
typealias TimeoutEvent = statemachine2.TimeoutEvent
