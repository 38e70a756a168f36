/*
 * Builds a charging-options card by driving the Compose runtime directly: a column holding a title
 * row, a small spacer and a detail row. Each of the three layout nodes goes through the same
 * steps: open a group, get a measure policy, read the key hash and composition locals, materialize
 * the modifier, create or reuse the node, write policy, locals and hash into it, then materialize
 * its content. The optional pieces, the target state of charge and the ready-at time, each sit in
 * their own replace group so their presence can change between recompositions. Every group opened
 * must be closed in reverse order before the body returns.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.actions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.charging4.ChargingStatusState
import app.compose.ComposeCalls
import app.compose.ComposeNodes
import app.compose.LayoutHelper
import app.theme2.AppTheme
import app.ui.layout.LayoutNodes
import app.ui9.Divider
import components.Strings
import app.R

/**
 * One composable body per tag: the payload is cast to the state type that tag expects, so a
 * payload of the wrong type fails with ClassCastException on the first render, not at
 * construction. Tag 16 is the one body that callers build; any other tag throws
 * IllegalArgumentException.
 */
class ComposeScreenLambda(@JvmField val payload: Any?, @JvmField val tag: Int) : Function2<Any?, Any?, Any?> {

    /**
     * Renders the card from the payload cast to ChargingStatusState. o1 must be the Composer and
     * o2 a Number carrying change flags, otherwise the casts throw; the result is always Unit.
     */
    private fun quadaRiaCard(o1: Any?, o2: Any?): Any {
        val composer = o1 as Composer
        // When the low two bits equal 2, the caller reports no change; if the composer is also
        // skipping, the whole body is skipped and the previous output is kept.
        if (((o2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val start = Alignment.CenterHorizontally
            val modifier = Modifier
            // The outer column spans the full width and is padded by the theme's padding spacing;
            // its children are centered horizontally.
            val cardModifier = modifier.fillMaxWidth(1.0f).padding(
                AppTheme.spacing(composer).padding
            )
            val impl = composer
            impl.startReplaceableGroup(-483455358)
            val columnPolicy = ComposeNodes.column(Arrangement.Top, start, impl)
            impl.startReplaceableGroup(-1323940314)
            val columnHash = impl.compoundKeyHash
            val columnLocals = impl.currentCompositionLocalMap
            val nodeFactory = ComposeNodes.Constructor
            val columnContent = ComposeNodes.materialize(cardModifier, impl)
            // This check runs once and its result is reused before each of the three nodes; when
            // it fails, invalidApplier is called and a NullPointerException is thrown.
            val hasApplier = impl.applier is Applier<*>
            if (!hasApplier) {
                ComposeNodes.invalidApplier()
                throw NullPointerException()
            }
            impl.startReusableNode()
            // On first composition a new node is created from the factory; on recomposition the
            // node already in the slot is reused.
            if (impl.inserting) {
                impl.createNode(nodeFactory)
            } else {
                impl.useNode()
            }
            val setMeasurePolicy = ComposeNodes.SetMeasurePolicy
            ComposeNodes.set(columnPolicy, setMeasurePolicy, impl)
            val setLocals = ComposeNodes.SetResolvedCompositionLocals
            ComposeNodes.set(columnLocals, setLocals, impl)
            val setHash = ComposeNodes.SetCompositeKeyHash
            // The key hash is written only on insertion or when the remembered value differs, so
            // an unchanged node is not rewritten.
            if (impl.inserting || impl.rememberedValue() != columnHash) {
                LayoutHelper.setCompositeKeyHash(columnHash, impl, columnHash, setHash)
            }
            LayoutHelper.materializeContent(0, columnContent, null, impl, 2058660585)
            val titleRowModifier = modifier.fillMaxWidth(1.0f)
            val centerVertically = Alignment.CenterVertically
            // Both rows share SpaceBetween and vertical centering, which pushes the leading text
            // and the trailing items to opposite ends.
            val arrangement: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween
            impl.startReplaceableGroup(693286680)
            val titleRowPolicy = ComposeNodes.row(arrangement, centerVertically, impl)
            impl.startReplaceableGroup(-1323940314)
            val titleRowHash = impl.compoundKeyHash
            val titleRowLocals = impl.currentCompositionLocalMap
            val titleRowContent = ComposeNodes.materialize(titleRowModifier, impl)
            if (!hasApplier) {
                ComposeNodes.invalidApplier()
                throw NullPointerException()
            }
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(nodeFactory)
            } else {
                impl.useNode()
            }
            ComposeNodes.set(titleRowPolicy, setMeasurePolicy, impl)
            ComposeNodes.set(titleRowLocals, setLocals, impl)
            if (impl.inserting || impl.rememberedValue() != titleRowHash) {
                LayoutHelper.setCompositeKeyHash(titleRowHash, impl, titleRowHash, setHash)
            }
            LayoutHelper.materializeContent(0, titleRowContent, null, impl, 2058660585)
            // The row scope is needed for weight. With weight 1 and fill true, the text takes the
            // remaining width, while icons and captions keep their natural size.
            val rowScope = LayoutNodes.rowScope()
            val title = Strings.string(impl, R.string.charging_options_title)
            val titleStyle = AppTheme.typography(impl).titleStyle()
            ComposeCalls.show(
                2, 1, 0, 24960, 45040, AppTheme.colors(impl).secondaryText().value.toLong(), 0L, 0L, 0L,
                with(rowScope) { modifier.weight(1.0f, true) }.testTag("charging_profiles_card_title"), titleStyle, title, null,
                null, null, null, impl, null, null, false
            )
            Divider.Spacer(modifier.width(AppTheme.spacing(impl).medium), impl)
            // The payload cast happens here, mid-render, after the column and title row nodes have
            // already been emitted, so a wrong payload type fails partway through composition.
            val cardState = payload as ChargingStatusState
            val targetSoc = cardState.targetSoc
            // This replace group wraps the optional target block so targetSoc can switch between
            // null and non-null without shifting the slots of the content that follows.
            impl.startReplaceGroup(535151901)
            if (targetSoc != null) {
                // The icon has no content description; the 20 dp icon, the extra-small gap and the
                // caption appear only when targetSoc is present.
                val painter = ComposeCalls.painter(impl, R.drawable.ic_charging)
                val tint = AppTheme.colors(impl).secondaryText()
                ComposeCalls.icon(painter, null, modifier.size(20.dp), tint.value.toLong(), impl, 432, 0)
                Divider.Spacer(modifier.width(AppTheme.spacing(impl).extraSmall), impl)
                val captionStyle = AppTheme.typography(impl).captionStyle()
                ComposeCalls.show(
                    2, 1, 384, 24960, 45040, AppTheme.colors(impl).secondaryText().value.toLong(), 0L, 0L, 0L,
                    modifier.testTag("charging_profiles_card_target_soc").testTag(
                        "charging_profiles_card_target_soc"
                    ),
                    captionStyle, cardState.targetSoc, null, null, null, null, impl, null, null, false
                )
            }
            // These two calls end the groups of the optional block and the title row before the
            // detail row starts; dropping either one leaves the group stack unbalanced.
            LayoutHelper.endGroups(impl, false, false, true, false)
            impl.endReplaceableGroup()
            // A small vertical gap separates the title row from the detail row inside the column.
            Divider.Spacer(modifier.height(AppTheme.spacing(impl).small), impl)
            val detailRowModifier = modifier.fillMaxWidth(1.0f)
            impl.startReplaceableGroup(693286680)
            val detailRowPolicy = ComposeNodes.row(arrangement, centerVertically, impl)
            impl.startReplaceableGroup(-1323940314)
            val detailRowHash = impl.compoundKeyHash
            val detailRowLocals = impl.currentCompositionLocalMap
            val detailRowContent = ComposeNodes.materialize(detailRowModifier, impl)
            if (!hasApplier) {
                ComposeNodes.invalidApplier()
                throw NullPointerException()
            }
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(nodeFactory)
            } else {
                impl.useNode()
            }
            ComposeNodes.set(detailRowPolicy, setMeasurePolicy, impl)
            ComposeNodes.set(detailRowLocals, setLocals, impl)
            if (impl.inserting || impl.rememberedValue() != detailRowHash) {
                LayoutHelper.setCompositeKeyHash(detailRowHash, impl, detailRowHash, setHash)
            }
            LayoutHelper.materializeContent(0, detailRowContent, null, impl, 2058660585)
            val descriptionStyle = AppTheme.typography(impl).bodySmall()
            // Whether readyAt is null controls two things: the description's second argument (2
            // when there is no time, 1 otherwise) and whether the time block is drawn at all.
            val readyAt = cardState.carReadyAt
            ComposeCalls.show(
                2, if (readyAt == null) 2 else 1, 0, 384, 45048, 0L, 0L, 0L, 0L,
                with(rowScope) { modifier.weight(1.0f, true) }.testTag("charging_profiles_card_description"), descriptionStyle,
                cardState.description, null, null, null, null, impl, null, null, false
            )
            Divider.Spacer(modifier.width(AppTheme.spacing(impl).medium), impl)
            // This is a separate replace group for the optional ready-at block, kept apart from
            // the target group so each can appear or disappear independently.
            impl.startReplaceGroup(535207181)
            if (readyAt != null) {
                val painter = ComposeCalls.painter(impl, R.drawable.ic_time)
                val tint = AppTheme.colors(impl).secondaryText()
                ComposeCalls.icon(painter, null, modifier.size(20.dp), tint.value.toLong(), impl, 432, 0)
                Divider.Spacer(modifier.width(AppTheme.spacing(impl).extraSmall), impl)
                val captionStyle = AppTheme.typography(impl).captionStyle()
                val textColor = AppTheme.colors(impl).secondaryText()
                val readyAtModifier = modifier.testTag("charging_profiles_card_ready_at")
                // The ready-at caption is end-aligned, so it sits against the row's trailing edge
                // next to its clock icon.
                val textAlign = TextAlign.End
                ComposeCalls.show(
                    2, 1, 384, 24960, 44016, textColor.value.toLong(), 0L, 0L, 0L, readyAtModifier, captionStyle, cardState.carReadyAt,
                    null, null, null, null, impl, textAlign, null, false
                )
            }
            // After the detail row's content, these closing calls end the optional block's groups,
            // the detail row and finally the outer column opened at the top.
            LayoutHelper.endGroups(impl, false, false, true, false)
            LayoutHelper.endGroups(impl, false, false, true, false)
            impl.endReplaceableGroup()
        }
        return Unit
    }

    override fun invoke(o1: Any?, o2: Any?): Any? {
        return when (tag) {
            // o1 and o2 are passed through unchanged to the tag's body, which returns Unit.
            16 -> quadaRiaCard(o1, o2)
            else -> throw IllegalArgumentException("No ComposeScreenLambda body for tag $tag")
        }
    }
}
