package app.statemachine

/** The elapsed-time tick that the drive states (LambdaDispatch) compare with their timings. */
typealias TimerInput = statemachine2.TimeoutEvent
