package statemachine2

/**
 * The event that starts and stops a machine; it carries nothing.
 */
class EventData : Event()
