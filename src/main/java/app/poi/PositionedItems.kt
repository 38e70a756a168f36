package app.poi

/**
 * A detail whose items (its photos) are paged through; position is the index of the item shown.
 */
abstract class PositionedItems {
    @JvmField
    var position: Int = 0

    abstract val items: List<*>

    abstract val title: String

    abstract val isSelectable: Boolean

    /**
     * Returns a one-based "n/total" label, so position 0 of 3 gives "1/3"; with zero or one item
     * it returns null.
     */
    val positionLabel: String?
        get() = if (items.size <= 1) null else "${position + 1}/${items.size}"
}
