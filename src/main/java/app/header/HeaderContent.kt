package app.header

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.theme2.LocalDimensions
import app.theme2.LocalTypography

/**
 * The header item of the rewards list: the account's point balance [points], in the headline style across the list's
 * margin. [kind] tells which list built it (R8 merged the header lambdas).
 */
class HeaderContent(val points: Int, val kind: Int) : Function3<LazyItemScope, Composer, Int, Unit> {

    /** Runs the composable body with the list's composer (a composable lambda is a (Composer, Int) function). */
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { Body() }
        // The list's changed flags describe its own arguments, not this lambda's: given them, the header skipped and
        // kept its first points; it gets none (0), as widgets.ListDivider does.
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    @Composable
    private fun Body() {
        Text(
            text = points.toString(),
            style = LocalTypography.current.headlineMedium,
            modifier = Modifier.padding(horizontal = LocalDimensions.current.margin, vertical = LocalDimensions.current.small),
        )
    }
}
