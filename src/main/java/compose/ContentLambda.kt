/*
 * A function object that, when invoked, passes its stored flags and callback to one of two
 * composable functions chosen by kind, with the lowest bit of changed set.
 */
package compose

import androidx.compose.runtime.internal.ComposableLambda
import kotlin.jvm.internal.Lambda
import app.ui9.T6_2
import app.screens2.O3_2
import u0.e_2
import u0.o_2

class ContentLambda(
  val enabled: Boolean,
  val onBack: Function<*>,
  val changed: Int,
  val force: Int,
  val kind: Int
) : Lambda<Unit>(2), Function2<o_2, Int, Unit> {
  override fun invoke(p1: o_2, p2: Int) {
    when (kind) {
      0 -> T6_2.a(enabled, onBack as () -> Unit, p1, changed or 0x1, force)
      // The composable content is passed on with its updated change flags
      else -> O3_2.a(enabled, onBack as f_2, p1, e_2.e0(changed or 0x1), force)
    }
  }
}
