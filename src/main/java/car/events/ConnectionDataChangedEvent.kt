package car.events

import statemachine2.DataEventOne

/**
 * The connection data that a car connection posts to its session's machine when it changes: the
 * machine reads connection data from [DataEventOne], as the facade sends it when the session starts.
 */
typealias ConnectionDataChangedEvent = DataEventOne
