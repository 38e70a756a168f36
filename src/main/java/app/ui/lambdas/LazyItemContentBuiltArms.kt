package app.ui.lambdas

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.screens2.StyledText
import app.theme2.LocalTypography
import app.theme2.body
import kotlin.jvm.internal.Lambda

/**
 * The arm of [LazyItemContent] that its callers build (LazyItemContent.kt holds the whole R8-merged item content,
 * left out of the build: its other kinds draw message, backup, badge, card, warning and charging-history rows whose
 * composables no file declares, and no caller builds them): kind 4, a row of the pay-to-fuel countries list
 * (app.route.RouteLambda kind 2, built by app.ui10.ItemList), the country's name shown as "  > name" in the body style. Any
 * other kind throws [IllegalStateException].
 */
class LazyItemContent(
    val kind: Int,
    val items: List<Any>,
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        when (kind) {
            4 -> {
                // The body takes no inputs of its own, so it runs with no change flags (it never skips).
                // items[index] is one of the screen's countries (app.dormeza.Country, as ListViewModel's state holds
                // them), shown by its name; for example Czechia is shown as "  > Czechia".
                val text = "  > ${(items[index] as app.dormeza.Country).countryName}"
                val body: @Composable () -> Unit = { StyledText(text = text, style = LocalTypography.current.body) }
                @Suppress("UNCHECKED_CAST")
                (body as (Composer, Int) -> Unit).invoke(composer, 0)
            }
            else -> throw IllegalStateException("arm $kind left out")
        }
    }
}
