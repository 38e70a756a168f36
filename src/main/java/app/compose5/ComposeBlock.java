/*
 * Two shared composable bodies, selected by variant. Variant 0 shows
 * BatteryChargingScreenKt.EmptyState with its default arguments, and any other value shows the
 * manual screen. Each body first tests the change mask and skips its group when the runtime allows
 * it.
 */
package app.compose5;

import app.screens2.ManualScreens;

import app.ui9.BatteryChargingScreenKt;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;

public final class ComposeBlock implements Function2 {
    public static final ComposeBlock primary = new ComposeBlock(0);
    public static final ComposeBlock secondary = new ComposeBlock(1);
    public final int variant;

    public ComposeBlock(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object i) {
        if (this.variant != 0) {
            Composer composer = (Composer) obj;
            // nothing changed and the composer may skip: skip the group
            if (((((Number) i).intValue() & 3) != 2 || !((ComposerImpl)composer).getSkipping()) ? false : true) {
                ((ComposerImpl)composer).skipToGroupEnd();
            } else {
                ManualScreens.ManualScreen(6, 0, composer, false);
            }
            return Unit.INSTANCE;
        }
        Composer composer = (Composer) obj;
        // Same test as the other branch. A mask of 6 gives 6 & 3 = 2, so with skipping enabled the
        // group is skipped; a mask of 7 gives 3 and the empty state renders.
        if (((((Number) i).intValue() & 3) != 2 || !((ComposerImpl)composer).getSkipping()) ? false : true) {
            ((ComposerImpl)composer).skipToGroupEnd();
        } else {
            BatteryChargingScreenKt.EmptyState(null, null, composer, 0, 3);
        }
        return Unit.INSTANCE;
    }
}
