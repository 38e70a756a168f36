package statemachine

import statemachine2.Event

/**
 * An event that every machine accepts, whether or not its definition lists it.
 */
open class InternalEvent : Event()
