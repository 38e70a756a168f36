/*
 * Completion handler taking an optional error. It acts only when there was no error and the
 * expected state equals the current one: it then zeroes the owner's velocity, and for kind 0 also
 * clears the animating flag.
 */
package app.sheet

class SheetStateCallbacks(private val expectedValue: CollapseState, private val currentValue: CollapseState, private val owner: BottomSheetState, private val kind: Int) : (Throwable?) -> Unit {

        override fun invoke(error: Throwable?) {
            when (kind) {
                0 -> {
                    if (error == null && expectedValue == currentValue) {
                        owner.isAnimating.value = false
                        owner.velocity = 0.0f
                    }
                }
                1 -> {
                    if (error == null && expectedValue == currentValue) owner.velocity = 0.0f
                }
                else -> {
                    if (error == null && expectedValue == currentValue) owner.velocity = 0.0f
                }
            }
        }
}
