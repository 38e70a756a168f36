package app.quadaria

import androidx.compose.runtime.Composer
import app.screens2.GuestUserScreens
import app.session6.InfoMessage
import common.RuntimeHelpers

/**
 * The restart lambda of [ComponentPreviewLambda] that its one builder uses, copied from the original file
 * (app/quadaria/ComponentPreviewLambda.java, left out of the build: R8 merged the restart lambdas of nine composables
 * into it, among them the test drive's dealer detail and the fuel screen's result actions, which no file that the
 * start reaches builds). app.screens2's GuestUserScreens builds kind 6 in its user detail screen's updateScope,
 * `(changed, 6, message)`: on recomposition it calls the screen again with the same message and the changed flags
 * with bit 0 set. Any other kind throws [IllegalStateException].
 */
class ComponentPreviewLambda(
    @JvmField val flags: Int,
    @JvmField val kind: Int,
    @JvmField val value: Any?,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        if (kind != 6) throw IllegalStateException("ComponentPreviewLambda kind $kind is built by no caller")
        // Bit 1 forces recomposition for this restart, so skip checks in the callee do not bypass it.
        GuestUserScreens.UserDetailScreen(value as InfoMessage, composer, RuntimeHelpers.updateChangedFlags(flags or 1))
    }
}
