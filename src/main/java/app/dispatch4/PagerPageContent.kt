/*
 * Renders one pager page as a Compose content lambda. The pager calls invoke with a page index,
 * and the payload, cast according to kind, supplies what to draw at that index.
 */
package app.dispatch4

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composer
import app.battery.TabsWithPagerItem
import app.ui.list.PagerItemKind
import app.ui.list.State
import security2.PagerItemContent
import u0.r_2

// kind 0: payload is a State whose pages are shown; any other kind: payload is an array of tabs with their own content.
internal class PagerPageContent(
    private val payload: Any?,
    private val kind: Int,
) : (PagerScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: PagerScope, index: Int, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                val state = payload as State
                // The index must fall within state.pages, because an out-of-range index throws.
                val page = state.pages[index]
                // Animation pages use the animation renderer, and every other page type uses the
                // default renderer.
                if (page.type == PagerItemKind.Animation) {
                    (composer as r_2).W(-645910201)
                    PagerItemContent.animationPage(page, composer, 0)
                    composer.r(false)
                } else {
                    (composer as r_2).W(-645835770)
                    PagerItemContent.defaultPage(page, composer, 0)
                    composer.r(false)
                }
            }
            else -> {
                val pages = payload as Array<TabsWithPagerItem>
                val page = pages[index]
                // A tab whose content is null renders nothing for its page instead of failing.
                page.content?.invoke(composer, 0)
            }
        }
    }
}
