package app.ui3

import core.ScreenHandler
import statemachine2.StateMachineState

/** Creates the handler that drives the screen of a flow state; null when no handler fits it. */
fun interface ScreenHandlerFactory {
    fun createScreenHandler(screenState: StateMachineState): ScreenHandler?
}
