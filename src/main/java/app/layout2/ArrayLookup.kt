package app.layout2

import androidx.compose.ui.layout.IntrinsicMeasurable
import kotlin.jvm.internal.Lambda

/**
 * Returns the stored value at the given index; the measurable and size are ignored.
 */
class ArrayLookup(val kind: Int, val values: IntArray) : Lambda<Int>(3), (IntrinsicMeasurable, Int, Int) -> Int {
    /**
     * Both branches read values[index]; an index outside values throws.
     */
    override fun invoke(measurable: IntrinsicMeasurable, index: Int, size: Int): Int = when (kind) {
        0 -> values[index]
        else -> values[index]
    }
}
