package app.pelvilio

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.ui9.CategoryList

/**
 * The slot content arm of ScreenSlotContent.kt that a caller builds (that file is left out of the build: R8 merged
 * 29 screens' slot contents into it, written against the composer by hand over classes declared nowhere): selector
 * 4, the vehicle feedback sheet's category list (app.ui9.VehicleFeedbackContent), whose choice goes to [onAction].
 * Any other selector throws.
 */
class ScreenSlotContent(@JvmField val selector: Int, @JvmField val onAction: (Any?) -> Unit) : (Any?, Any?, Any?) -> Unit {

    /** The sheet's content as a composable lambda (compiled, it takes the composer and the changed flags). */
    private val bottomSheet: @Composable (Any?) -> Unit = { CategoryList { onAction(it) } }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (selector) {
            4 -> (bottomSheet as (Any?, Composer, Int) -> Unit).invoke(p1, p2 as Composer, (p3 as Number).toInt())
            else -> throw IllegalStateException("selector $selector left out")
        }
    }
}
