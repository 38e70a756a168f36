/*
 * Supplies the body for each lazy-list item: kind selects one of seven renderers, and items[index]
 * is cast to that renderer's model. Compose calls it with the item scope, the index, the composer
 * and a change mask. If neither scope nor index changed and the composer can skip, the item is
 * skipped. Otherwise the chosen branch emits its composables inside groups with fixed keys. The
 * items list must hold the type the kind expects and cover every index the list requests, or a
 * cast or index error is thrown.
 */
package app.ui.lambdas

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import app.account.QuabeNex
import app.backup.BackupPropertySection
import app.cards.CardWithHeader
import app.charging4.HistoryChargingSessionLog
import app.charging4.HistoryChargingSessionLogItem
import app.history.MessageItemState
import rewards.CategoryBadges
import app.rewards.CategoryBadgesSection
import app.screens2.PropertyRow
import app.screens2.PropertyTitle
import app.screens2.StyledText
import app.screens2.VerticalSpacer
import app.theme2.LocalDimensions
import app.theme2.LocalTypography
import app.warnings.WarningItem
import app.warnings.WarningItemState
import com.google.android.gms.internal.measurement.endWithSpacer
import kotlin.jvm.internal.Lambda
import app.theme2.body

/**
 * kind is fixed for each instance and picks the renderer; items is indexed by the index argument
 * that Compose supplies.
 */
class LazyItemContent(
    val kind: Int,
    val items: List<Any>,
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {
    @OptIn(InternalComposeApi::class)
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        // Compose change tracking for the item scope and index.
        var dirty = changed
        // The scope and index bits of changed are filled in only when the caller left them unset,
        // by asking the composer whether each value changed since the last composition.
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // If those bits show that both values are unchanged and the composer allows skipping, the
        // previous output is kept and no item code runs.
        if ((dirty and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        when (kind) {
            0 -> {
                val messageItem = items[index] as MessageItemState
                composer.startReplaceableGroup(1901558990)
                MessageItem(messageItem, with(scope) { Modifier.animateItem() }, null, true, composer, 3072, 2)
                composer.endReplaceableGroup()
            }
            1 -> {
                val backupPropertySection = items[index] as BackupPropertySection
                composer.startReplaceGroup(1227214397)
                PropertyTitle(backupPropertySection.name, composer, 0)
                composer.startReplaceGroup(1009421130)
                // The second argument to PropertyRow is false only for position 0 and true for
                // every row after it.
                backupPropertySection.properties.forEachIndexed { position, backupPropertyRow ->
                    PropertyRow(backupPropertyRow, position > 0, composer, 0)
                }
                composer.endReplaceGroup()
                // Each backup section ends with a medium spacer taken from LocalDimensions.
                endWithSpacer(Modifier, composer.consume(LocalDimensions).medium, composer, false)
            }
            2 -> {
                val props = items[index] as CategoryBadges
                composer.startReplaceableGroup(-337409000)
                CategoryBadgesSection(with(scope) { Modifier.animateItem() }, props, composer, 0)
                composer.endReplaceableGroup()
            }
            3 -> {
                val row = items[index] as QuabeNex
                composer.startReplaceableGroup(812786896)
                val modifier = Modifier
                val dimensions = LocalDimensions
                CardWithHeader(
                    row,
                    modifier.padding(horizontal = composer.consume(dimensions).margin),
                    composer,
                    0,
                )
                // The card is padded horizontally by the theme margin, and it is followed by a
                // small spacer that uses the unpadded modifier.
                endWithSpacer(modifier, composer.consume(dimensions).small, composer, false)
            }
            4 -> {
                val item = items[index] as String
                composer.startReplaceableGroup(-44875620)
                // Each string is indented with two spaces and a '>' marker, so "foo" renders as "
                // > foo".
                val text = "  > $item"
                StyledText(
                    0, 0, 0, 0, 65532, 0L, 0L, 0L, 0L, null,
                    composer.consume(LocalTypography).body, text, null, null, null,
                    null, composer, null, null, false,
                )
                composer.endReplaceableGroup()
            }
            5 -> {
                val warning = items[index] as WarningItemState
                composer.startReplaceGroup(-1900416995)
                WarningItem(warning, with(scope) { Modifier.animateItem() }, composer, 0)
                composer.endReplaceGroup()
            }
            else -> {
                val history = items[index] as HistoryChargingSessionLog
                composer.startReplaceGroup(1190274083)
                composer.startReplaceGroup(2116605860)
                // A large vertical spacer goes before every log except the first, which separates
                // entries without adding a leading gap.
                if (index > 0) {
                    VerticalSpacer(
                        0,
                        0,
                        Modifier.padding(vertical = composer.consume(LocalDimensions).large),
                        composer,
                    )
                }
                composer.endReplaceGroup()
                HistoryChargingSessionLogItem(history, composer, 0)
                composer.endReplaceGroup()
            }
        }
    }
}
