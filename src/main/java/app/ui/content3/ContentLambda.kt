/*
 * A three-argument function object that is called with a receiver, a Composer and changed flags.
 * Both kinds, LOADING_ERROR and ITEM_CONTENT, run the same code and show
 * Spinners.showSpinnerBranch.
 */
package app.ui.content3

import androidx.compose.runtime.Composer
import app.ui.layout.Spinners

internal class ContentLambda(val kind: Int) : Function3<Any?, Any?, Any?, Unit> {

    // Shows the spinner content unless the composer can skip this group
    override fun invoke(receiver: Any?, composer: Any?, changed: Any?) {
        when (kind) {
            0 -> {
                // The casts throw if the arguments are not a Composer and a Number.
                val currentComposer = composer as Composer
                val changedFlags = (changed as Number).toInt()
                // With changed 16, 16 and 0x11 gives 16, so a skipping composer jumps to the group
                // end. With changed 17 it gives 17, so the spinner is drawn.
                if ((changedFlags and 0x11) == 16 && currentComposer.skipping) {
                    currentComposer.skipToGroupEnd()
                } else {
                    Spinners.showSpinnerBranch(0, 1, currentComposer, false)
                }
            }
            else -> {
                val currentComposer = composer as Composer
                val changedFlags = (changed as Number).toInt()
                if ((changedFlags and 0x11) == 16 && currentComposer.skipping) {
                    currentComposer.skipToGroupEnd()
                } else {
                    Spinners.showSpinnerBranch(0, 1, currentComposer, false)
                }
            }
        }
    }

    companion object  {
        val LOADING_ERROR = ContentLambda(0)
        val ITEM_CONTENT = ContentLambda(1)
    }
}
