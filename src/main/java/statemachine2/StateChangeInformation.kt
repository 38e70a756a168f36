/*
 * Records one state machine transition: the state left, the state entered and the Event that
 * caused it. Two records are equal only when all three parts are equal.
 */
package statemachine2

public class StateChangeInformation(val oldState: StateMachineState,
                                    val newState: StateMachineState,
                                    val input: Event) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StateChangeInformation) return false
        if (oldState != other.oldState) return false
        if (newState != other.newState) return false
        return input == other.input
    }

    override fun hashCode(): Int {
        var result = oldState.hashCode()
        result = 31 * result + newState.hashCode()
        result = 31 * result + input.hashCode()
        return result
    }

    /**
     * Puts each part on its own line after a four-underscore prefix and ends with a newline.
     */
    override fun toString(): String {

        return ("StateChangeInformation" +
                "\n____" + oldState +
                "\n____" + newState +
                "\n____" + input + "\n")
    }
}
