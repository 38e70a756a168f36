package flow

import statemachine2.StateMachineState

/** A state of the guided flow that shows a screen; a screen handler drives it. */
abstract class ScreenState : StateMachineState()

/** A final state of the guided flow: reaching it stops the screen controller. */
abstract class TerminalState : StateMachineState()
