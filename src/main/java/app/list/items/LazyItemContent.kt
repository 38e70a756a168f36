/*
 * Renders one entry of a lazy list. For the given index it takes the matching TariffConditionGroup
 * from items and passes it, with label and spacing, to TariffConditionRows.conditionGroup. First
 * it records whether the scope and index changed, and it skips the item when they read as
 * unchanged and the composer allows skipping.
 */
package app.list.items

import androidx.compose.foundation.lazy.LazyItemScope
import app.tariff3.TariffConditionGroup
import common.TariffConditionRows
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer

class LazyItemContent(
    val spacing: Float,
    val label: String,
    val items: List<TariffConditionGroup>
) : Lambda<Unit>(4), (LazyItemScope, Int, Composer, Int) -> Unit {

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // When the caller's flags leave the scope bits unset, the scope is compared through the
        // composer and marked 4 if changed or 2 if not. The index bits are settled the same way,
        // with 32 or 16.
        var dirty = if ((changed and 0xe) == 0) {
            (if (composer.changed(scope)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // Equality with 146 requires the scope bits at 2 and the index bits at 16, so a changed
        // scope or index always recomposes.
        if ((dirty and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // index must lie within items, or the list access throws.
            val group = items[index]
            val composerImpl = composer
            composerImpl.startReplaceableGroup(1763857726)
            TariffConditionRows.conditionGroup(group, index, label, spacing, composerImpl, 8 or (dirty and 0x70))
            composerImpl.endReplaceableGroup()
        }
    }
}
