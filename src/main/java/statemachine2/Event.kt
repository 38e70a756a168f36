package statemachine2

/**
 * An input to a state machine. Two events are equal when they are of the same concrete class, as
 * with StateMachineState, so an event's payload plays no part in equality.
 */
public abstract class Event {

    override fun equals(other: Any?): Boolean {
        return (other is Event) && other::class == this::class
    }

    override fun hashCode(): Int {
        return this::class.hashCode()
    }

    override fun toString(): String {
        return this::class.simpleName ?: "Event"
    }
}
