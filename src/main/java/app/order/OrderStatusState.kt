package app.order

import app.state5.Listener

data class OrderStatusState(
    val deliveryDate: String,
    val orderStatusName: String,
    val isLoading: Boolean,
    val orderIcons: List<Any?>
) : Listener {
    /**
     * Prints "State(...)" rather than the class name, so log output matches other state types.
     */
    override fun toString(): String =
        "State(deliveryDate=$deliveryDate, orderStatusName=$orderStatusName, isLoading=$isLoading, orderIcons=$orderIcons)"
}
