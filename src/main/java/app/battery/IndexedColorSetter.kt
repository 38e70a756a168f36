/*
 * Stores the center of a layout's bounds, in root coordinates, into a shared list slot at index,
 * skipping an index outside the list so the list never grows.
 */
package app.battery

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot

class IndexedColorSetter(val index: Int, val colorStore: MutableList<Offset>) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        if (colorStore.indices.contains(index)) {
            colorStore[index] = coordinates.boundsInRoot().center
        }
    }
}
