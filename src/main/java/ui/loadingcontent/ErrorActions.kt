/*
 * Starts actions as Cancel and Retry, then runs block, which may edit them.
 */
package ui.loadingcontent

class ErrorActions(block: ErrorActions.() -> Unit) {

    val actions: MutableList<CarStatus> = mutableListOf(CarStatus.Cancel, CarStatus.Retry)

    init {
        block()
    }
}
