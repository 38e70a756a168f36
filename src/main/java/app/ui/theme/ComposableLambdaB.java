package app.ui.theme;

import G0.m_2;
import app.ui10.VehicleStatusScreens;
import app.vehicle.VehicleInfoState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import u0.e_2;
import u0.o_2;

/**
 * Recomposition lambda for one status item; it passes on all captured arguments unchanged.
 */
public final class ComposableLambdaB implements Function2 {
    public final VehicleInfoState state;
    public final int width;
    public final int height;
    public final m_2 modifier;
    public final boolean enabled;
    public final int changedFlags;
    public final int defaultFlags;

    public ComposableLambdaB(VehicleInfoState state, int width, int height, m_2 modifier, boolean enabled, int changedFlags, int defaultFlags) {
        this.state = state;
        this.width = width;
        this.height = height;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        o_2 composer = (o_2) obj;
        ((Integer) obj2).intValue();
        // Only the changed flags get the low bit set; the default flags are passed on as given.
        VehicleStatusScreens.VehicleStatusItem(this.state, this.width, this.height, this.modifier, this.enabled, composer, e_2.e0(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
