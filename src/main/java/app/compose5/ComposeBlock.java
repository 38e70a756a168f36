package app.compose5;

import app.screens2.ManualScreens;

import app.ui9.BatteryChargingScreenKt;

import mu.p_2;

import u0.o_2;
import u0.r_2;

import Xt.D_2;

/**
 * Two shared composable lambdas picked by variant: 0 draws the charging empty state, any other
 * value draws the manual screen.
 */
public final class ComposeBlock implements p_2 {
    public static final ComposeBlock primary = new ComposeBlock(0);
    public static final ComposeBlock secondary = new ComposeBlock(1);
    public final int variant;

    public ComposeBlock(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object i) {
        // The low two bits of the changed mask equal 2 when no input changed.
        if (this.variant != 0) {
            o_2 composer = (o_2) obj;
            // nothing changed and the composer may skip: skip the group
            if (((((Number) i).intValue() & 3) != 2 || !((r_2)composer).A()) ? false : true) {
                ((r_2)composer).P();
            } else {
                ManualScreens.ManualScreen(6, 0, composer, false);
            }
            return D_2.a;
        }
        o_2 composer = (o_2) obj;
        // Skips only when nothing changed and the composer allows skipping; otherwise the content
        // is drawn.
        if (((((Number) i).intValue() & 3) != 2 || !((r_2)composer).A()) ? false : true) {
            ((r_2)composer).P();
        } else {
            BatteryChargingScreenKt.EmptyState(null, null, composer, 0, 3);
        }
        return D_2.a;
    }
}
