package app.scanner.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Density

/**
 * Arrangement that stacks items from the start, centers the second item
 * and pins the last item to the end.
 */
class EvenSpacingArrangement : Arrangement.Vertical {
    override fun Density.arrange(
        totalSize: Int,
        sizes: IntArray,
        outPositions: IntArray
    ) {
        var index = 0
        var position = 0
        for (size in sizes) {
            val nextIndex = index + 1
            // The second item is centered on totalSize. For example, totalSize 300 and size 40
            // puts it at 130.
            if (index == 1) {
                position = totalSize / 2
                val halfSize = size / 2
                outPositions[index] = position - halfSize
                position += halfSize
            } else if (index == sizes.size - 1) {
                outPositions[index] = totalSize - size
            } else {
                // Items before the second item, and any between it and the last, follow one
                // another from the running position.
                outPositions[index] = position
                position += size
            }
            index = nextIndex
        }
    }
}
