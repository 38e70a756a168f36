package app.statemachine.input

/** The elapsed-time input that the machine's tick hands to handleInput: the timeout tick. */
typealias ElapsedInput = statemachine2.TimeoutEvent
