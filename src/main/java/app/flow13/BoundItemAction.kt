package app.flow13

/**
 * A list item's callback bound to its item, remembered per item by the lazy list content: calling
 * it hands the item to the wrapped action (kind 1 the item's selection, kind 2 its other action).
 */
class BoundItemAction(private val action: (Any?) -> Any?, private val item: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = action(item)
}
