/*
 * Binds a Modifier, a Function0 and two ints so that a later call with a Composer renders one of
 * eight composables chosen by $r8$classId. The targets range from a portal settings item to a trip
 * statistics button. Every target takes the same five-argument shape, so one class serves them
 * all. f$2 holds the change flags, which get bit 0 set and pass through updateChangedFlags, while
 * f$3 is passed on unchanged. The second invoke argument is only cast to Number.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.chargingstatus.ChargingStatusScreens;
import app.screens2.HowToVideosComposables;
import app.screens2.TestDriveScreens;
import app.ui10.InfoCard;
import app.ui9.BatteryChargingScreenKt;
import app.ui9.ChargingSessionScreens;
import app.ui9.SettingsItems;
import app.ui9.TripStatisticsComposables2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DispatchInvoker implements Function2 {
    public final int $r8$classId;
    public final Modifier f$0;
    public final Function0 f$1;
    public final int f$2;
    public final int f$3;

    /**
     * The constructor order is modifier, callback, change flags, pass-through int, then selector.
     * Swapping any of the three int parameters still compiles but sends the wrong flags or picks
     * the wrong target.
     */
    public DispatchInvoker(Modifier modifier, Function0 function0, int i, int i2, int i3) {
        this.$r8$classId = i3;
        this.f$0 = modifier;
        this.f$1 = function0;
        this.f$2 = i;
        this.f$3 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                ((Number) obj2).intValue();
                // Stored flags of 4 arrive as updateChangedFlags(5), while f$3 reaches the
                // composable as stored, so 0 stays 0.
                SettingsItems.mijnPortalSettingsItem(this.f$0, this.f$1, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.f$2 | 1), this.f$3);
                return Unit.INSTANCE;
            case 1:
                ((Number) obj2).intValue();
                HowToVideosComposables.ClickableButton(this.f$0, this.f$1, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.f$2 | 1), this.f$3);
                return Unit.INSTANCE;
            case 2:
                ((Number) obj2).intValue();
                TestDriveScreens.TestDriveCard(this.f$0, this.f$1, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.f$2 | 1), this.f$3);
                return Unit.INSTANCE;
            case 3:
                ((Number) obj2).intValue();
                InfoCard.show(this.f$0, this.f$1, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.f$2 | 1), this.f$3);
                return Unit.INSTANCE;
            case 4:
                ((Number) obj2).intValue();
                ChargingStatusScreens.show(this.f$0, this.f$1, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.f$2 | 1), this.f$3);
                return Unit.INSTANCE;
            case 5:
                ((Number) obj2).intValue();
                ChargingSessionScreens.show(this.f$0, this.f$1, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.f$2 | 1), this.f$3);
                return Unit.INSTANCE;
            case 6:
                ((Number) obj2).intValue();
                BatteryChargingScreenKt.EmptyState(this.f$0, this.f$1, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.f$2 | 1), this.f$3);
                return Unit.INSTANCE;
            // Every id other than 0–6 renders the trip statistics button, so an unexpected
            // selector shows that button instead of throwing.
            default:
                ((Number) obj2).intValue();
                TripStatisticsComposables2.RemoteTripStatisticsButton(this.f$0, this.f$1, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.f$2 | 1), this.f$3);
                return Unit.INSTANCE;
        }
    }
}
