/*
 * Restart callback that re-renders one of two vehicle status composables with the stored content.
 * kind 0 draws the header, and any other value draws the content.
 */
package app.ui.theme;

import app.ui10.VehicleStatusScreens;
import app.vehicle.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ComposableLambdaA implements Function2 {
    public final int kind;
    public final State content;
    public final int changedFlags;

    public ComposableLambdaA(State content, int changedFlags, int kind) {
        this.kind = kind;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        // The second argument must be an Integer; it is unboxed and discarded, and the stored
        // flags are used instead.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (kind) {
            case 0:
                // ORs in the low bit before updateChangedFlags, as Compose restart lambdas do, so
                // the call re-runs instead of skipping on parameters it sees as unchanged.
                VehicleStatusScreens.VehicleStatusHeader(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                VehicleStatusScreens.VehicleStatusContent(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
