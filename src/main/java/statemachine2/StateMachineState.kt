/*
 * Base class for states. Each subclass supplies its transition function and may also supply a
 * nested StateMachine and an entry hook. Equality goes by class alone, so any two instances of one
 * subclass are equal.
 */
package statemachine2

import app.events.EventChannel
import logging2.Logger2
import statemachine.StateMachine

public abstract class StateMachineState {

    var owner:EventChannel? = null
    var tracker: StateChangeListener? = null

    abstract fun transitions() : (Event) -> StateMachineState?
    open fun createListener() : StateMachine?  {return null}
    open fun onEntry(){}
    /**
     * Gives back the Logger2 object only after an owner has been set, otherwise null.
     */
    fun getContextResult():Logger2? {return if (owner != null) {
        Logger2
    } else null}

    fun release(){
        // Does nothing when createListener returns null, as the base class does.
        createListener()?.stop()
    }

    // The nested machine and the exit action under the names the state machine uses.
    val childMachine: StateMachine? get() = createListener()

    /**
     * Exiting is the same as release: it stops the nested machine, if there is one.
     */
    fun onExit() = release()

    override fun equals(other: Any?): Boolean {
        return (other is StateMachineState) && other::class ==this::class
    }

    override fun hashCode(): Int {
        var result = this::class.hashCode()
        result = 31 * result + transitions().hashCode()
        result = 31 * result + (createListener()?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // simpleName is null for anonymous classes, which is why there is a fallback name.
        return this::class.simpleName ?: "StateMachineState"
    }
}
