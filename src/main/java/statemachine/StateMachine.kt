package statemachine

import app.timing.Instant
import app.timing.ElapsedTime.elapsedNanos
import logging.Logger as Logger2
import app.logging.errorLog
import app.logging.infoLog
import app.events.EventChannel
import statemachine2.Event
import statemachine2.EventData
import statemachine2.InnerStatePassThrough
import statemachine2.NullState
import statemachine2.StateChangeInformation
import statemachine2.StateChangeListener
import statemachine2.StateMachineDefinition
import statemachine2.StateMachineState

/**
 * Generic implementation of a state machine with state enter/exit actions and nested state
 * machines.
 */
abstract class StateMachine {
    // Callback used while the state machine is not running.
    private val defaultCallback: StateChangeListener =
            StateChangeListener { _: StateChangeInformation -> }

    /**
     * A listener invoked whenever the state switches.
     */
    var stateCallback: StateChangeListener = defaultCallback
        private set

    var currentState: StateMachineState = NullState()
        private set
    var previousState: StateMachineState = NullState()

    var session: EventChannel? = null
        protected set
    abstract val definition: StateMachineDefinition
    fun getLogger(): Logger2? = session?.let { Logger2.DEFAULT }

    var transitionTime: Instant? = null
        private set

    /**
     * @param e
     * @return true means that the event e causes a state transition.
     * @return false means that the event does not cause a state transition.
     */
    private fun stateIndependentTransitionReactToInput(e: Event): Boolean {
        // InternalEvent is always accepted, even when the definition does not list it among
        // supportedInputs.
        if (!(definition.supportedInputs + InternalEvent::class).contains(e::class)) {
            return false
        }
        val transitions = definition.stateIndependentTransitions
        if (transitions != null) {
            val newState: StateMachineState? = transitions.invoke(e)
            if (newState != null) {
                if (!definition.supportedStates.contains(newState::class)) {
                    val logger = getLogger()
                    if (logger != null) {
                        errorLog(logger, "$this.stateIndependentTransitionReactToInput($e) new state: $newState is not supported in this state machine!")
                    }
                    return false
                }
                return updateState(e, newState)
            }
        }
        return false
    }

    /**
     * @param e input event
     * @return true means that the event e causes a state transition.
     * @return false means that the event does not cause a state transition. Returned if the
     * transition handler returns null or a state that is not supported.
     */
    private fun currentStateReactToInput(e: Event, currentState: StateMachineState): Boolean {
        if (!(definition.supportedInputs + InternalEvent::class).contains(e::class)) {
            return false
        }
        val newState = currentState.transitions().invoke(e)
        if (newState != null) {
            if (!definition.supportedStates.contains(newState::class)) {
                val logger = getLogger()
                if (logger != null) {
                    errorLog(logger, "$this.currentStateReactToInput($e) new state: $newState is not supported in this state machine!")
                }
                return false
            }
            return updateState(e, newState)
        }
        return false
    }

    /** Hands [e] to the machine as [handleInput] does (a car connection posts its data changes so). */
    fun post(e: Event): Boolean = handleInput(e)

    /**
     * @param e event to be handled
     * @return true if event has been handled
     */
    @Synchronized
    fun handleInput(e: Event): Boolean {
        val state = currentState
        // A machine that was never started or has been stopped ignores every event.
        if (state is NullState) {
            return false
        }
        // 1st phase: Machine has priority over the state.
        var handled = stateIndependentTransitionReactToInput(e)
        // 2nd phase: Send event to the current state.
        if (!handled) {
            handled = currentStateReactToInput(e, state)
        }
        // 3rd phase: Pass the event through to the nested state machine of the current state.
        if (!handled && e !is InnerStatePassThrough) {
            handled = state.childMachine?.handleInput(e) ?: false
        }
        return handled
    }

    abstract fun getTimeoutMillis(): Long

    /**
     * @param e        event to trigger the transition
     * @param newState new state for the transition
     */
    private fun updateState(e: Event, newState: StateMachineState): Boolean {
        // Switching to a state of the same class counts as no transition, so onExit and onEntry do
        // not run and false is returned.
        if (currentState::class != newState::class) {
            // A final state can only be left by moving to NullState, which is what stop() does.
            if (definition.finalStates.contains(currentState::class) &&
                    newState !is NullState) {
                val l = getLogger()
                if (l != null)
                    errorLog(l, "$this.updateState($newState, ${e::class.simpleName}): failed. Current state($currentState) is final!")
                return false
            }
            val l = getLogger()
            if (l != null)
                infoLog(l, "$this.updateState(${e::class.simpleName}): ${currentState::class.simpleName} -> ${newState::class.simpleName}")

            // transitionTime stays null for NullState and for a machine without a session.
            transitionTime = if (newState !is NullState && session != null) Instant(elapsedNanos()) else null

            // release resources in the current state.
            currentState.onExit()
            currentState = newState

            // Listener must be available before any enter actions!
            stateCallback.dispatch(StateChangeInformation(previousState, newState, e))
            // previousState is set only after the callback, so the StateChangeInformation above
            // carries the state left behind; once assigned here it equals the new current state.
            previousState = currentState

            currentState.owner = session
            currentState.tracker = stateCallback

            var nestedListener = currentState.childMachine
            if (nestedListener != null) {
                // The child starts after the owner and tracker are set but before this state's
                // onEntry, so nested enter actions run first.
                nestedListener.start(session, stateCallback)
                // The nested machine gets the same event that caused this transition, so it can
                // take its own transition from its initial state right away.
                nestedListener.handleInput(e) // children
            }
            currentState.onEntry()

            return true
        }
        return false
    }

    @Synchronized
    fun start(channel: EventChannel?, stateCallback: StateChangeListener) {
        session = channel
        this.stateCallback = stateCallback
        val initialState = definition.initialState
        // A placeholder EventData triggers the transition into the initial state, and that same
        // event is passed to any child machine.
        updateState(EventData(), initialState)
        // The timeout only logs the state at that moment; it does not stop the machine or change
        // its state.
        channel?.scheduler?.enqueue(getTimeoutMillis()) {
            // safety timeout of the state machine
            val logger = getLogger()
            if (logger != null) {
                errorLog(logger, "$this: State machine safety timeout reached! Final handling is: $currentState")
            }
        }
    }

    @Synchronized
    fun stop() {
        if (currentState !is NullState) {
            // onExit runs here and again inside updateState below, because currentState is still
            // the old state when updateState swaps it for NullState.
            currentState.onExit()
            // Clearing the session first makes transitionTime null and getLogger return null for
            // the final transition, so it is not logged.
            session = null
            updateState(EventData(), NullState())
            // The default callback is restored after the final transition, so the listener still
            // receives the change to NullState.
            stateCallback = defaultCallback
        }
    }

    override fun toString(): String = this::class.simpleName ?: "StateMachine"
}
