package app.battery

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/**
 * Measures the content with the incoming constraints and reports its size
 * without placing it.
 */
class FixedSizeLayout: Function3<MeasureScope, Measurable, Constraints, MeasureResult> {
  override fun invoke(p1: MeasureScope,  p2: Measurable,  p3: Constraints): MeasureResult {
    // No placement happens, so the measured content is never drawn at any position.
    val placeable = p2.measure(p3)
    // The reported size equals the measured size, as bounded by p3.
    return p1.layout(placeable.width, placeable.height, emptyMap()) {}
  }
}
