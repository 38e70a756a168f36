/*
 * Re-invokes showQuadaRiaOnboarding with the stored list, callback and flags when Compose restarts
 * the group. It takes the Composer as the first argument and ignores the incoming changed value.
 */
package app.quadaria;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.billing.session.QuadaRiaScreens;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

// restart block that recomposes the charging profile onboarding with updated changed flags
public final class ListPreviewLambda implements Function2 {
    public final int kind;
    public final List items;
    public final Function0 callback;
    public final int flags;

    /**
     * Constructor order is items, callback, flags, kind; the two ints are interchangeable to the
     * compiler.
     */
    public ListPreviewLambda(List items, Function0 callback, int flags, int kind) {
        this.kind = kind;
        this.items = items;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Kind 0 and every other value make the same call, so the stored kind does not change what
        // is rendered.
        switch (kind) {
            case 0:
                final int changed0 = RecomposeScopeImplKt.updateChangedFlags(flags | 0x1);
                QuadaRiaScreens.showQuadaRiaOnboarding(items, callback, (Composer) composer, changed0);
                return Unit.INSTANCE;
            default:
                final int changed1 = RecomposeScopeImplKt.updateChangedFlags(flags | 0x1);
                QuadaRiaScreens.showQuadaRiaOnboarding(items, callback, (Composer) composer, changed1);
                return Unit.INSTANCE;
        }
    }
}
