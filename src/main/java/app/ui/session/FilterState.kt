/*
 * Immutable session screen state. Only toString is overridden, so the generated equals and
 * hashCode still cover all six fields, comparing lists element by element through
 * FilterOption.equals.
 */
package app.ui.session

import app.state5.ErrorInfo
import app.state5.Listener

data class FilterState(
    val error: ErrorInfo?,
    val isLoading: Boolean,
    val isRefreshing: Boolean,
    val isDataUnavailable: Boolean,
    val todos: List<FilterOption>,
    val openedTodoItems: List<FilterOption>
) : Listener {

    override fun toString(): String {
        return "State(error=$error, isLoading=$isLoading, isRefreshing=$isRefreshing, isDataUnavailable=$isDataUnavailable, todos=$todos, openedTodoItems=$openedTodoItems)"
    }
}
