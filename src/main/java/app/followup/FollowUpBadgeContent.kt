/*
 * Renders one of two time-remaining cards for a tariff inside a lazy-list item, and the index
 * given at construction picks the card. Index 0 shows the tariff's own label and description under
 * the active_ prefix with the flag set to true. Any other index shows a looked-up string, no
 * description and false, under the followUp_ prefix.
 */
package app.followup

import app.compose3.AppLocalization
import app.subscription2.Tariff
import androidx.compose.foundation.lazy.LazyItemScope
import kotlin.jvm.functions.Function3
import app.ui9.TimeRemainingCard
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable

class FollowUpBadgeContent(@JvmField val tariff: Tariff, @JvmField val index: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        p1 as LazyItemScope
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // The item skips only when the masked bits equal 16 and the composer is skipping; for
        // example, changed 17 masks to 17 and always renders.
        if ((changed and 0x11) == 16) {
            val composerImpl = composer as Composer
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return Unit
            }
        }
        if (index == 0) {
            val h = tariff.timeRemaining
            val card: @Composable () -> Unit = { TimeRemainingCard("active_", h.localizedLabel, h.text, h.expiresSoon, true, h.description) }
            (card as (Composer, Int) -> Unit).invoke(composer, 0)
        } else {
            val text = AppLocalization.stringResource(composer, 2131888124)
            val h = tariff.timeRemaining
            val card: @Composable () -> Unit = { TimeRemainingCard("followUp_", text, h.text, h.expiresSoon, false, null) }
            (card as (Composer, Int) -> Unit).invoke(composer, 0)
        }
        return Unit
    }
}
