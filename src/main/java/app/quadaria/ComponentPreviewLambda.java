/*
 * Re-invokes one composable, chosen by kind, with the stored argument and stored flags whenever
 * Compose restarts it. The Composer comes in as the first argument, and the incoming changed value
 * is not used. Each branch first passes flags with its lowest bit set through updateChangedFlags,
 * then returns Unit.
 */
package app.quadaria;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.battery.FabMenu;
import app.battery.MultiFabItem;
import app.billing.session.QuadaRiaScreens;
import app.biometric.SpinPinsBackgroundState;
import app.biometric.SpinStateHolder;
import app.checkout2.ScreenState;
import app.map6.MapState;
import app.onboarding3.OnboardingState;
import app.order.OrderCheckpointItem;
import app.screens2.FuelUiKt;
import app.screens2.GuestUserScreens;
import app.screens2.SpeedScreenKt;
import app.screens2.TestDriveDealersScreen;
import app.session6.InfoMessage;
import app.ui9.BiometricActivationScreens;
import app.ui9.FuelPriceScreenKt;
import app.ui9.PrivorioLocationKt;
import app.viewmodel6.State;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

// restart block that recomposes one of several composables with updated changed flags
public final class ComponentPreviewLambda implements Function2 {
    /**
     * The values 0 through 7 each select a fixed composable; every other value, negative ones
     * included, selects renderSummaryRow.
     */
    public final int kind;
    /**
     * Cast to the parameter type of the composable that kind selects, so a value of the wrong type
     * for its kind throws ClassCastException when invoked.
     */
    public final Object value;
    /**
     * Kept from construction and reused on each restart.
     */
    public final int flags;

    /**
     * Parameters arrive as flags, kind, value, unlike the field order; swapping the two ints still
     * compiles but selects the wrong branch.
     */
    public ComponentPreviewLambda(int flags, int kind, Object value) {
        this.kind = kind;
        this.value = value;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0:
                // OR-ing 0x1 sets only the lowest bit, so flags 6 becomes 7 and flags 7 stays 7.
                final int changed0 = RecomposeScopeImplKt.updateChangedFlags(flags | 0x1);
                QuadaRiaScreens.showQuadaRiaSheet((OnboardingState) value, (Composer) composer, changed0);
                return Unit.INSTANCE;
            case 1:
                final int changed1 = RecomposeScopeImplKt.updateChangedFlags(flags | 0x1);
                PrivorioLocationKt.ZoomInfo((MapState) value, (Composer) composer, changed1);
                return Unit.INSTANCE;
            case 2:
                final int changed2 = RecomposeScopeImplKt.updateChangedFlags(flags | 0x1);
                FuelPriceScreenKt.FuelPriceHeader((State) value, (Composer) composer, changed2);
                return Unit.INSTANCE;
            case 3:
                final int changed3 = RecomposeScopeImplKt.updateChangedFlags(flags | 0x1);
                FabMenu.drawSingleItem((MultiFabItem) value, (Composer) composer, changed3);
                return Unit.INSTANCE;
            case 4:
                final int changed4 = RecomposeScopeImplKt.updateChangedFlags(flags | 0x1);
                BiometricActivationScreens.ErrorContent((SpinPinsBackgroundState) value, (Composer) composer, changed4);
                return Unit.INSTANCE;
            case 5:
                final int changed5 = RecomposeScopeImplKt.updateChangedFlags(flags | 0x1);
                TestDriveDealersScreen.DealerDetailScaffold((SpinStateHolder) value, (Composer) composer, changed5);
                return Unit.INSTANCE;
            case 6:
                final int changed6 = RecomposeScopeImplKt.updateChangedFlags(flags | 0x1);
                GuestUserScreens.UserDetailScreen((InfoMessage) value, (Composer) composer, changed6);
                return Unit.INSTANCE;
            case 7:
                final int changed7 = RecomposeScopeImplKt.updateChangedFlags(flags | 0x1);
                FuelUiKt.ShowResultActions((ScreenState) value, (Composer) composer, changed7);
                return Unit.INSTANCE;
            // Reached for kind 8 and any other value outside 0 to 7.
            default:
                final int changed8 = RecomposeScopeImplKt.updateChangedFlags(flags | 0x1);
                SpeedScreenKt.renderSummaryRow((OrderCheckpointItem) value, (Composer) composer, changed8);
                return Unit.INSTANCE;
        }
    }
}
