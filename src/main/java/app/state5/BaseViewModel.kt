package app.state5

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

abstract class BaseViewModel<STATE : Listener>(initialState: STATE) : ViewModel() {

    private val state = MutableStateFlow(initialState)
    val loading = MutableStateFlow(false)
    // Main scope whose job is a child of the viewModelScope job
    val scope = MainScope() + Job(viewModelScope.coroutineContext[Job])
    val readState = state.asStateFlow()
    val currentState: STATE get() = state.value

    /**
     * Each emission of loading re-runs the action while it is false, and cancels running children
     * of scope while it is true.
     */
    fun runAction(action: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch {
            loading.collect { stop ->
                if (stop) scope.coroutineContext.cancelChildren() else scope.action()
            }
        }
    }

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
        state.value = value
    }

    // The same state under the names that the view models' callers use.
    fun currentState(): STATE = state.value

    fun getState(): STATE = state.value

    fun setState(value: STATE) {
        state.value = value
    }
}
