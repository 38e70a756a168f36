/*
 * Thirty navigation destination bodies are packed into one Function4 class, and each shared static
 * instance is fixed to a single index that invoke switches on. When a caller invokes an instance
 * with a scope, a back-stack entry, a Composer and a number, the selected case casts the first
 * three arguments, hands them with the number to ComposeNavHelper.checkArgs, calls exactly one
 * screen composable with the Composer, and returns Unit. The labels given to checkArgs,
 * "$this$composable" and "it", are the receiver and parameter names of a composable destination's
 * content lambda. Instances hold only their immutable index, so they share no mutable state and
 * can be reused freely.
 */
package app.navigation4;

import app.imageviewer.ImageViewerComposables;
import app.compose3.ComposeNavHelper;
import app.ui4.GaugePalette;

import app.ui9.ScreenComposables;
import app.ui9.ScreenRenderer;
import app.ui9.SwitchRenderer;
import app.ui9.TripStatisticsComposables3;
import app.ui9.TripStatisticsScreensKt;
import app.ui9.VehicleScreens;
import app.ui9.VehicleScreens3;
import app.ui9.PrivorioOnboardingScreens;
import app.ui9.FuelPriceScreenKt;

import app.screens2.BackupScreensKt;
import app.screens2.BottomNavigationKt;
import app.screens2.ManualScreens;
import app.screens2.OnboardingScreensKt;
import app.screens2.SpeedScreenKt;
import app.screens2.VehicleServicesKt;
import app.screens2.WindowScreens;

import app.ui10.ConnectorScreens;
import app.ui10.LoyaltyScreens;
import app.ui10.MarkerBitmaps;
import app.ui10.PartnerUi;
import app.ui10.PointsScreens;
import app.ui10.ReferralScreens;
import app.ui10.RewardsScreens;
import app.ui10.SubscriptionsScreenKt;
import app.ui10.TermsScreens;
import app.ui10.TodoDetailScreenKt;
import app.ui10.VehicleStatusScreens;
import app.ui10.AppScreens3;
import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;


/**
 * Implements the raw Function4 interface, so invoke takes and returns Object and each argument has
 * to be cast by position inside the switch. The instances differ only in their index, and invoke's
 * switch turns that index into a destination screen.
 */
public final class NavScreen implements Function4 {
    /**
     * Chooses the branch in invoke and is set once by the constructor. Values 0 through 28 each
     * have their own case, while 29 and any other int fall to the default branch.
     */
    public final int index;
    /**
     * Each constant's name matches the index it stores: screen0 holds 0 and runs case 0, which
     * shows VehicleScreens.renderLicensePlateScreen. To add a destination, add a constant here and
     * a matching case in invoke.
     */
    public static final NavScreen screen0 = new NavScreen(0);
    public static final NavScreen screen1 = new NavScreen(1);
    public static final NavScreen screen2 = new NavScreen(2);
    public static final NavScreen screen3 = new NavScreen(3);
    public static final NavScreen screen4 = new NavScreen(4);
    public static final NavScreen screen5 = new NavScreen(5);
    public static final NavScreen screen6 = new NavScreen(6);
    public static final NavScreen screen7 = new NavScreen(7);
    public static final NavScreen screen8 = new NavScreen(8);
    public static final NavScreen screen9 = new NavScreen(9);
    public static final NavScreen screen10 = new NavScreen(10);
    public static final NavScreen screen11 = new NavScreen(11);
    public static final NavScreen screen12 = new NavScreen(12);
    public static final NavScreen screen13 = new NavScreen(13);
    public static final NavScreen screen14 = new NavScreen(14);
    public static final NavScreen screen15 = new NavScreen(15);
    public static final NavScreen screen16 = new NavScreen(16);
    public static final NavScreen screen17 = new NavScreen(17);
    public static final NavScreen screen18 = new NavScreen(18);
    public static final NavScreen screen19 = new NavScreen(19);
    public static final NavScreen screen20 = new NavScreen(20);
    public static final NavScreen screen21 = new NavScreen(21);
    public static final NavScreen screen22 = new NavScreen(22);
    public static final NavScreen screen23 = new NavScreen(23);
    public static final NavScreen screen24 = new NavScreen(24);
    public static final NavScreen screen25 = new NavScreen(25);
    public static final NavScreen screen26 = new NavScreen(26);
    public static final NavScreen screen27 = new NavScreen(27);
    public static final NavScreen screen28 = new NavScreen(28);
    /**
     * Index 29 has no case label of its own, so this instance reaches the default branch and
     * renders ScreenRenderer.render. If a case 29 were added, this instance would stop rendering
     * ScreenRenderer and show the new screen instead.
     */
    public static final NavScreen screen29 = new NavScreen(29);

    /**
     * Called with four arguments in a fixed order: an AnimatedContentScope, a NavBackStackEntry, a
     * Composer and a Number. Every branch casts them in that order, so a caller that passes
     * another type in any slot gets a ClassCastException before any screen is drawn.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Every branch follows the same four steps: cast the arguments, call checkArgs, call one
        // screen function, and return Unit. The only thing that varies is which screen function
        // runs, along with the extra arguments three of them need.
        switch (this.index) {
            case 0:
                // A null value passes all three casts without error. The cast of obj4 to Number
                // also accepts any boxed numeric type, not only Integer.
                AnimatedContentScope ComposableScope = (AnimatedContentScope)obj;
                NavBackStackEntry NavBackStackEntry = (NavBackStackEntry)obj2;
                Composer Composer = (Composer)obj3;
                // Each object is passed together with its label, in the order number, scope,
                // "$this$composable", entry, "it". After this line the branch does nothing more
                // with the scope, the entry or obj4.
                ComposeNavHelper.checkArgs((Number)obj4, ComposableScope, "$this$composable", NavBackStackEntry, "it");
                // The trailing 0 is a literal and is not taken from obj4. Whatever number the
                // caller passes therefore never reaches the screen function, and the same is true
                // in every other case.
                VehicleScreens.renderLicensePlateScreen(Composer, 0);
                // Unit.INSTANCE stands in for "no result", because Function4 has to return an
                // Object.
                return Unit.INSTANCE;
            case 1:
                AnimatedContentScope ComposableScope2 = (AnimatedContentScope)obj;
                NavBackStackEntry NavBackStackEntry2 = (NavBackStackEntry)obj2;
                Composer Composer2 = (Composer)obj3;
                ComposeNavHelper.checkArgs((Number)obj4, ComposableScope2, "$this$composable", NavBackStackEntry2, "it");
                // Case 1 receives only the Composer. The back-stack entry is cast but never
                // forwarded, so this screen gets no navigation arguments from this code.
                ImageViewerComposables.ImageViewerScreen(Composer2, 0);
                return Unit.INSTANCE;
            case 2:
                AnimatedContentScope ComposableScope3 = (AnimatedContentScope)obj;
                NavBackStackEntry NavBackStackEntry3 = (NavBackStackEntry)obj2;
                Composer Composer3 = (Composer)obj3;
                ComposeNavHelper.checkArgs((Number)obj4, ComposableScope3, "$this$composable", NavBackStackEntry3, "it");
                SpeedScreenKt.SpeedScreen(Composer3, 0);
                return Unit.INSTANCE;
            case 3:
                AnimatedContentScope ComposableScope4 = (AnimatedContentScope)obj;
                NavBackStackEntry NavBackStackEntry4 = (NavBackStackEntry)obj2;
                Composer Composer4 = (Composer)obj3;
                ComposeNavHelper.checkArgs((Number)obj4, ComposableScope4, "$this$composable", NavBackStackEntry4, "it");
                // Case 3 calls SubscriptionsScreenKt.EnrollmentRoute. The class name and the
                // function name do not match, so when searching for this screen, search by the
                // function actually called here.
                SubscriptionsScreenKt.EnrollmentRoute(Composer4, 0);
                return Unit.INSTANCE;
            case 4:
                AnimatedContentScope ComposableScope5 = (AnimatedContentScope)obj;
                NavBackStackEntry NavBackStackEntry5 = (NavBackStackEntry)obj2;
                Composer Composer5 = (Composer)obj3;
                ComposeNavHelper.checkArgs((Number)obj4, ComposableScope5, "$this$composable", NavBackStackEntry5, "it");
                VehicleServicesKt.VehicleServicesScreen(Composer5, 0);
                return Unit.INSTANCE;
            case 5:
                AnimatedContentScope ComposableScope6 = (AnimatedContentScope)obj;
                NavBackStackEntry NavBackStackEntry6 = (NavBackStackEntry)obj2;
                Composer Composer6 = (Composer)obj3;
                ComposeNavHelper.checkArgs((Number)obj4, ComposableScope6, "$this$composable", NavBackStackEntry6, "it");
                // BackupScreensKt.VehicleServicesBackupScreen in case 5 and
                // VehicleServicesKt.VehicleServicesScreen in case 4 come from different classes.
                // Each index points at its own function.
                BackupScreensKt.VehicleServicesBackupScreen(Composer6, 0);
                return Unit.INSTANCE;
            case 6:
                AnimatedContentScope ComposableScope7 = (AnimatedContentScope)obj;
                NavBackStackEntry NavBackStackEntry7 = (NavBackStackEntry)obj2;
                Composer Composer7 = (Composer)obj3;
                ComposeNavHelper.checkArgs((Number)obj4, ComposableScope7, "$this$composable", NavBackStackEntry7, "it");
                OnboardingScreensKt.BackupNameScreen(Composer7, 0);
                return Unit.INSTANCE;
            case 7:
                AnimatedContentScope ComposableScope8 = (AnimatedContentScope)obj;
                NavBackStackEntry NavBackStackEntry8 = (NavBackStackEntry)obj2;
                Composer Composer8 = (Composer)obj3;
                ComposeNavHelper.checkArgs((Number)obj4, ComposableScope8, "$this$composable", NavBackStackEntry8, "it");
                // This ScreenComposables is the app.ui9 class brought in by the import. The
                // app.ui10 class with the same simple name, used in case 20, has to be written out
                // in full.
                ScreenComposables.DetailRoute(Composer8, 0);
                return Unit.INSTANCE;
            case 8:
                AnimatedContentScope ComposableScope9 = (AnimatedContentScope)obj;
                NavBackStackEntry NavBackStackEntry9 = (NavBackStackEntry)obj2;
                Composer Composer9 = (Composer)obj3;
                ComposeNavHelper.checkArgs((Number)obj4, ComposableScope9, "$this$composable", NavBackStackEntry9, "it");
                WindowScreens.GoBackScreen(Composer9, 0);
                return Unit.INSTANCE;
            case 9:
                AnimatedContentScope ComposableScope10 = (AnimatedContentScope)obj;
                NavBackStackEntry NavBackStackEntry10 = (NavBackStackEntry)obj2;
                Composer Composer10 = (Composer)obj3;
                ComposeNavHelper.checkArgs((Number)obj4, ComposableScope10, "$this$composable", NavBackStackEntry10, "it");
                VehicleStatusScreens.VehicleStatusScreen(Composer10, 0);
                return Unit.INSTANCE;
            case 10:
                AnimatedContentScope ComposableScope11 = (AnimatedContentScope)obj;
                NavBackStackEntry NavBackStackEntry11 = (NavBackStackEntry)obj2;
                Composer Composer11 = (Composer)obj3;
                ComposeNavHelper.checkArgs((Number)obj4, ComposableScope11, "$this$composable", NavBackStackEntry11, "it");
                TodoDetailScreenKt.TodoDetailScreen(Composer11, 0);
                return Unit.INSTANCE;
            case 11:
                AnimatedContentScope ComposableScope12 = (AnimatedContentScope)obj;
                NavBackStackEntry NavBackStackEntry12 = (NavBackStackEntry)obj2;
                Composer Composer12 = (Composer)obj3;
                ComposeNavHelper.checkArgs((Number)obj4, ComposableScope12, "$this$composable", NavBackStackEntry12, "it");
                // Unlike the other calls, this one puts two ints before the Composer and a boolean
                // after it. The values 0, 1 and false are fixed here and passed exactly as
                // written, whatever arguments invoke receives.
                ManualScreens.ManualScreen(0, 1, Composer12, false);
                return Unit.INSTANCE;
            case 12:
                AnimatedContentScope ComposableScope13 = (AnimatedContentScope)obj;
                NavBackStackEntry NavBackStackEntry13 = (NavBackStackEntry)obj2;
                Composer Composer13 = (Composer)obj3;
                ComposeNavHelper.checkArgs((Number)obj4, ComposableScope13, "$this$composable", NavBackStackEntry13, "it");
                BottomNavigationKt.BottomNavigation(Composer13, 0);
                return Unit.INSTANCE;
            case 13:
                AnimatedContentScope ComposableScope14 = (AnimatedContentScope)obj;
                NavBackStackEntry NavBackStackEntry14 = (NavBackStackEntry)obj2;
                Composer Composer14 = (Composer)obj3;
                ComposeNavHelper.checkArgs((Number)obj4, ComposableScope14, "$this$composable", NavBackStackEntry14, "it");
                // Case 13 follows the same pattern as case 0, with a single Composer and a literal
                // 0. Only the class changes, VehicleScreens3 instead of VehicleScreens.
                VehicleScreens3.showWakeUpSettings(Composer14, 0);
                return Unit.INSTANCE;
            case 14:
                AnimatedContentScope ComposableScope15 = (AnimatedContentScope)obj;
                NavBackStackEntry NavBackStackEntry15 = (NavBackStackEntry)obj2;
                Composer Composer15 = (Composer)obj3;
                ComposeNavHelper.checkArgs((Number)obj4, ComposableScope15, "$this$composable", NavBackStackEntry15, "it");
                // ConnectorScreen receives null as its first argument in place of anything taken
                // from the entry or the scope. The screen therefore runs with whatever behaviour
                // it has for a null value in that position.
                ConnectorScreens.ConnectorScreen(null, Composer15, 0);
                return Unit.INSTANCE;
            case 15:
                AnimatedContentScope ComposableScope16 = (AnimatedContentScope)obj;
                NavBackStackEntry NavBackStackEntry16 = (NavBackStackEntry)obj2;
                Composer Composer16 = (Composer)obj3;
                ComposeNavHelper.checkArgs((Number)obj4, ComposableScope16, "$this$composable", NavBackStackEntry16, "it");
                // Cases 15 and 17 both call a method named TripStatisticsScreen, but on different
                // classes. They are two separate destinations, so moving one of the calls changes
                // which screen that index shows.
                TripStatisticsComposables3.TripStatisticsScreen(Composer16, 0);
                return Unit.INSTANCE;
            case 16:
                AnimatedContentScope ComposableScope17 = (AnimatedContentScope)obj;
                NavBackStackEntry NavBackStackEntry17 = (NavBackStackEntry)obj2;
                Composer Composer17 = (Composer)obj3;
                ComposeNavHelper.checkArgs((Number)obj4, ComposableScope17, "$this$composable", NavBackStackEntry17, "it");
                // Case 16 calls the FuelPriceScreenKt function exactly as named, with the same
                // Composer and literal 0 as its neighbours.
                FuelPriceScreenKt.RemoteTripStatisticsScreen(Composer17, 0);
                return Unit.INSTANCE;
            case 17:
                AnimatedContentScope ComposableScope18 = (AnimatedContentScope)obj;
                NavBackStackEntry NavBackStackEntry18 = (NavBackStackEntry)obj2;
                Composer Composer18 = (Composer)obj3;
                ComposeNavHelper.checkArgs((Number)obj4, ComposableScope18, "$this$composable", NavBackStackEntry18, "it");
                TripStatisticsScreensKt.TripStatisticsScreen(Composer18, 0);
                return Unit.INSTANCE;
            case 18:
                AnimatedContentScope ComposableScope19 = (AnimatedContentScope)obj;
                NavBackStackEntry NavBackStackEntry19 = (NavBackStackEntry)obj2;
                Composer Composer19 = (Composer)obj3;
                ComposeNavHelper.checkArgs((Number)obj4, ComposableScope19, "$this$composable", NavBackStackEntry19, "it");
                // SwitchRenderer.chargingStatsRoute is called with no extra arguments, following
                // the usual pattern.
                SwitchRenderer.chargingStatsRoute(Composer19, 0);
                return Unit.INSTANCE;
            case 19:
                AnimatedContentScope ComposableScope20 = (AnimatedContentScope)obj;
                NavBackStackEntry NavBackStackEntry20 = (NavBackStackEntry)obj2;
                Composer Composer20 = (Composer)obj3;
                ComposeNavHelper.checkArgs((Number)obj4, ComposableScope20, "$this$composable", NavBackStackEntry20, "it");
                // The onboarding route in case 19 comes from the app.ui9 class imported under that
                // name. OnboardingScreensKt.BackupNameScreen in case 6 is a separate destination.
                PrivorioOnboardingScreens.OnboardingRoute(Composer20, 0);
                return Unit.INSTANCE;
            case 20:
                AnimatedContentScope ComposableScope21 = (AnimatedContentScope)obj;
                NavBackStackEntry NavBackStackEntry21 = (NavBackStackEntry)obj2;
                Composer Composer21 = (Composer)obj3;
                ComposeNavHelper.checkArgs((Number)obj4, ComposableScope21, "$this$composable", NavBackStackEntry21, "it");
                // Written with its full package name because the simple name ScreenComposables
                // already refers to the app.ui9 import. Without the qualifier this line would
                // resolve to the wrong class.
                app.ui10.ScreenComposables.LoyaltyProgramScreen(Composer21, 0);
                return Unit.INSTANCE;
            case 21:
                AnimatedContentScope ComposableScope22 = (AnimatedContentScope)obj;
                NavBackStackEntry NavBackStackEntry22 = (NavBackStackEntry)obj2;
                Composer Composer22 = (Composer)obj3;
                ComposeNavHelper.checkArgs((Number)obj4, ComposableScope22, "$this$composable", NavBackStackEntry22, "it");
                // GaugePalette comes from app.ui4, and this branch uses the same single-Composer
                // call shape as the other cases.
                GaugePalette.render(Composer22, 0);
                return Unit.INSTANCE;
            case 22:
                AnimatedContentScope ComposableScope23 = (AnimatedContentScope)obj;
                NavBackStackEntry NavBackStackEntry23 = (NavBackStackEntry)obj2;
                Composer Composer23 = (Composer)obj3;
                ComposeNavHelper.checkArgs((Number)obj4, ComposableScope23, "$this$composable", NavBackStackEntry23, "it");
                TermsScreens.termsScreen(Composer23, 0);
                return Unit.INSTANCE;
            case 23:
                AnimatedContentScope ComposableScope24 = (AnimatedContentScope)obj;
                NavBackStackEntry NavBackStackEntry24 = (NavBackStackEntry)obj2;
                Composer Composer24 = (Composer)obj3;
                ComposeNavHelper.checkArgs((Number)obj4, ComposableScope24, "$this$composable", NavBackStackEntry24, "it");
                ReferralScreens.ReferralCodeRoute(Composer24, 0);
                return Unit.INSTANCE;
            case 24:
                AnimatedContentScope ComposableScope25 = (AnimatedContentScope)obj;
                NavBackStackEntry NavBackStackEntry25 = (NavBackStackEntry)obj2;
                Composer Composer25 = (Composer)obj3;
                ComposeNavHelper.checkArgs((Number)obj4, ComposableScope25, "$this$composable", NavBackStackEntry25, "it");
                // This class is written with its package because the file has no import for it.
                // The code would behave the same if the class were imported instead.
                app.ui10.ChallengeDetailScreens.ChallengeDetailScreen(Composer25, 0);
                return Unit.INSTANCE;
            case 25:
                AnimatedContentScope ComposableScope26 = (AnimatedContentScope)obj;
                NavBackStackEntry NavBackStackEntry26 = (NavBackStackEntry)obj2;
                Composer Composer26 = (Composer)obj3;
                ComposeNavHelper.checkArgs((Number)obj4, ComposableScope26, "$this$composable", NavBackStackEntry26, "it");
                PointsScreens.PointsScreen(Composer26, 0);
                return Unit.INSTANCE;
            case 26:
                AnimatedContentScope ComposableScope27 = (AnimatedContentScope)obj;
                NavBackStackEntry NavBackStackEntry27 = (NavBackStackEntry)obj2;
                Composer Composer27 = (Composer)obj3;
                ComposeNavHelper.checkArgs((Number)obj4, ComposableScope27, "$this$composable", NavBackStackEntry27, "it");
                // Also qualified in full and not imported. The class name and the method name
                // differ, so look up this destination by the method ClaimRewardRoute.
                app.ui10.ClimateScreens.ClaimRewardRoute(Composer27, 0);
                return Unit.INSTANCE;
            case 27:
                AnimatedContentScope ComposableScope28 = (AnimatedContentScope)obj;
                NavBackStackEntry NavBackStackEntry28 = (NavBackStackEntry)obj2;
                Composer Composer28 = (Composer)obj3;
                ComposeNavHelper.checkArgs((Number)obj4, ComposableScope28, "$this$composable", NavBackStackEntry28, "it");
                // AppScreens3.Screen is the generic method name on an imported app.ui10 class. It
                // is reached only through index 27, held by screen27.
                AppScreens3.Screen(Composer28, 0);
                return Unit.INSTANCE;
            case 28:
                AnimatedContentScope ComposableScope29 = (AnimatedContentScope)obj;
                NavBackStackEntry NavBackStackEntry29 = (NavBackStackEntry)obj2;
                Composer Composer29 = (Composer)obj3;
                ComposeNavHelper.checkArgs((Number)obj4, ComposableScope29, "$this$composable", NavBackStackEntry29, "it");
                // Case 28 is the last explicit label. The next index, 29, drops into the default
                // branch below.
                RewardsScreens.RewardsScreen(Composer29, 0);
                return Unit.INSTANCE;
            // The default branch catches index 29 and any index outside 0 to 28. For example, new
            // NavScreen(-1) or new NavScreen(40) would also render ScreenRenderer instead of
            // failing.
            default:
                AnimatedContentScope ComposableScope30 = (AnimatedContentScope)obj;
                NavBackStackEntry NavBackStackEntry30 = (NavBackStackEntry)obj2;
                Composer Composer30 = (Composer)obj3;
                ComposeNavHelper.checkArgs((Number)obj4, ComposableScope30, "$this$composable", NavBackStackEntry30, "it");
                // Same call shape as the numbered cases. The only difference is that any unmatched
                // index ends up here.
                ScreenRenderer.render(Composer30, 0);
                return Unit.INSTANCE;
        }
    }

    /**
     * Public and without any range check, so code elsewhere can create instances beyond the thirty
     * constants. Any index with no matching case silently shows the default screen.
     */
    public NavScreen(int n) {
        this.index = n;
    }
}
