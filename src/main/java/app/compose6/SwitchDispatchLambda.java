/*
 * A Compose function of (composer, int) that renders one screen or preview picked by a selector
 * fixed at construction, passing each the stored flags with bit 0 set. Each selector from 0 to 28
 * names one composable call; several selectors share a callee, and any value outside 0 to 28 falls
 * to the default.
 */
package app.compose6;

import app.ui9.BiometricActivationScreens;
import app.ui9.ChargingScreensKt;
import app.ui9.ChargingSettingsKt;
import app.ui9.ChartLazyList;
import app.ui9.ErrorDialogKt;
import app.ui9.FuelPriceScreenKt;
import app.ui9.SettingsScreensKt;
import app.ui9.TripStatisticsComposables;
import app.ui9.TripStatisticsComposables2;
import app.ui9.TripStatisticsComposables3;
import app.ui9.TripStatisticsScreensKt;
import app.ui9.ViewportHelpers;
import app.screens2.NumberScreenKt;
import app.screens2.OnboardingScreensKt;
import app.screens2.ScreenHelpers;
import app.screens2.TestDriveDealersScreen;
import app.screens2.WindowScreens;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

// Invokes one of several composables, chosen by the selector
public final class SwitchDispatchLambda implements Function2 {

    /**
     * Fixed at construction; values 0 to 28 pick a case, and anything else, including negatives,
     * takes the default.
     */
    public final int selector;

    /**
     * The changed-flags value the caller passed; every case ors in 1 before handing it to
     * updateChangedFlags.
     */
    public final int argument;

    /**
     * Argument order is (flags, selector), the reverse of the field declarations above.
     */
    public SwitchDispatchLambda(int i, int i2) {
        this.selector = i2;
        this.argument = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int selector = this.selector;
        // The second argument is cast and unboxed but its value is not used; a non-Integer throws
        // ClassCastException.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (selector) {
            case 0:
                // Selectors 0 to 3 render charging settings screens from ChargingSettingsKt; for
                // an argument of 0 each receives updateChangedFlags(1).
                ChargingSettingsKt.CableLockScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.argument | 1));
                return Unit.INSTANCE;
            case 1:
                ChargingSettingsKt.CareModeScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.argument | 1));
                return Unit.INSTANCE;
            case 2:
                ChargingSettingsKt.LanveZoScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.argument | 1));
                return Unit.INSTANCE;
            case 3:
                ChargingSettingsKt.ChargeLimitScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.argument | 1));
                return Unit.INSTANCE;
            case 4:
                // Selector 4 is the only case that renders a composable from this package.
                MapsSectionKt.MapsScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.argument | 1));
                return Unit.INSTANCE;
            case 5:
                // Selectors 5 and 11 both render a screen named TripStatisticsScreen, but from two
                // different classes.
                TripStatisticsScreensKt.TripStatisticsScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.argument | 1));
                return Unit.INSTANCE;
            case 6:
                FuelPriceScreenKt.RemoteTripStatisticsScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.argument | 1));
                return Unit.INSTANCE;
            case 7:
                FuelPriceScreenKt.LoadingPlaceholder(composer, RecomposeScopeImplKt.updateChangedFlags(this.argument | 1));
                return Unit.INSTANCE;
            case 8:
                // Selectors 8 and 10 render preview composables and 9 the chart demo content, each
                // from its own class in app.ui9.
                TripStatisticsComposables.StatisticsPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.argument | 1));
                return Unit.INSTANCE;
            case 9:
                ChartLazyList.ChartDemoContent(composer, RecomposeScopeImplKt.updateChangedFlags(this.argument | 1));
                return Unit.INSTANCE;
            case 10:
                TripStatisticsComposables2.RemoteTripStatisticsPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.argument | 1));
                return Unit.INSTANCE;
            case 11:
                TripStatisticsComposables3.TripStatisticsScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.argument | 1));
                return Unit.INSTANCE;
            case 12:
                SettingsScreensKt.SettingsScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.argument | 1));
                return Unit.INSTANCE;
            case 13:
                // Selector 13 passes ErrorDialog nothing beyond the composer and flags.
                ErrorDialogKt.ErrorDialog(composer, RecomposeScopeImplKt.updateChangedFlags(this.argument | 1));
                return Unit.INSTANCE;
            case 14:
                // Selectors 14 and 15 both come from ChargingScreensKt, not from the
                // ChargingSettingsKt used by 0 to 3.
                ChargingScreensKt.CallInfoScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.argument | 1));
                return Unit.INSTANCE;
            case 15:
                ChargingScreensKt.BalanceTexts(composer, RecomposeScopeImplKt.updateChangedFlags(this.argument | 1));
                return Unit.INSTANCE;
            case 16:
                // Selectors 16 and 17 render the same BiometricActivationScreen; 18 renders its
                // preview.
                BiometricActivationScreens.BiometricActivationScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.argument | 1));
                return Unit.INSTANCE;
            case 17:
                BiometricActivationScreens.BiometricActivationScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.argument | 1));
                return Unit.INSTANCE;
            case 18:
                BiometricActivationScreens.BiometricActivationPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.argument | 1));
                return Unit.INSTANCE;
            case 19:
                ViewportHelpers.showPlaceholder(composer, RecomposeScopeImplKt.updateChangedFlags(this.argument | 1));
                return Unit.INSTANCE;
            case 20:
                NumberScreenKt.NumberPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.argument | 1));
                return Unit.INSTANCE;
            case 21:
                // Selectors 21 and 22 both call paymentCardsScreen; 23 calls previewCards.
                ScreenHelpers.paymentCardsScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.argument | 1));
                return Unit.INSTANCE;
            case 22:
                ScreenHelpers.paymentCardsScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.argument | 1));
                return Unit.INSTANCE;
            case 23:
                ScreenHelpers.previewCards(composer, RecomposeScopeImplKt.updateChangedFlags(this.argument | 1));
                return Unit.INSTANCE;
            case 24:
                // Selectors 24 and 25 share DealersEntry; 26 renders DealersPreview.
                TestDriveDealersScreen.DealersEntry(composer, RecomposeScopeImplKt.updateChangedFlags(this.argument | 1));
                return Unit.INSTANCE;
            case 25:
                TestDriveDealersScreen.DealersEntry(composer, RecomposeScopeImplKt.updateChangedFlags(this.argument | 1));
                return Unit.INSTANCE;
            case 26:
                TestDriveDealersScreen.DealersPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.argument | 1));
                return Unit.INSTANCE;
            case 27:
                // Selectors 27 and 28 come from app.screens2, like 20 to 26.
                WindowScreens.PinScreenPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.argument | 1));
                return Unit.INSTANCE;
            case 28:
                // Selector 28 and the default make the same call, so changing one without the
                // other makes 28 and out-of-range selectors behave differently.
                OnboardingScreensKt.BiometricsSetupScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.argument | 1));
                return Unit.INSTANCE;
            default:
                // Reached for selector 29 and above and for negative selectors.
                OnboardingScreensKt.BiometricsSetupScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.argument | 1));
                return Unit.INSTANCE;
        }
    }
}
