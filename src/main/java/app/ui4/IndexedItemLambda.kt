/*
 * Adapts a list to an index-keyed lambda. When called with a numeric index, it looks up the item
 * at that index, passes both to itemContent and returns whatever itemContent returns.
 */
package app.ui4

/**
 * Maps an index to [itemContent] called with that index and the item at it.
 */
class IndexedItemLambda(
    private val kind: Int,
    private val items: List<*>,
    private val itemContent: (Any?, Any?) -> Any?,
) : (Any?) -> Any? {

    override fun invoke(index: Any?): Any? {
        // Every kind takes the same steps. Any Number is accepted and truncated with toInt, and an
        // index outside items throws IndexOutOfBoundsException from the list lookup.
        when (kind) {
            0 -> {
                val position = (index as Number).toInt()
                return itemContent(position, items[position])
            }
            1 -> {
                val position = (index as Number).toInt()
                return itemContent(position, items[position])
            }
            2 -> {
                val position = (index as Number).toInt()
                return itemContent(position, items[position])
            }
            3 -> {
                val position = (index as Number).toInt()
                return itemContent(position, items[position])
            }
            else -> {
                val position = (index as Number).toInt()
                return itemContent(position, items[position])
            }
        }
    }
}
