package app.actions

import androidx.compose.runtime.Composer
import common.RuntimeHelpers
import app.screens2.GuestUserScreens

/**
 * The restart lambda of [MultiComposeLambda] that its one builder uses, copied from the original file
 * (app/actions/MultiComposeLambda.java, left out of the build: R8 merged the restart lambdas of some seventeen
 * composables into it, most of which exist nowhere under the names it calls). app.screens2's GuestUserScreens builds
 * kind 16 in its guest user row's updateScope, `(item, baseUrl, onSelect, enabled, changed, 16)`: on recomposition it
 * calls the row again with the same arguments (the merged arm named the row GuestUserContent; the row is
 * GuestUserListItem). Any other kind throws [IllegalStateException].
 */
class MultiComposeLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val flag: Boolean,
    @JvmField val changed: Int,
    @JvmField val classId: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, p1: Int) {
        if (classId != 16) throw IllegalStateException("MultiComposeLambda kind $classId is built by no caller")
        // Bit 0 of the captured mask forces the row to recompose on replay.
        GuestUserScreens.GuestUserListItem(first.cast(), second.cast(), third.cast(), flag, composer, RuntimeHelpers.updateChangedFlags(changed or 1))
    }

    // The row's own parameter types, whatever they are: the arguments are the ones the row captured.
    @Suppress("UNCHECKED_CAST")
    private fun <T> Any?.cast(): T = this as T
}
