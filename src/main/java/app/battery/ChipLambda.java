/*
 * Re-runs BannerCardsKt.describedCard with the arguments captured at construction when invoked
 * with a Composer, so the same card call can run again with an identical argument list.
 */
package app.battery;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ChipLambda implements Function2 {
    public final String title;
    public final String description;
    public final int iconRes;
    public final Modifier modifier;
    public final boolean highlighted;
    public final long tint;
    public final Function0 onClick;
    public final boolean visible;
    /**
     * Changed-parameter mask from the captured call; invoke forces bit 1 on before forwarding it,
     * so a stored 0 becomes 1 and 6 becomes 7.
     */
    public final int changed;
    public final int defaultFlags;

    public ChipLambda(String title, String description, int iconRes, Modifier modifier, boolean highlighted, long tint, Function0 onClick, boolean visible, int changed, int defaultFlags) {
        this.title = title;
        this.description = description;
        this.iconRes = iconRes;
        this.modifier = modifier;
        this.highlighted = highlighted;
        this.tint = tint;
        this.onClick = onClick;
        this.visible = visible;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Only changed is rewritten; defaultFlags goes through as stored. The int second argument
        // is unboxed and otherwise ignored, so anything other than an Integer throws
        // ClassCastException.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        BannerCardsKt.describedCard(this.title, this.description, this.iconRes, this.modifier, this.highlighted, this.tint, this.onClick, this.visible, composer, changed, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
