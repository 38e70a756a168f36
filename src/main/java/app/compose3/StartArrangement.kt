package app.compose3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Density

// Stacks items from the top and pins the last one to the bottom edge.
object StartArrangement : Arrangement.Vertical {
    override fun Density.arrange(
        totalSize: Int,
        sizes: IntArray,
        outPositions: IntArray
    ) {
        // Running top offset for every item except the last.
        var x = 0
        sizes.forEachIndexed { index, size ->
            if (index == sizes.lastIndex) {
                // The last item ends at the bottom; for totalSize 100 and sizes 20, 30, 10 the
                // positions are 0, 20, 90.
                outPositions[index] = totalSize - size
            } else {
                outPositions[index] = x
                x += size
            }
        }
    }
}
