/*
 * Supplies composable box content that draws nothing. When the changed mask passes its test and
 * the composer is skipping, it skips to the end of the group.
 */
package skoda.rpa

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer

class SkipUnchangedLambda(val asInt: Int) : (BoxScope, Composer, Int) -> Unit {
  override fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
    when (asInt) {
      0 -> {
        // Empty content: skip the group when the inputs did not change.
        if ((changed and 0x11) == 16) {
          if (composer.skipping) {
            composer.skipToGroupEnd()
          }
        }
      }
      else -> {
        if ((changed and 0x11) == 16) {
          if (composer.skipping) {
            composer.skipToGroupEnd()
          }
        }
      }
    }
  }

  companion object {
    /**
     * Both branches run the same check, so the two shared instances differ only in asInt.
     */
    val VARIANT_0 = SkipUnchangedLambda(0)
    val VARIANT_1 = SkipUnchangedLambda(1)
  }
}
