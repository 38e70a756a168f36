package app.battery

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import app.gestures.PressScope

class ResultCollector(
  /**
   * Press callback, run with [layout] as receiver at the position of [result].
   */
  private val  reduce: suspend PressScope.(Offset) -> Unit,

  private val  layout: PressScope,
  private val  result: PointerInputChange

) {
  suspend fun collect() {
    // Passes only the pointer position from result, with layout as the receiver.
    reduce.invoke(layout, result.position)
  }
}
