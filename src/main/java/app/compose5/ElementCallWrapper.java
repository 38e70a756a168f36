/*
 * Restarts one of many screen composables that each take only a Modifier. Compose invokes the
 * wrapper with a Composer and an Integer, and the variant chosen at construction selects which
 * composable is called again with the stored element. Every branch passes changedFlags with its
 * lowest bit set through updateChangedFlags. Several pairs of variants call the same function: 2
 * and 3, 5 and 6, 8 and 9, 13 and 14, 15 and 16, 17 and 18, 19 and 20, 21 and 22, and 24 with the
 * default. In every branch the Integer is only cast and never read.
 */
package app.compose5;

import app.screens2.BackupScreensKt;
import app.screens2.InfoScreens;
import app.screens2.NumberScreenKt;
import app.screens2.SpinAndFuelScreens;
import app.screens2.StatusScreens;
import app.screens2.WindowScreens;

import app.ui9.ChargeLimitComposables;
import app.ui9.ComposeHelpers;
import app.ui9.ChartLazyList;
import app.ui9.MapLocationComposables;
import app.ui9.SwitchRenderer;
import app.ui9.TripStatisticsComposables;
import app.ui9.TripStatisticsComposables2;

import app.screens2.LoadingOverlay;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class ElementCallWrapper implements Function2 {
    /**
     * Picks the branch in invoke. Values 0 to 24 have their own case, and any other value,
     * negative ones included, falls to the default.
     */
    public final int variant;
    /**
     * Modifier handed unchanged to whichever composable the variant selects.
     */
    public final Modifier element;
    /**
     * Change mask from the first composition, replayed on each restart apart from the forced
     * lowest bit.
     */
    public final int changedFlags;

    public ElementCallWrapper(Modifier element, int changedFlags, int variant) {
        this.variant = variant;
        this.element = element;
        this.changedFlags = changedFlags;
    }

    /**
     * Called by the Compose runtime with the Composer first and an Integer second; every branch
     * returns Unit.INSTANCE once its composable returns.
     */
    @Override
    public final Object invoke(Object selfRef, Object snapshot) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) selfRef;
                // The cast only checks the Integer's type; a non-Integer throws ClassCastException
                // before any rendering.
                Integer integer = (Integer) snapshot;
                // For a stored mask of 6, the value becomes 7 before updateChangedFlags. The set
                // lowest bit asks the runtime to recompose instead of skipping.
                ChargeLimitComposables.VehicleDetailsRoute(element, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            // Variant 1 uses the charge limit surface instead of the vehicle details route, with
            // the same Modifier.
            case 1:
                Composer composer2 = (Composer) selfRef;
                Integer integer2 = (Integer) snapshot;
                ChargeLimitComposables.ChargeLimitSurface(element,
                        composer2, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            // Variants 2 and 3 give identical output; only the number chosen when the wrapper was
            // built differs.
            case 2:
                Composer composer3 = (Composer) selfRef;
                Integer integer3 = (Integer) snapshot;
                SwitchRenderer.SwitchScreen(element, composer3, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) selfRef;
                Integer integer4 = (Integer) snapshot;
                SwitchRenderer.SwitchScreen(element, composer4, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            // Variant 4 renders the switch screen's content composable, not the full screen used
            // by variants 2 and 3.
            case 4:
                Composer composer5 = (Composer) selfRef;
                Integer integer5 = (Integer) snapshot;
                SwitchRenderer.SwitchScreenContent(element, composer5, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            // Variants 5 and 6 lead to the same composable, so swapping them changes nothing that
            // is rendered.
            case 5:
                Composer composer6 = (Composer) selfRef;
                Integer i = (Integer) snapshot;
                TripStatisticsComposables.RemoteTripStatisticsScreen(element, composer6, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) selfRef;
                Integer i2 = (Integer) snapshot;
                TripStatisticsComposables.RemoteTripStatisticsScreen(element, composer7, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            // Variant 7 is the only branch that renders from ChartLazyList.
            case 7:
                Composer composer8 = (Composer) selfRef;
                Integer integer6 = (Integer) snapshot;
                ChartLazyList.ChartPreview(element, composer8, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            // Variants 8 and 9 share the statistics entry composable, which differs from the
            // screen reached by 5 and 6.
            case 8:
                Composer composer9 = (Composer) selfRef;
                Integer i3 = (Integer) snapshot;
                TripStatisticsComposables2.RemoteTripStatisticsEntry(element, composer9, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) selfRef;
                Integer i4 = (Integer) snapshot;
                TripStatisticsComposables2.RemoteTripStatisticsEntry(element, composer10, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            // Variants 10, 11 and 12 each reach a composable that no other variant calls.
            case 10:
                Composer composer11 = (Composer) selfRef;
                Integer i5 = (Integer) snapshot;
                ComposeHelpers.ProgressIndicator(element, composer11, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 11:
                Composer composer12 = (Composer) selfRef;
                Integer i6 = (Integer) snapshot;
                LoadingOverlay.LoadingPlaceholder(element, composer12, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 12:
                Composer composer13 = (Composer) selfRef;
                Integer integer7 = (Integer) snapshot;
                MapLocationComposables.MapScreenContainer(element, composer13, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            // Variants 13 to 22 come in pairs, and each pair calls one composable with the same
            // arguments.
            case 13:
                Composer composer14 = (Composer) selfRef;
                Integer integer8 = (Integer) snapshot;
                NumberScreenKt.NumberScreen(element, composer14, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 14:
                Composer composer15 = (Composer) selfRef;
                Integer integer9 = (Integer) snapshot;
                NumberScreenKt.NumberScreen(element, composer15, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 15:
                Composer composer16 = (Composer) selfRef;
                Integer integer10 = (Integer) snapshot;
                WindowScreens.PinScreen(element, composer16, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 16:
                Composer composer17 = (Composer) selfRef;
                Integer integer11 = (Integer) snapshot;
                WindowScreens.PinScreen(element, composer17, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 17:
                Composer composer18 = (Composer) selfRef;
                Integer integer12 = (Integer) snapshot;
                BackupScreensKt.ContinueConfirmationScreen(element, composer18, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 18:
                Composer composer19 = (Composer) selfRef;
                Integer integer13 = (Integer) snapshot;
                BackupScreensKt.ContinueConfirmationScreen(element, composer19, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 19:
                Composer composer20 = (Composer) selfRef;
                Integer integer14 = (Integer) snapshot;
                SpinAndFuelScreens.SpinScreen(element, composer20, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 20:
                Composer composer21 = (Composer) selfRef;
                Integer integer15 = (Integer) snapshot;
                SpinAndFuelScreens.SpinScreen(element, composer21, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 21:
                Composer composer22 = (Composer) selfRef;
                Integer i7 = (Integer) snapshot;
                InfoScreens.InfoScreen(element, composer22, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 22:
                Composer composer23 = (Composer) selfRef;
                Integer i8 = (Integer) snapshot;
                InfoScreens.InfoScreen(element, composer23, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            // Variant 23 renders the info content composable rather than the InfoScreen of
            // variants 21 and 22.
            case 23:
                Composer composer24 = (Composer) selfRef;
                Integer integer16 = (Integer) snapshot;
                InfoScreens.InfoScreenContent(element, composer24, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            // Variant 24 matches the default branch, so any out-of-range variant renders the same
            // status screen as 24.
            case 24:
                Composer composer25 = (Composer) selfRef;
                Integer i9 = (Integer) snapshot;
                StatusScreens.Screen(element, composer25, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            // Reached for 25 and above, and for negative variants alike.
            default:
                Composer composer26 = (Composer) selfRef;
                Integer i10 = (Integer) snapshot;
                StatusScreens.Screen(element, composer26, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
