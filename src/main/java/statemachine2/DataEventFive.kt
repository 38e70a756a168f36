package statemachine2

/**
 * Carries an arbitrary payload; equality is inherited from Event, not payload-based.
 */
public class DataEventFive(val payload: Any): Event()
