/*
 * Composable slot body that either skips when its group can be skipped, or wraps the captured
 * modifier, shape, content, label and enabled flag in a DualContentLambda and hands it,
 * remembered, to ScaffoldKt.BasicLabel together with a recoloured TextStyle.
 */
package app.battery;

import app.ui.compose.ContentState;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import text.ScaffoldKt;

/**
 * Slot content that draws a BasicLabel with a copy of the captured TextStyle whose color is
 * replaced.
 */
public final class ScaffoldSlotLambda implements Function2 {
    /**
     * Base style; invoke makes a copy with color substituted and leaves this object as it was.
     */
    public final TextStyle transition;
    public final long color;
    public final Modifier modifier;
    public final ContentState shape;
    public final Function1 content;
    public final String label;
    public final boolean enabled;

    public ScaffoldSlotLambda(TextStyle transition, long color, Modifier modifier, ContentState shape, Function1 content, String label, boolean enabled) {
        this.transition = transition;
        this.color = color;
        this.modifier = modifier;
        this.shape = shape;
        this.content = content;
        this.label = label;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Nothing changed and the composer may skip this group.
        if (((((Number) p2).intValue() & 3) == 2) && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // With p2 of 2 or 6 the low two bits equal 2 and a skipping composer jumps to the
            // group end; with p2 of 3 the low bits are 3, so this branch runs and rebuilds the
            // label.
            TextStyle copy = TextStyle.copy(this.transition, this.color, 0L, null, null, 0L, null, 0, 0L, null, null, 16777214);
            String label = this.label;
            boolean enabled = this.enabled;
            Modifier modifier = this.modifier;
            ContentState shape = this.shape;
            Function1 content = this.content;
            // rememberComposableLambda returns the same remembered wrapper for this key across
            // recompositions while taking the freshly built DualContentLambda as its body.
            ScaffoldKt.BasicLabel(copy, ComposableLambdaKt.rememberComposableLambda(1221377678, true, new DualContentLambda(modifier, shape, content, label, enabled), composer), composer, 48);
        }
        return Unit.INSTANCE;
    }
}
