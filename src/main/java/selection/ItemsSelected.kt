package selection

/** The items now selected. */
data class ItemsSelected(val items: List<*>)
