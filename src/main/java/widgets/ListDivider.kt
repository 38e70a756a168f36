package widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * The list divider ([app.screens2.ListDivider]) in the form the decompiled list item bodies call it, with the
 * caller's composer: the divider runs as a composable lambda (a (Composer, Int) function) on that composer.
 */
fun ListDivider(modifier: Modifier, composer: Composer, changed: Int) {
    val body: @Composable () -> Unit = { app.screens2.ListDivider(modifier) }
    // The caller's changed flags describe its own arguments, not this lambda's: the lambda gets none (0), so it never
    // skips on them.
    @Suppress("UNCHECKED_CAST")
    (body as (Composer, Int) -> Unit).invoke(composer, 0)
}
