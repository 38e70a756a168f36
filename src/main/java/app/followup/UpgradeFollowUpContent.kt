/*
 * Draws a lazy-list item holding a centred row with one call-to-action button, and the constructor
 * sets the row's bottom padding. Like the contact row, it emits the row node by hand through the
 * composer. It then reads a localized label and remembers a click action built from the given
 * callback before passing that action to the button. The action is kept across recompositions and
 * is replaced only when the callback instance changes.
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
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.unit.dp
import b1.ComposeUiNodeProperties
import c1.testTag
import kotlin.jvm.functions.Function3
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import app.screens2.ButtonsKt
import app.zenredor.styles.EffectDispatcher
import androidx.compose.runtime.Applier
import u0.ComposeRuntime
import androidx.compose.runtime.Composer
import u0.ComposerCompanion
import u0.SkippableUpdater

class UpgradeFollowUpContent(@JvmField val bottomPadding: Float, @JvmField val onClick: Function1<Any?, Any?>) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        p1 as LazyItemScope
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // The item skips only when (changed and 0x11) is 16 and the composer is skipping; for
        // example, 0x11 masks to 17 and always renders.
        if ((changed and 0x11) == 16 && (composer as Composer).skipping) {
            composer.skipToGroupEnd()
        } else {
            // bottomPadding is used as dp, so a value of 24f gives 24 dp below the button while
            // the top stays at 32 dp.
            val m = Modifier.padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = bottomPadding.dp).fillMaxWidth(1.0f).testTag("upgrade_follow_up_text")
            val arrangement = Arrangement.Center
            val alignment = Alignment.CenterVertically
            val composerImpl = composer as Composer

            // Row layout holding the call-to-action button
            composerImpl.startReplaceableGroup(693286680)
            val measurePolicy = RowLayout.rowMeasurePolicy(arrangement, alignment, composerImpl)
            composerImpl.startReplaceableGroup(-1323940314)
            val compositeKeyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalMap
            val factory = ComposeUiNodeProperties.Constructor
            val content = LayoutMaterializer.materializerOf(m)
            if (composerImpl.applier !is Applier) {
                ComposeRuntime.invalidApplier()
            }
            composerImpl.startReusableNode()
            // A node is created only when inserting; otherwise the existing row node is reused and
            // updated below.
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            ComposeRuntime.updateNode(measurePolicy, ComposeUiNodeProperties.SetMeasurePolicy, composerImpl)
            ComposeRuntime.updateNode(localMap, ComposeUiNodeProperties.SetResolvedCompositionLocals, composerImpl)
            val setCompositeKeyHash = ComposeUiNodeProperties.SetCompositeKeyHash
            // The key hash is refreshed on insertion or when the remembered value differs from the
            // current one.
            if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                ComposeHelpers.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            ComposeHelpers.startSkippableContent(0, content, SkippableUpdater(composerImpl), composerImpl, 2058660585)

            val text = AppLocalization.stringResource(composerImpl, 2131888127)

            // Remembered click action, recreated when the callback changes
            composerImpl.startReplaceableGroup(-349099888)
            val onClick = this.onClick
            val onClickChanged = composerImpl.changed(onClick)
            var action = composerImpl.rememberedValue()
            // The action is rebuilt when onClick has changed or nothing is remembered yet;
            // otherwise the earlier EffectDispatcher is reused, so the button gets the same
            // instance.
            if (onClickChanged || action == ComposerCompanion.Empty) {
                action = EffectDispatcher(2, onClick)
                composerImpl.updateRememberedValue(action)
            }
            // This closes the replaceable group opened for the remembered action before the button
            // is emitted.
            composerImpl.end(false)

            ButtonsKt.CtaButton(text, action as Function0, Modifier.testTag("upgrade_follow_up_cta"), false, null, composerImpl, 384, 24)
            ComposeHelpers.endLayoutGroups(composerImpl, false, true, false, false)
        }
        return Unit
    }
}
