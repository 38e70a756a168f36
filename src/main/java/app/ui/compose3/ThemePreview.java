/*
 * Three preview renderers behind one Function2, selected by kind. LIGHT (0) shows EvraNexButton
 * for a ParkingManeuver, DARK (1) shows ChargingSessionDetail.FilterButton for a BadgeState built
 * from null, and SYSTEM (2 or any other kind) shows SortByRow for a no-argument SortByState. Each
 * branch first checks whether the composer may skip. Otherwise it opens a replace group, reuses or
 * creates its remembered callbacks, closes the group and calls the composable. The Default holders
 * in this package wrap these instances.
 */
package app.ui.compose3;

import kotlin.Unit;

import app.charging2.LazyProvider;
import app.di6.ModuleDispatcher;
import app.parking3.BadgeState;
import app.parking3.ParkingManeuver;
import app.parking3.SortByState;
import app.screens2.ChargingSessionDetail;
import app.screens2.ComposableScreens;
import app.screens2.OverviewScreensKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import s0.P0_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ThemePreview implements Function2 {
    public static final ThemePreview LIGHT = new ThemePreview(0);
    public static final ThemePreview DARK = new ThemePreview(1);
    public static final ThemePreview SYSTEM = new ThemePreview(2);
    /**
     * Only 0 and 1 have their own branch; 2 and every other value run the SortByRow preview.
     */
    public final int kind;

    public ThemePreview(int i) {
        this.kind = i;
    }

    @Override // Function2
    public final Object invoke(Object left, Object right) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) left;
                Composer composerImpl;
                // Skip rule: when the changed word's low two bits equal 2 and the composer reports
                // skipping, the body is skipped. Example: 6 & 3 = 2 can skip, while 7 & 3 = 3
                // always runs.
                if ((((Number) right).intValue() & 3) == 2 && (composerImpl = composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    ParkingManeuver parkingManeuver = new ParkingManeuver(false);
                    Composer composerImpl2 = composer;
                    // Replace-group start and end must stay paired around the remembered reads so
                    // slot positions line up on recomposition.
                    composerImpl2.startReplaceGroup(-422219831);
                    Object slot = composerImpl2.rememberedValue();
                    // An empty slot means first composition: a LazyProvider is created and stored,
                    // and later passes reuse the same object, so the callback keeps its identity.
                    if (slot == Composer.Companion.getEmpty()) {
                        slot = new LazyProvider(25);
                        composerImpl2.updateRememberedValue(slot);
                    }
                    Function0 function0 = (Function0) slot;
                    composerImpl2.endReplaceGroup();
                    OverviewScreensKt.EvraNexButton(parkingManeuver, function0, null, false, composerImpl2, 48, 12);
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) left;
                Composer composerImpl3;
                if ((((Number) right).intValue() & 3) == 2 && (composerImpl3 = composer2).getSkipping()) {
                    composerImpl3.skipToGroupEnd();
                } else {
                    BadgeState badgeState = new BadgeState(null);
                    Composer composerImpl4 = composer2;
                    composerImpl4.startReplaceGroup(2072658292);
                    Object slot2 = composerImpl4.rememberedValue();
                    if (slot2 == Composer.Companion.getEmpty()) {
                        slot2 = new LazyProvider(25);
                        composerImpl4.updateRememberedValue(slot2);
                    }
                    Function0 function02 = (Function0) slot2;
                    composerImpl4.endReplaceGroup();
                    // Unlike the LIGHT branch, Modifier.Companion is passed explicitly instead of
                    // null.
                    ChargingSessionDetail.FilterButton(badgeState, function02, Modifier.Companion, false, composerImpl4, 432, 8);
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) left;
                Composer composerImpl5;
                if ((((Number) right).intValue() & 3) == 2 && (composerImpl5 = composer3).getSkipping()) {
                    composerImpl5.skipToGroupEnd();
                } else {
                    SortByState sortByState = new SortByState();
                    Composer composerImpl6 = composer3;
                    composerImpl6.startReplaceGroup(1756062750);
                    Object slot3 = composerImpl6.rememberedValue();
                    // The empty marker is fetched once and reused for all three remembered-value
                    // checks in this branch.
                    Object composerEmpty = Composer.Companion.getEmpty();
                    if (slot3 == composerEmpty) {
                        slot3 = new LazyProvider(25);
                        composerImpl6.updateRememberedValue(slot3);
                    }
                    Function0 function03 = (Function0) slot3;
                    // Second remembered value: when the returned object is the empty marker, a
                    // ModuleDispatcher is created and stored as the Function1 for SortByRow.
                    Object cachedValue = P0_2.e(1756063262, composerImpl6, false);
                    if (cachedValue == composerEmpty) {
                        cachedValue = new ModuleDispatcher(29);
                        composerImpl6.updateRememberedValue(cachedValue);
                    }
                    Function1 function1 = (Function1) cachedValue;
                    // Third remembered value: a second LazyProvider, used as SortByRow's last
                    // callback and kept as a separate object from the first.
                    Object cachedValue2 = P0_2.e(1756063774, composerImpl6, false);
                    if (cachedValue2 == composerEmpty) {
                        cachedValue2 = new LazyProvider(25);
                        composerImpl6.updateRememberedValue(cachedValue2);
                    }
                    Function0 function04 = (Function0) cachedValue2;
                    // The group is closed before SortByRow runs, so the row's own slots sit
                    // outside it.
                    composerImpl6.endReplaceGroup();
                    ComposableScreens.SortByRow(sortByState, 2131887311, function03, function1, function04, null, false, composerImpl6, 28032, 96);
                }
                return Unit.INSTANCE;
        }
    }
}
