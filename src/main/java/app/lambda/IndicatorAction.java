/*
 * Redraws one edge of a dashed border with a stored float and a flag mask derived from alpha. Kind
 * 0 draws the left edge, 1 the right, 2 the top, and any other value the bottom, each through the
 * matching TicketKt function. Every branch sets result to Unit.INSTANCE, which is returned after
 * the switch.
 */
package app.lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui10.TicketKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IndicatorAction implements Function2 {
    public final int kind;
    public final int alpha;
    public final float color;

    /**
     * Arguments arrive as mask, kind, float, so swapping the two ints would draw a different edge
     * with a wrong flag mask.
     */
    public IndicatorAction(int i, int i2, float f) {
        this.kind = i2;
        this.color = f;
        this.alpha = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit result;
        int flags;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The low bit of alpha is set before updateChangedFlags, and the resulting value
                // is the changed-flags argument of the border call.
                flags = RecomposeScopeImplKt.updateChangedFlags(this.alpha | 1);
                TicketKt.DashedBorderLeft(this.color, composer, flags);
                result = Unit.INSTANCE;
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                flags = RecomposeScopeImplKt.updateChangedFlags(this.alpha | 1);
                TicketKt.DashedBorderRight(this.color, composer2, flags);
                result = Unit.INSTANCE;
                break;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                flags = RecomposeScopeImplKt.updateChangedFlags(this.alpha | 1);
                TicketKt.DashedBorderTop(this.color, composer3, flags);
                result = Unit.INSTANCE;
                break;
            default:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                flags = RecomposeScopeImplKt.updateChangedFlags(this.alpha | 1);
                TicketKt.DashedBorderBottom(this.color, composer4, flags);
                result = Unit.INSTANCE;
                break;
        }
        return result;
    }
}
