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

import mu.r_2;
import U.i_2;
import b4.l_2;
import u0.o_2;
import Xt.D_2;

/**
 * One class stands for every screen in this set. Each instance carries only an index, and invoke
 * picks the screen to render from it. The thirty shared constants below are the only instances
 * created here.
 */
public final class NavScreen implements r_2 {
    /**
     * Selects the branch in invoke. Values 0 to 28 each have their own case. Every other value,
     * including 29 and any negative or larger number passed to the public constructor, falls
     * through to the default branch.
     */
    public final int index;
    /**
     * Each constant's argument must equal the case number of the screen it is meant to render.
     * Renumbering a constant or reordering the cases silently swaps which screen that constant
     * shows.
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
     * This is the only constant that reaches the default branch. To add a screen, give it a new
     * index and a case before default, or it will render the default screen instead.
     */
    public static final NavScreen screen29 = new NavScreen(29);

    /**
     * Takes four untyped arguments, so wrong types surface only at run time. The casts throw
     * ClassCastException if the first three arguments are not of the expected types or the fourth
     * is not a Number. The fourth cast also throws on a Boolean, String or any other non-Number
     * value.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Every branch follows the same order. It casts the arguments, passes them to checkArgs
        // with the labels "$this$composable" and "it", then calls one render function with the
        // third argument. Only the render call differs between cases.
        switch (this.index) {
            case 0:
                i_2 ComposableScope = (i_2)obj;
                l_2 NavBackStackEntry = (l_2)obj2;
                o_2 Composer = (o_2)obj3;
                // This runs before rendering, so whatever checkArgs does with the fourth argument
                // and the first two happens before any screen code sees the third argument. The
                // two strings are passed as labels and must stay paired with the argument that
                // follows each of them.
                ComposeNavHelper.checkArgs((Number)obj4, ComposableScope, "$this$composable", NavBackStackEntry, "it");
                // The trailing 0 is the same constant literal in every branch. No value from the
                // arguments is forwarded to the render calls except the third argument.
                VehicleScreens.renderLicensePlateScreen(Composer, 0);
                // Every branch returns this same value, so callers cannot tell from the result
                // which screen was rendered.
                return D_2.a;
            case 1:
                i_2 ComposableScope2 = (i_2)obj;
                l_2 NavBackStackEntry2 = (l_2)obj2;
                o_2 Composer2 = (o_2)obj3;
                ComposeNavHelper.checkArgs((Number)obj4, ComposableScope2, "$this$composable", NavBackStackEntry2, "it");
                ImageViewerComposables.ImageViewerScreen(Composer2, 0);
                return D_2.a;
            case 2:
                i_2 ComposableScope3 = (i_2)obj;
                l_2 NavBackStackEntry3 = (l_2)obj2;
                o_2 Composer3 = (o_2)obj3;
                ComposeNavHelper.checkArgs((Number)obj4, ComposableScope3, "$this$composable", NavBackStackEntry3, "it");
                SpeedScreenKt.SpeedScreen(Composer3, 0);
                return D_2.a;
            case 3:
                i_2 ComposableScope4 = (i_2)obj;
                l_2 NavBackStackEntry4 = (l_2)obj2;
                o_2 Composer4 = (o_2)obj3;
                ComposeNavHelper.checkArgs((Number)obj4, ComposableScope4, "$this$composable", NavBackStackEntry4, "it");
                SubscriptionsScreenKt.EnrollmentRoute(Composer4, 0);
                return D_2.a;
            case 4:
                i_2 ComposableScope5 = (i_2)obj;
                l_2 NavBackStackEntry5 = (l_2)obj2;
                o_2 Composer5 = (o_2)obj3;
                ComposeNavHelper.checkArgs((Number)obj4, ComposableScope5, "$this$composable", NavBackStackEntry5, "it");
                VehicleServicesKt.VehicleServicesScreen(Composer5, 0);
                return D_2.a;
            case 5:
                i_2 ComposableScope6 = (i_2)obj;
                l_2 NavBackStackEntry6 = (l_2)obj2;
                o_2 Composer6 = (o_2)obj3;
                ComposeNavHelper.checkArgs((Number)obj4, ComposableScope6, "$this$composable", NavBackStackEntry6, "it");
                BackupScreensKt.VehicleServicesBackupScreen(Composer6, 0);
                return D_2.a;
            case 6:
                i_2 ComposableScope7 = (i_2)obj;
                l_2 NavBackStackEntry7 = (l_2)obj2;
                o_2 Composer7 = (o_2)obj3;
                ComposeNavHelper.checkArgs((Number)obj4, ComposableScope7, "$this$composable", NavBackStackEntry7, "it");
                OnboardingScreensKt.BackupNameScreen(Composer7, 0);
                return D_2.a;
            case 7:
                i_2 ComposableScope8 = (i_2)obj;
                l_2 NavBackStackEntry8 = (l_2)obj2;
                o_2 Composer8 = (o_2)obj3;
                ComposeNavHelper.checkArgs((Number)obj4, ComposableScope8, "$this$composable", NavBackStackEntry8, "it");
                ScreenComposables.DetailRoute(Composer8, 0);
                return D_2.a;
            case 8:
                i_2 ComposableScope9 = (i_2)obj;
                l_2 NavBackStackEntry9 = (l_2)obj2;
                o_2 Composer9 = (o_2)obj3;
                ComposeNavHelper.checkArgs((Number)obj4, ComposableScope9, "$this$composable", NavBackStackEntry9, "it");
                WindowScreens.GoBackScreen(Composer9, 0);
                return D_2.a;
            case 9:
                i_2 ComposableScope10 = (i_2)obj;
                l_2 NavBackStackEntry10 = (l_2)obj2;
                o_2 Composer10 = (o_2)obj3;
                ComposeNavHelper.checkArgs((Number)obj4, ComposableScope10, "$this$composable", NavBackStackEntry10, "it");
                VehicleStatusScreens.VehicleStatusScreen(Composer10, 0);
                return D_2.a;
            case 10:
                i_2 ComposableScope11 = (i_2)obj;
                l_2 NavBackStackEntry11 = (l_2)obj2;
                o_2 Composer11 = (o_2)obj3;
                ComposeNavHelper.checkArgs((Number)obj4, ComposableScope11, "$this$composable", NavBackStackEntry11, "it");
                TodoDetailScreenKt.TodoDetailScreen(Composer11, 0);
                return D_2.a;
            case 11:
                i_2 ComposableScope12 = (i_2)obj;
                l_2 NavBackStackEntry12 = (l_2)obj2;
                o_2 Composer12 = (o_2)obj3;
                ComposeNavHelper.checkArgs((Number)obj4, ComposableScope12, "$this$composable", NavBackStackEntry12, "it");
                // This call takes a different argument order from the others: two ints first, then
                // the third argument, then false. Keep that order if the call is edited, since the
                // shape used by the other branches does not fit here.
                ManualScreens.ManualScreen(0, 1, Composer12, false);
                return D_2.a;
            case 12:
                i_2 ComposableScope13 = (i_2)obj;
                l_2 NavBackStackEntry13 = (l_2)obj2;
                o_2 Composer13 = (o_2)obj3;
                ComposeNavHelper.checkArgs((Number)obj4, ComposableScope13, "$this$composable", NavBackStackEntry13, "it");
                BottomNavigationKt.BottomNavigation(Composer13, 0);
                return D_2.a;
            case 13:
                i_2 ComposableScope14 = (i_2)obj;
                l_2 NavBackStackEntry14 = (l_2)obj2;
                o_2 Composer14 = (o_2)obj3;
                ComposeNavHelper.checkArgs((Number)obj4, ComposableScope14, "$this$composable", NavBackStackEntry14, "it");
                VehicleScreens3.showWakeUpSettings(Composer14, 0);
                return D_2.a;
            case 14:
                i_2 ComposableScope15 = (i_2)obj;
                l_2 NavBackStackEntry15 = (l_2)obj2;
                o_2 Composer15 = (o_2)obj3;
                ComposeNavHelper.checkArgs((Number)obj4, ComposableScope15, "$this$composable", NavBackStackEntry15, "it");
                // Unlike the other screens, this one receives an explicit null as its first
                // argument, ahead of the third argument and the 0.
                ConnectorScreens.ConnectorScreen(null, Composer15, 0);
                return D_2.a;
            case 15:
                i_2 ComposableScope16 = (i_2)obj;
                l_2 NavBackStackEntry16 = (l_2)obj2;
                o_2 Composer16 = (o_2)obj3;
                ComposeNavHelper.checkArgs((Number)obj4, ComposableScope16, "$this$composable", NavBackStackEntry16, "it");
                // Three branches (this one and the two that follow) render screens with similar
                // names from different classes. Check the owning class before moving or merging
                // any of them.
                TripStatisticsComposables3.TripStatisticsScreen(Composer16, 0);
                return D_2.a;
            case 16:
                i_2 ComposableScope17 = (i_2)obj;
                l_2 NavBackStackEntry17 = (l_2)obj2;
                o_2 Composer17 = (o_2)obj3;
                ComposeNavHelper.checkArgs((Number)obj4, ComposableScope17, "$this$composable", NavBackStackEntry17, "it");
                // This screen is reached through FuelPriceScreenKt even though its name refers to
                // trip statistics. The call goes by the class shown, not the name.
                FuelPriceScreenKt.RemoteTripStatisticsScreen(Composer17, 0);
                return D_2.a;
            case 17:
                i_2 ComposableScope18 = (i_2)obj;
                l_2 NavBackStackEntry18 = (l_2)obj2;
                o_2 Composer18 = (o_2)obj3;
                ComposeNavHelper.checkArgs((Number)obj4, ComposableScope18, "$this$composable", NavBackStackEntry18, "it");
                TripStatisticsScreensKt.TripStatisticsScreen(Composer18, 0);
                return D_2.a;
            case 18:
                i_2 ComposableScope19 = (i_2)obj;
                l_2 NavBackStackEntry19 = (l_2)obj2;
                o_2 Composer19 = (o_2)obj3;
                ComposeNavHelper.checkArgs((Number)obj4, ComposableScope19, "$this$composable", NavBackStackEntry19, "it");
                SwitchRenderer.render(Composer19, 0);
                return D_2.a;
            case 19:
                i_2 ComposableScope20 = (i_2)obj;
                l_2 NavBackStackEntry20 = (l_2)obj2;
                o_2 Composer20 = (o_2)obj3;
                ComposeNavHelper.checkArgs((Number)obj4, ComposableScope20, "$this$composable", NavBackStackEntry20, "it");
                PrivorioOnboardingScreens.OnboardingRoute(Composer20, 0);
                return D_2.a;
            case 20:
                i_2 ComposableScope21 = (i_2)obj;
                l_2 NavBackStackEntry21 = (l_2)obj2;
                o_2 Composer21 = (o_2)obj3;
                ComposeNavHelper.checkArgs((Number)obj4, ComposableScope21, "$this$composable", NavBackStackEntry21, "it");
                LoyaltyScreens.LoyaltyProgramScreen(Composer21, 0);
                return D_2.a;
            case 21:
                i_2 ComposableScope22 = (i_2)obj;
                l_2 NavBackStackEntry22 = (l_2)obj2;
                o_2 Composer22 = (o_2)obj3;
                ComposeNavHelper.checkArgs((Number)obj4, ComposableScope22, "$this$composable", NavBackStackEntry22, "it");
                GaugePalette.render(Composer22, 0);
                return D_2.a;
            case 22:
                i_2 ComposableScope23 = (i_2)obj;
                l_2 NavBackStackEntry23 = (l_2)obj2;
                o_2 Composer23 = (o_2)obj3;
                ComposeNavHelper.checkArgs((Number)obj4, ComposableScope23, "$this$composable", NavBackStackEntry23, "it");
                TermsScreens.termsScreen(Composer23, 0);
                return D_2.a;
            case 23:
                i_2 ComposableScope24 = (i_2)obj;
                l_2 NavBackStackEntry24 = (l_2)obj2;
                o_2 Composer24 = (o_2)obj3;
                ComposeNavHelper.checkArgs((Number)obj4, ComposableScope24, "$this$composable", NavBackStackEntry24, "it");
                ReferralScreens.ReferralCodeRoute(Composer24, 0);
                return D_2.a;
            case 24:
                i_2 ComposableScope25 = (i_2)obj;
                l_2 NavBackStackEntry25 = (l_2)obj2;
                o_2 Composer25 = (o_2)obj3;
                ComposeNavHelper.checkArgs((Number)obj4, ComposableScope25, "$this$composable", NavBackStackEntry25, "it");
                PartnerUi.PartnerRoute(Composer25, 0);
                return D_2.a;
            case 25:
                i_2 ComposableScope26 = (i_2)obj;
                l_2 NavBackStackEntry26 = (l_2)obj2;
                o_2 Composer26 = (o_2)obj3;
                ComposeNavHelper.checkArgs((Number)obj4, ComposableScope26, "$this$composable", NavBackStackEntry26, "it");
                PointsScreens.PointsScreen(Composer26, 0);
                return D_2.a;
            case 26:
                i_2 ComposableScope27 = (i_2)obj;
                l_2 NavBackStackEntry27 = (l_2)obj2;
                o_2 Composer27 = (o_2)obj3;
                ComposeNavHelper.checkArgs((Number)obj4, ComposableScope27, "$this$composable", NavBackStackEntry27, "it");
                MarkerBitmaps.ClaimRewardRoute(Composer27, 0);
                return D_2.a;
            case 27:
                i_2 ComposableScope28 = (i_2)obj;
                l_2 NavBackStackEntry28 = (l_2)obj2;
                o_2 Composer28 = (o_2)obj3;
                ComposeNavHelper.checkArgs((Number)obj4, ComposableScope28, "$this$composable", NavBackStackEntry28, "it");
                AppScreens3.Screen(Composer28, 0);
                return D_2.a;
            case 28:
                i_2 ComposableScope29 = (i_2)obj;
                l_2 NavBackStackEntry29 = (l_2)obj2;
                o_2 Composer29 = (o_2)obj3;
                ComposeNavHelper.checkArgs((Number)obj4, ComposableScope29, "$this$composable", NavBackStackEntry29, "it");
                RewardsScreens.RewardsScreen(Composer29, 0);
                return D_2.a;
            // This branch handles index 29 and every index outside 0 to 28. It never rejects an
            // unknown index; such an instance renders this screen.
            default:
                i_2 ComposableScope30 = (i_2)obj;
                l_2 NavBackStackEntry30 = (l_2)obj2;
                o_2 Composer30 = (o_2)obj3;
                ComposeNavHelper.checkArgs((Number)obj4, ComposableScope30, "$this$composable", NavBackStackEntry30, "it");
                ScreenRenderer.render(Composer30, 0);
                return D_2.a;
        }
    }

    /**
     * Accepts any int without a range check. Instances built here with values other than 0 to 28
     * all behave like the index 29 constant.
     */
    public NavScreen(int n) {
        this.index = n;
    }
}
