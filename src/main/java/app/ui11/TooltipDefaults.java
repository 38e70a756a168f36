/*
 * Draws a small tooltip arrow block and shows it anchored at a fixed offset, following the Compose
 * restart-group pattern. Each function computes change flags and skips when nothing changed and
 * recomposition allows skipping. Each also registers itself for recomposition with the same
 * arguments.
 */
package app.ui11;

import app.compose.lambda.ComposableLambdas;

import androidx.compose.ui.Modifier;

import app.ui9.Divider;
import app.ui9.DateLabel;

import app.screens2.MapSearchUiKt;

import graphics.Colors;

import app.certstore.lambda.ComposeContentLambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import textselection.Lifecycle;
import textselection.TooltipAlignment;

import tooltips.TooltipLambda;

public abstract class TooltipDefaults {

    public static final float ArrowSize = 25;

    /**
     * Evaluates to 50 / 2.4142137, about 20.71.
     */
    public static final float TooltipWidth = (2 * ArrowSize) / 2.4142137f;

    public static final void ShowTooltip(Modifier modifier, Composer composer, int i) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(694251107);
        // Bits 14 carry the caller's change state for modifier. When they are zero, the composer
        // is asked, and 4 (changed) or 2 (unchanged) is recorded.
        int flags = (i & 14) == 0 ? (composerImpl.changed(modifier) ? 4 : 2) | i : i;
        // Example: with flags 2, meaning modifier unchanged, and the composer skipping, the body
        // is skipped.
        if ((flags & 11) != 2 || !composerImpl.getSkipping()) {
            Divider.ColumnContainer(DateLabel.withBackground(androidx.compose.foundation.layout.d_2.n(modifier, TooltipWidth, ArrowSize), Colors.background, BraveLinState.INSTANCE), composerImpl);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope record = composerImpl.endRestartGroup();
        if (record != null) {
            record.updateScope(new TooltipLambda(modifier, i, 2));
        }
    }

    public static final void ShowTooltipForKey(long offset, Modifier modifier, Composer composer, int i) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-5185995);
        int flags = i;
        if ((i & 14) == 0) {
            flags = (composerImpl.changed(offset) ? 4 : 2) | i;
        }
        if ((i & 112) == 0) {
            flags |= composerImpl.changed(modifier) ? 32 : 16;
        }
        if ((i & 896) == 0) {
            flags |= composerImpl.changedInstance(null) ? 256 : 128;
        }
        // 146 is 2 | 16 | 128, meaning all three parameters are unchanged; only then, and only
        // while the composer is skipping, is the body skipped.
        if ((flags & 731) != 146 || !composerImpl.getSkipping()) {
            composerImpl.startReplaceableGroup(-1739374713);
            boolean changed = composerImpl.changed(offset);
            Object remembered = composerImpl.rememberedValue();
            // The holder is rebuilt when offset changes or the slot is still empty, so the same
            // offset reuses the remembered instance across recompositions.
            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = new LongValueHolder(offset);
                composerImpl.updateRememberedValue(remembered);
            }
            Lifecycle holder = (Lifecycle) remembered;
            composerImpl.end(false);
            MapSearchUiKt.show(holder, TooltipAlignment.TopMiddle, ComposableLambdas.createLambda(-1458480226, new ComposeContentLambda(modifier), composerImpl), composerImpl, 432);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope record = composerImpl.endRestartGroup();
        if (record != null) {
            record.updateScope(new ErrorCallbackTask(offset, modifier, i));
        }
    }
}
