/*
 * Builds a full-width, vertically centred row holding one localized contact line, for the phone at
 * index 0 or for the email at any other index, each with its own test tag and string. The invoke
 * body emits the row node directly through the composer. It opens groups, creates or reuses the
 * layout node and pushes the measure policy, composition locals and key hash. Then it draws the
 * styled text and ends the layout. The companion keeps two shared instances, phoneItem and
 * emailItem.
 */
package app.followup

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import Kc.ComposeHelpers
import app.compose3.AppLocalization
import Z0.LayoutMaterializer
import a0.Arrangement
import a0.RowLayout
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import b1.ComposeUiNodeProperties
import c1.testTag
import kotlin.jvm.functions.Function2
import app.screens2.StyledText
import androidx.compose.runtime.Applier
import u0.ComposeRuntime
import androidx.compose.runtime.Composer
import u0.SkippableUpdater
import app.theme2.SemanticColorDefaults
import app.theme2.SemanticColors
import app.theme2.Typography
import app.theme2.TypographyDefaults

class FollowUpContactContent(@JvmField val index: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        // The previous output is reused only when (changed and 3) == 2 and the composer is
        // skipping; for example, changed 2 skips while skipping, and changed 0 or 3 always
        // recompose.
        if (((p2 as Number).toInt() and 3) == 2 && (composer as Composer).skipping) {
            composer.skipToGroupEnd()
        } else {
            val tag = if (index == 0) "followUp_cancellation_phone" else "followUp_cancellation_email"
            val textRes = if (index == 0) 2131888121 else 2131888123
            val m = Modifier.fillMaxWidth(1.0f).padding(horizontal = 16.dp, vertical = 12.dp).testTag(tag)
            val alignment = Alignment.CenterVertically
            val composerImpl = composer as Composer

            // Row layout holding the contact text
            composerImpl.startReplaceableGroup(693286680)
            val measurePolicy = RowLayout.rowMeasurePolicy(Arrangement.Start, alignment, composerImpl)
            composerImpl.startReplaceableGroup(-1323940314)
            val compositeKeyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalMap
            val factory = ComposeUiNodeProperties.Constructor
            val content = LayoutMaterializer.materializerOf(m)
            if (composerImpl.applier !is Applier) {
                ComposeRuntime.invalidApplier()
            }
            composerImpl.startReusableNode()
            // A node is created only on first insertion; on recomposition the existing node is
            // reused, so the updates below apply to it.
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            ComposeRuntime.updateNode(measurePolicy, ComposeUiNodeProperties.SetMeasurePolicy, composerImpl)
            ComposeRuntime.updateNode(localMap, ComposeUiNodeProperties.SetResolvedCompositionLocals, composerImpl)
            val setCompositeKeyHash = ComposeUiNodeProperties.SetCompositeKeyHash
            // The key hash is written when inserting, or when the remembered value no longer
            // matches the current compound key hash.
            if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                ComposeHelpers.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            ComposeHelpers.startSkippableContent(0, content, SkippableUpdater(composerImpl), composerImpl, 2058660585)

            val text = AppLocalization.stringResource(composerImpl, textRes)

            // Colour and typography are read from the semantic-colour and typography composition
            // locals, so the text follows whichever theme provides them.
            StyledText.Text(
                0,
                0,
                0,
                0,
                65524,
                (composerImpl.consume(SemanticColorDefaults.local) as SemanticColors).contactTextColor(),

                0L,
                0L,
                0L,
                null,
                (composerImpl.consume(TypographyDefaults.local) as Typography).contactStyle(),
                text,
                null, null, null, null,
                composerImpl, null, null, false
            )
            // Compose requires every group and node started above to be ended before the lambda
            // returns, and this is the only call after the text.
            ComposeHelpers.endLayoutGroups(composerImpl, false, true, false, false)
        }
        return Unit
    }

    companion object {
        @JvmField
        val phoneItem: FollowUpContactContent = FollowUpContactContent(0)
        @JvmField
        val emailItem: FollowUpContactContent = FollowUpContactContent(1)
    }
}
