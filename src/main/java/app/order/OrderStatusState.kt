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

    companion object {
        /**
         * The Java copy form (copy with defaults): a set bit i of [mask] keeps field i of [state]
         * (0 deliveryDate, 1 orderStatusName, 2 isLoading); a cleared bit takes the value given.
         */
        @JvmStatic
        fun copy(
            state: OrderStatusState,
            deliveryDate: String?,
            orderStatusName: String?,
            isLoading: Boolean,
            mask: Int,
        ): OrderStatusState = OrderStatusState(
            deliveryDate = if (mask and 1 != 0) state.deliveryDate else deliveryDate!!,
            orderStatusName = if (mask and 2 != 0) state.orderStatusName else orderStatusName!!,
            isLoading = if (mask and 4 != 0) state.isLoading else isLoading,
            orderIcons = state.orderIcons,
        )
    }
}
