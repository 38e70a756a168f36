/*
 * Renders one row of a lazy list, picking by variant between backup entries, animated campaign
 * entries, charging-profile cards and selectable entries. Each call reads items[index] and casts
 * both it and the shared state value to the types its branch expects. Branches that separate rows
 * emit their divider or spacer only for index > 0. Every branch builds a dirty mask from the scope
 * and index change checks and skips the row when nothing changed. The profile and selection
 * branches remember their click and check handlers, rebuilding them only when the handler or the
 * item changes.
 */
@file:OptIn(InternalComposeApi::class)

package app.action2

import androidx.compose.runtime.InternalComposeApi
import app.backup.BackupItem
import app.backup.BackupListState
import app.ui2.StateCallback
import campaign.CampaignEntry
import app.account.CampaignItem
import campaignrows.CampaignRowContent
import checks.CheckedCallback
import clicks.ClickCallback
import components.ListDivider
import components.ListRows
import components.Painters
import app.screens2.StyledText
import foundation.Arrangements
import foundation.RowMeasure
import glue.ComposeGlue
import icons.IconView
import labels.RowSpacerText
import app.compose.lambda.ComposableLambdas
import layout.LayoutMaterializer
import app.textfield.EmptyItem
import app.textfield.ListItemData
import app.textfield.PlainTextItem
import app.textfield.ResourceIcon
import listitems.TextWithIcon
import listitems.TrailingContent
import node.NodeSetters
import app.charging4.TimerCardData
import rows.ListAnimations
import rows.ProfileRow
import androidx.compose.runtime.Applier
import runtime.Composables
import androidx.compose.runtime.Composer
import runtime.ComposerConstants
import runtime.SkippableUpdater
import app.fueling.SelectionItem
import textutil.Strings
import theme.AppColors
import theme.AppTypography
import theme.DimensionDefaults
import app.theme2.Dimensions
import app.theme2.SemanticColorDefaults
import app.theme2.TypographyDefaults
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui9.Divider

/**
 * items, state and onItemClick are shared by every row this instance renders. The meaning of state
 * depends on variant: a BackupListState, a CampaignItem, a nullable check-change Function2, or a
 * nullable selected-id String. A value of another type fails at the cast in its branch.
 */
class QuadaRiaListItem(
    val items: List<*>,
    val state: Any?,
    val onItemClick: Function1<Any?, Unit>,
    val variant: Int,
) : Function4<androidx.compose.foundation.lazy.a_2, Int, Composer, Int, Unit> {
    /**
     * Takes the same values with onItemClick before state in the parameter list, then forwards
     * them to the primary constructor in its order.
     */
    constructor(
        items: List<*>,
        onItemClick: Function1<Any?, Unit>,
        state: Any?,
        variant: Int,
    ) : this(items, state, onItemClick, variant)

    override fun invoke(
        scope: androidx.compose.foundation.lazy.a_2,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        when (variant) {
            0 -> {
                // The scope check sets 4 if the scope changed, else 2, and the index check sets 32
                // or 16. A check runs only when its bits in changed are zero. For example, changed
                // = 0 with nothing changed gives 2 | 16 = 18, which masks to 18, not 146, so the
                // body runs. changed = 128 under the same checks gives 146 and is skipped while
                // the composer is skipping.
                val dirty =
                    if ((changed and 0xe) == 0) {
                        (if (composer.changed(scope)) 4 else 2) or changed
                    } else {
                        changed
                    }
                // Nothing to redraw when neither the scope nor the index changed.
                if (((if ((changed and 0x70) == 0) dirty or (if (composer.changedInt(index)) 32 else 16) else dirty) and 0x2db) == 146 &&
                    composer.skipping
                ) {
                    composer.skipToGroupEnd()
                } else {
                    val item = items[index] as BackupItem
                    val impl = composer
                    impl.startReplaceGroup(-1280971087)
                    val listState = state as BackupListState
                    val selection = listState.selection
                    // A backup whose id equals the current selection's id gets EmptyItem as
                    // trailing content, and every other backup gets the resource icon. With no
                    // selection, the id compared is null.
                    val trailing: TrailingContent =
                        if ((if (selection != null) selection.id else null) == item.id) EmptyItem() else ResourceIcon(2131231464)
                    val onClick = onItemClick
                    val clickCallback = ClickCallback(24, onClick, item)
                    val title = item.title
                    val subtitle = item.subtitle
                    val rowData = ListItemData(title, subtitle, null, trailing, false, null, null, null, clickCallback, 500)
                    impl.startReplaceGroup(-2119529989)
                    // The divider goes only above rows after the first, so a list of n backups
                    // shows n - 1 dividers.
                    if (index > 0) {
                        ListDivider.divider(0, 1, null, impl)
                    }
                    impl.endReplaceableGroup()
                    ListRows.row(rowData, null, 0.0f, impl, 0, 6)
                    impl.startReplaceGroup(-2119524872)
                    val currentSelection = listState.selection
                    val selectedId = if (currentSelection != null) currentSelection.id else null
                    // The selected entry gets an extra status row below it.
                    if (item.id == selectedId && currentSelection!!.isActive) {
                        // The status row is laid out by hand in this order: applier check, create
                        // or reuse the node, set the measure policy, locals and key hash, then
                        // materialize the modifier. The icon and label then become its children.
                        impl.startReplaceableGroup(693286680)
                        val modifier = Modifier
                        val rowPolicy = RowMeasure.rowMeasurePolicy(Arrangements.startArrangement, Alignment.Top, impl)
                        impl.startReplaceableGroup(-1323940314)
                        val keyHash = impl.compoundKeyHash
                        val localMap = impl.currentCompositionLocalMap
                        val factory = NodeSetters.factory
                        val content = LayoutMaterializer.of(modifier)
                        if (impl.applier !is Applier) {
                            Composables.invalidApplier()
                        }
                        impl.startReusableNode()
                        if (impl.inserting) {
                            impl.createNode(factory)
                        } else {
                            impl.useNode()
                        }
                        Composables.set(rowPolicy, NodeSetters.setMeasurePolicy, impl)
                        Composables.set(localMap, NodeSetters.setLocals, impl)
                        val setKeyHash = NodeSetters.setKeyHash
                        if (impl.inserting || impl.rememberedValue() != keyHash) {
                            ComposeGlue.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                        }
                        ComposeGlue.materialize(0, content, SkippableUpdater(impl), impl, 2058660585)
                        IconView.icon(Painters.painterResource(impl, 2131231478), null, null, 0L, impl, 48, 12)
                        val dimensions = DimensionDefaults.local
                        val label =
                            RowSpacerText.spacerThenString(modifier, (impl.consume(dimensions) as Dimensions).smallGap, impl, 2131886434, impl)
                        val captionStyle = (impl.consume(TypographyDefaults.local) as AppTypography).captionStyle()
                        StyledText.text(
                            0, 0, 0, 0, 65524, (impl.consume(SemanticColorDefaults.local) as AppColors).accent(), 0L, 0L, 0L, null, captionStyle, label, null,
                            null, null, null, impl, null, null, false,
                        )
                        // endLayout closes the status row before the spacer, so the itemGap spacer
                        // follows the row rather than sitting inside it.
                        ComposeGlue.endLayout(impl, false, true, false, false)
                        Divider.spacer(androidx.compose.foundation.layout.d_2.e(modifier, (impl.consume(dimensions) as Dimensions).itemGap), impl)
                    }
                    // Closes the selection group and then the item group opened at the top of this
                    // branch. The divider group was already closed right after the divider.
                    impl.endReplaceableGroup()
                    impl.endReplaceableGroup()
                }
            }

            1 -> {
                val dirty =
                    if ((changed and 0xe) == 0) {
                        (if (composer.changed(scope)) 4 else 2) or changed
                    } else {
                        changed
                    }
                if (((if ((changed and 0x70) == 0) dirty or (if (composer.changedInt(index)) 32 else 16) else dirty) and 0x2db) == 146 &&
                    composer.skipping
                ) {
                    composer.skipToGroupEnd()
                } else {
                    val entry = items[index] as CampaignEntry
                    val impl = composer
                    impl.startReplaceableGroup(1131564632)
                    val campaignState = state as CampaignItem
                    // Visibility comes from the shared CampaignItem, so every row drawn by one
                    // instance uses the same visible flag. The enter and exit animations are
                    // chosen per index.
                    val visible = campaignState.visible
                    val enter = ListAnimations.enterFor(index)
                    val exit = ListAnimations.exitFor(index)
                    val onClick = onItemClick
                    // a_2.c receives the visible flag, both animations and a composable lambda
                    // that renders CampaignRowContent for this entry, index, state and click
                    // handler.
                    androidx.compose.animation.a_2.c(
                        visible,
                        null,
                        enter,
                        exit,
                        null,
                        ComposableLambdas.composableLambda(1147474978, CampaignRowContent(entry, index, campaignState, onClick), impl),
                        impl,
                        196608,
                        18,
                    )
                    impl.endReplaceableGroup()
                }
            }

            2 -> {
                val dirty =
                    if ((changed and 0xe) == 0) {
                        (if (composer.changed(scope)) 4 else 2) or changed
                    } else {
                        changed
                    }
                if (((if ((changed and 0x70) == 0) dirty or (if (composer.changedInt(index)) 32 else 16) else dirty) and 0x2db) == 146 &&
                    composer.skipping
                ) {
                    composer.skipToGroupEnd()
                } else {
                    val profile = items[index] as TimerCardData
                    val impl = composer
                    impl.startReplaceGroup(-158657180)
                    impl.startReplaceGroup(687618247)
                    // The first card has no spacer above it. Each later card is preceded by one of
                    // itemGap height.
                    if (index > 0) {
                        Divider.spacer(
                            androidx.compose.foundation.layout.d_2.e(Modifier, (impl.consume(DimensionDefaults.local) as Dimensions).itemGap),
                            impl,
                        )
                    }
                    impl.endReplaceableGroup()
                    val name = profile.name
                    // The test tag is built by Strings.concat from the row index and the
                    // charging_profile_ prefix, so it follows the row's position rather than the
                    // profile.
                    val testTag = Strings.concat(index, "charging_profile_")
                    val checked = profile.checked
                    impl.startReplaceGroup(687626405)
                    val onClick = onItemClick
                    // Kotlin's or on Booleans does not short-circuit, so changed() runs for both
                    // inputs on every pass. Each call reads and records its own slot, and skipping
                    // one would shift the remembered values that follow.
                    val clickChanged = impl.changed(onClick) or impl.changed(profile)
                    var clickValue = impl.rememberedValue()
                    val empty = ComposerConstants.empty
                    // Rebuild the remembered callbacks only when their inputs change.
                    if (clickChanged || clickValue === empty) {
                        clickValue = StateCallback(onClick, profile, 6)
                        impl.updateRememberedValue(clickValue)
                    }
                    val clickAction = clickValue as () -> Unit
                    impl.endReplaceableGroup()
                    impl.startReplaceGroup(687630423)
                    // In this branch state holds the check-change handler and may be null. It is
                    // stored in CheckedCallback as given.
                    val onCheckedChange = state as Function2<*, *, *>?
                    val checkChanged = impl.changed(onCheckedChange) or impl.changed(profile)
                    var checkValue = impl.rememberedValue()
                    if (checkChanged || checkValue === empty) {
                        checkValue = CheckedCallback(3, onCheckedChange, profile)
                        impl.updateRememberedValue(checkValue)
                    }
                    val checkAction = checkValue as (Any?) -> Unit
                    impl.endReplaceableGroup()
                    // The remembered click and check actions are passed to ProfileRow together
                    // with the profile's name, description, details and checked flag.
                    ProfileRow.row(name, profile.description, null, testTag, profile.details, checked, false, false, clickAction, checkAction, null, impl, 0, 0, 1220)
                    impl.endReplaceableGroup()
                }
            }

            else -> {
                val dirty =
                    if ((changed and 0xe) == 0) {
                        (if (composer.changed(scope)) 4 else 2) or changed
                    } else {
                        changed
                    }
                if (((if ((changed and 0x70) == 0) dirty or (if (composer.changedInt(index)) 32 else 16) else dirty) and 0x2db) == 146 &&
                    composer.skipping
                ) {
                    composer.skipToGroupEnd()
                } else {
                    val entry = items[index] as SelectionItem
                    val impl = composer
                    impl.startReplaceGroup(334354209)
                    impl.startReplaceGroup(-1651783222)
                    if (index > 0) {
                        // The divider above every row after the first is inset by
                        // horizontalPadding on one axis, with 0.0f on the other.
                        ListDivider.divider(
                            0,
                            0,
                            androidx.compose.foundation.layout.a_2.m(
                                Modifier,
                                (impl.consume(DimensionDefaults.local) as Dimensions).horizontalPadding,
                                0.0f,
                                2,
                            ),
                            impl,
                        )
                    }
                    impl.endReplaceableGroup()
                    val title = entry.title
                    val horizontalPadding = (impl.consume(DimensionDefaults.local) as Dimensions).horizontalPadding
                    // In this branch state is the selected id and may be null. A row counts as
                    // selected when its id equals that value.
                    val selectedId = state as String?
                    val isSelected = entry.id == selectedId
                    val fallback = ""
                    val detail = entry.detail
                    val trailing: TrailingContent
                    // A missing detail becomes the empty fallback in both cases. Only a selected
                    // row adds the icon resource to its trailing text.
                    if (isSelected) {
                        val text = detail ?: fallback
                        trailing = TextWithIcon(text, 2131231438)
                    } else {
                        val text = detail ?: fallback
                        trailing = PlainTextItem(text)
                    }
                    impl.startReplaceGroup(-1651770541)
                    val onClick = onItemClick
                    // Both changed() calls run, as in the profile branch, so the remembered slots
                    // stay aligned. The click action is rebuilt only when onItemClick or the entry
                    // differs from the previous composition.
                    val clickChanged = impl.changed(onClick) or impl.changed(entry)
                    var clickValue = impl.rememberedValue()
                    if (clickChanged || clickValue === ComposerConstants.empty) {
                        clickValue = StateCallback(onClick, entry, 7)
                        impl.updateRememberedValue(clickValue)
                    }
                    val clickAction = clickValue as () -> Unit
                    impl.endReplaceableGroup()
                    // The row receives the title, subtitle, trailing content and remembered click
                    // action, plus the same horizontalPadding used to inset the divider.
                    ListRows.detailRow(title, null, entry.subtitle, null, trailing, false, null, clickAction, horizontalPadding, null, null, null, impl, 0, 0, 3690)
                    impl.endReplaceableGroup()
                }
            }
        }
    }
}
