package menu

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** The label of a dropdown menu item (the item's text slot). */
object MenuLabel {
    @Composable
    fun Label(text: String) {
        Text(text = text)
    }

    /** [Label] with the caller's composer and change flags, as item lambdas call it. */
    @Suppress("UNCHECKED_CAST")
    fun show(text: String, composer: Composer, changed: Int) {
        val label: @Composable () -> Unit = { Label(text) }
        (label as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
