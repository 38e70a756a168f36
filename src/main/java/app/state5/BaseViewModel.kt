package app.state5

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

abstract class BaseViewModel<STATE : Listener>(initialState: STATE) : ViewModel() {

    private val stateFlow = MutableStateFlow(initialState)
    val loading = MutableStateFlow(false)
    // Main scope whose job is a child of the viewModelScope job
    val scope = MainScope() + Job(viewModelScope.coroutineContext[Job])
    val readState = stateFlow.asStateFlow()
    var currentState: STATE
        get() = stateFlow.value
        set(value) { stateFlow.value = value }
    val state: STATE @JvmName("stateValue") get() = stateFlow.value

    /**
     * Each emission of loading re-runs the action while it is false, and cancels running children
     * of scope while it is true.
     * The action runs as a child of scope (started at once, up to its first suspension), so one that never
     * returns (an endless collection) is cancelled and re-run too, and holds up no later emission.
     */
    fun runAction(action: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch {
            loading.collect { stop ->
                if (stop) scope.coroutineContext.cancelChildren() else scope.launch(start = CoroutineStart.UNDISPATCHED, block = action)
            }
        }
    }

    /** Launches [block] in viewModelScope (the Java view models start their collectors with it). */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch(block = block)

    /** Runs [action] as runAction does (the name some view models call it by). */
    fun execute(action: suspend CoroutineScope.() -> Unit) = runAction(action)

    open fun stop() {
        cancelLoading()
    }

    /**
     * Clears the loading flag first, then cancels any work launched in scope.
     */
    fun cancelLoading() {
        loading.value = false
        scope.coroutineContext.cancelChildren()
    }

    fun updateState(value: STATE) {
        stateFlow.value = value
    }

    fun updateState(transform: STATE.() -> STATE) {
        stateFlow.update { it.transform() }
    }

    // The same state under the names that the view models' callers use.
    fun currentState(): STATE = stateFlow.value

    fun getState(): STATE = stateFlow.value

    fun listenState(): STATE = stateFlow.value

    @JvmName("currentStateValue")
    fun getCurrentState(): STATE = stateFlow.value

    fun setState(value: STATE) {
        stateFlow.value = value
    }

    fun setState(transform: STATE.() -> STATE) {
        stateFlow.update { it.transform() }
    }

    // The screen's lifecycle: pausing sets loading, which cancels the actions' work; resuming
    // clears it, which runs the actions again.
    fun onActive() {
        loading.value = false
    }

    fun onInactive() {
        loading.value = true
    }
}
