package app.battery

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import app.coroutines.GestureScopeContext
import app.gestures.PressScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Handles one press gesture: starts the press callback on pointer down,
 * then releases or cancels [layout] and reports a tap through [result].
 */
class SessionCollector(
  private val  layout: PressScope,
  private val  layoutDefinition: suspend PressScope.(Offset) -> Unit
  ,  private val  result:

  ((Offset) -> Unit)?,

) {

  suspend fun AwaitPointerEventScope.collect() {
    val x_2 = CoroutineScope(GestureScopeContext)

    // reset the press state for the new gesture
    layout.mutex.tryLock(null)
    layout.isReleased = false
    layout.isCanceled = false

    val offset = awaitFirstDown()

    // The identity check against NoPressGesture skips launching a callback when none is set.
    if (layoutDefinition !== NoPressGesture) {
      // Launched so the press callback runs while the pointer is still being tracked.
      x_2.launch {
        ResultCollector(
          layoutDefinition,
          layout, offset
        ).collect()
      }
    }

    val offset2 = awaitSettled()

    when {
      // A null result from awaitSettled marks the gesture canceled, with no tap reported.
      offset2 == null -> {
        layout.isCanceled = true
        layout.mutex.unlock(null)
      }

      else -> {
        layout.isReleased = true
        // The mutex is unlocked only after the flag is set, so waiters see the final state.
        layout.mutex.unlock(null)

        if (result != null) {
          result.invoke(offset2.position)
        }
      }
    }
  }
}
