/*
 * Variant 0 reads one item by index and returns null. Any other variant places every item, as a
 * Placeable, at the relative origin, so all items overlap at (0, 0).
 */
package app.maps.ui

import androidx.compose.ui.layout.Placeable

class LazyItemsBlock(
    val TOP_ANCHOR: Int,
    val items: List<*>
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (TOP_ANCHOR) {
            0 -> {
                val index = (value as Number).toInt()
                // Reading the item still throws IndexOutOfBoundsException for an index outside 0
                // until items.size, even though the result is discarded.
                items[index]
                return null
            }
            else -> {
                val scope = value as Placeable.PlacementScope
                val size = items.size
                with(scope) {
                    for (i in 0 until size) {
                        (items[i] as Placeable).placeRelative(0, 0)
                    }
                }
                return Unit
            }
        }
    }
}
