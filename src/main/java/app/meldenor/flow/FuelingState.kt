package app.meldenor.flow

/**
 * What the pay-to-fuel session's input shows: [HintState] while the user has entered nothing (the
 * input emitter resets it there).
 */
sealed interface FuelingState {
    /** No input yet: the field shows its hint. */
    data object HintState : FuelingState
}
