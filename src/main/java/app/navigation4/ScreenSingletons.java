/*
 * Maps thirty fixed instances of one four-argument Kotlin function type to thirty screen entry
 * points, so navigation code can hand over a ready-made content lambda per destination. Each
 * static field is built with a distinct index from 0 to 29, and invoke switches on that index to
 * pick the screen. Every branch follows the same order: cast the four untyped arguments to the
 * animation scope, back-stack entry, composer and a number, pass them to
 * ComposeNavHelper.checkComposableArgs, then call one screen function with the composer and 0.
 * Instances share no state beyond their final index, and a completed invoke returns Unit.INSTANCE.
 */
package app.navigation4;

import app.ui9.CallInfoScreens;
import app.ui9.ChargerScreenKt;
import app.ui9.DeliveryScreenContent;
import app.ui9.FeedbackScreens;
import app.ui9.PlayerView2;
import app.ui9.VehicleFeedbackContent;
import app.screens2.ClickBase;
import app.screens2.ConnectionScreensKt;
import app.screens2.DurationUtils;
import app.screens2.EnrollmentScreenKt;
import app.screens2.InfoScreenKt;
import app.screens2.ItemListSection;
import app.screens2.OverviewScreens;
import app.screens2.PlaceDetailScreen;
import app.screens2.SpinnerScreenKt;
import app.screens2.StatusScreenKt;
import app.screens2.TimeUnitsKt;
import app.screens2.VinCheckScreenKt;
import app.screens2.VinScreenKt;
import app.ui10.ActivationPolicy;
import app.ui10.BatteryUsageScreens;
import app.ui10.ClimateScreenKt;
import app.ui10.ClimateScreensKt;
import app.ui10.DeparturePlannerScreenKt;
import app.ui10.DepartureTimerKt;
import app.ui10.EditScreenKt;
import app.ui10.RouteContentKt;
import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import app.compose3.ComposeNavHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * Navigation destination lambdas; each instance renders the screen selected by its index.
 */
public final class ScreenSingletons implements Function4 {
    /**
     * Indexes run 0 to 29 in declaration order and must stay in step with the case labels in
     * invoke; the constructor accepts any int without checking, so reusing or skipping a number
     * here silently changes which screen a field renders.
     */
    public static final ScreenSingletons routeContent = new ScreenSingletons(0);
    /**
     * Index 1 calls ClimateScreenKt.ClimateControlScreen, while climateScreens at index 4 calls
     * ClimateScreensKt.ClimateControlScreen; the two field names differ by one letter and reach
     * functions in different classes, so pick the one whose class matches the intended screen.
     */
    public static final ScreenSingletons climateScreen = new ScreenSingletons(1);
    public static final ScreenSingletons destinationContent = new ScreenSingletons(2);
    public static final ScreenSingletons batteryUsage = new ScreenSingletons(3);
    public static final ScreenSingletons climateScreens = new ScreenSingletons(4);
    public static final ScreenSingletons editScreen = new ScreenSingletons(5);
    public static final ScreenSingletons statusScreen = new ScreenSingletons(6);
    public static final ScreenSingletons feedbackScreen = new ScreenSingletons(7);
    public static final ScreenSingletons callInfoScreen = new ScreenSingletons(8);
    public static final ScreenSingletons vehicleFeedbackScreen = new ScreenSingletons(9);
    public static final ScreenSingletons playerScreen = new ScreenSingletons(10);
    /**
     * Index 11 renders DealerDetailScreenKt.DealerDetailScreen, not anything from the imported
     * PlaceDetailScreen class; go by the case body rather than the field name when wiring routes.
     */
    public static final ScreenSingletons placeDetailRoute = new ScreenSingletons(11);
    public static final ScreenSingletons deliveryScreenPreview = new ScreenSingletons(12);
    public static final ScreenSingletons overviewPreview = new ScreenSingletons(13);
    public static final ScreenSingletons chargerRoute = new ScreenSingletons(14);
    public static final ScreenSingletons durationContent = new ScreenSingletons(15);
    public static final ScreenSingletons emptyPreview = new ScreenSingletons(16);
    public static final ScreenSingletons loadingPreview = new ScreenSingletons(17);
    /**
     * Index 18 renders DemoOnboardingScreen from app.ui9, whatever the generic field name
     * suggests.
     */
    public static final ScreenSingletons screenContent = new ScreenSingletons(18);
    public static final ScreenSingletons departurePlannerScreen = new ScreenSingletons(19);
    /**
     * Index 20 calls ActivationPolicy.TemperatureScreen, so this field leads to that function
     * rather than to any other member of ActivationPolicy.
     */
    public static final ScreenSingletons activationPolicyContent = new ScreenSingletons(20);
    public static final ScreenSingletons departureTimerScreen = new ScreenSingletons(21);
    public static final ScreenSingletons vinCheckRoute = new ScreenSingletons(22);
    public static final ScreenSingletons itemListContent = new ScreenSingletons(23);
    /**
     * Index 24 renders DiscoverNewsComponents.DiscoverNewsItemsRoute; nothing in its case refers
     * to a fuel level, so the field name does not describe the screen it shows.
     */
    public static final ScreenSingletons fuelLevelPreview = new ScreenSingletons(24);
    public static final ScreenSingletons infoRoute = new ScreenSingletons(25);
    public static final ScreenSingletons connectionSetupScreen = new ScreenSingletons(26);
    /**
     * Index 27 calls into app.screens2.i3_2 rather than the imported ClickBase class.
     */
    public static final ScreenSingletons clickBaseContent = new ScreenSingletons(27);
    public static final ScreenSingletons vinRoute = new ScreenSingletons(28);
    /**
     * Index 29 has no case label of its own and is handled by the default branch, which renders
     * EnrollmentRoute; adding a thirtieth screen means giving 29 an explicit case first, otherwise
     * the new index would also fall into default and show the enrollment screen.
     */
    public static final ScreenSingletons enrollmentRoute = new ScreenSingletons(29);

    /**
     * Sole state of an instance, read only by the switch in invoke; it is final, so the screen a
     * field selects is fixed once the class is initialised.
     */
    public final int index;

    /**
     * Public and unchecked: an index outside 0 to 28, including negative values or values above
     * 29, lands in the default branch and renders EnrollmentRoute instead of failing.
     */
    public ScreenSingletons(int index) {
        this.index = index;
    }

    /**
     * Expects the receiver scope, the back-stack entry, the composer and a changed-flags number,
     * in that order, as the casts below require. Arguments are untyped, so a wrong type in any
     * position throws ClassCastException at the cast before any screen code runs.
     */
    @Override
    public final Object invoke(Object scopeObject, Object entryObject, Object composerObject, Object changedObject) {
        // One branch per index; each repeats the same cast-and-check prefix so the screen call
        // only runs after checkComposableArgs has received the current scope and entry. Example:
        // climateScreen.invoke(scope, entry, composer, 0) takes case 1 and ends by calling
        // ClimateControlScreen(null, composer, 0).
        switch (this.index) {
            case 0:
                // The casts have to come first because checkComposableArgs takes the typed scope
                // and entry; the string next to each value in that call is passed along with it as
                // its label.
                AnimatedContentScope composable = (AnimatedContentScope) scopeObject;
                NavBackStackEntry backStackEntry = (NavBackStackEntry) entryObject;
                Composer composer = (Composer) composerObject;
                // changedObject goes only to this check; the screen call below gets a literal 0
                // instead, so no change information from the caller reaches the screen.
                ComposeNavHelper.checkComposableArgs((Number) changedObject, composable, "$this$composable", backStackEntry, "it");
                // The back-stack entry is not passed on, so this screen, like every other branch
                // here, reads no route arguments from the entry.
                RouteContentKt.RouteContent(composer, 0);
                break;
            case 1:
                AnimatedContentScope composable2 = (AnimatedContentScope) scopeObject;
                NavBackStackEntry backStackEntry2 = (NavBackStackEntry) entryObject;
                Composer composer2 = (Composer) composerObject;
                ComposeNavHelper.checkComposableArgs((Number) changedObject, composable2, "$this$composable", backStackEntry2, "it");
                // This call and those in cases 3, 4, 6 and 14 take an extra leading argument that
                // is always passed as null here; what null means is decided by the called
                // function.
                ClimateScreenKt.ClimateControlScreen(null, composer2, 0);
                break;
            case 2:
                AnimatedContentScope composable3 = (AnimatedContentScope) scopeObject;
                NavBackStackEntry backStackEntry3 = (NavBackStackEntry) entryObject;
                Composer composer3 = (Composer) composerObject;
                ComposeNavHelper.checkComposableArgs((Number) changedObject, composable3, "$this$composable", backStackEntry3, "it");
                // Written with its full package name while most other screens come through
                // imports; it resolves to the same kind of static call with the composer and 0.
                app.ui10.DestinationContentKt.DestinationContent(composer3, 0);
                break;
            case 3:
                AnimatedContentScope composable4 = (AnimatedContentScope) scopeObject;
                NavBackStackEntry backStackEntry4 = (NavBackStackEntry) entryObject;
                Composer composer4 = (Composer) composerObject;
                ComposeNavHelper.checkComposableArgs((Number) changedObject, composable4, "$this$composable", backStackEntry4, "it");
                BatteryUsageScreens.BatteryUsageScreen(null, composer4, 0);
                break;
            case 4:
                AnimatedContentScope composable5 = (AnimatedContentScope) scopeObject;
                NavBackStackEntry backStackEntry5 = (NavBackStackEntry) entryObject;
                Composer composer5 = (Composer) composerObject;
                ComposeNavHelper.checkComposableArgs((Number) changedObject, composable5, "$this$composable", backStackEntry5, "it");
                ClimateScreensKt.ClimateControlScreen(null, composer5, 0);
                break;
            case 5:
                AnimatedContentScope composable6 = (AnimatedContentScope) scopeObject;
                NavBackStackEntry backStackEntry6 = (NavBackStackEntry) entryObject;
                Composer composer6 = (Composer) composerObject;
                ComposeNavHelper.checkComposableArgs((Number) changedObject, composable6, "$this$composable", backStackEntry6, "it");
                EditScreenKt.EditScreen(composer6, 0);
                break;
            case 6:
                AnimatedContentScope composable7 = (AnimatedContentScope) scopeObject;
                NavBackStackEntry backStackEntry7 = (NavBackStackEntry) entryObject;
                Composer composer7 = (Composer) composerObject;
                ComposeNavHelper.checkComposableArgs((Number) changedObject, composable7, "$this$composable", backStackEntry7, "it");
                StatusScreenKt.StatusScreen(null, composer7, 0);
                break;
            case 7:
                AnimatedContentScope composable8 = (AnimatedContentScope) scopeObject;
                NavBackStackEntry backStackEntry8 = (NavBackStackEntry) entryObject;
                Composer composer8 = (Composer) composerObject;
                ComposeNavHelper.checkComposableArgs((Number) changedObject, composable8, "$this$composable", backStackEntry8, "it");
                FeedbackScreens.FeedbackScreen(composer8, 0);
                break;
            case 8:
                AnimatedContentScope composable9 = (AnimatedContentScope) scopeObject;
                NavBackStackEntry backStackEntry9 = (NavBackStackEntry) entryObject;
                Composer composer9 = (Composer) composerObject;
                ComposeNavHelper.checkComposableArgs((Number) changedObject, composable9, "$this$composable", backStackEntry9, "it");
                CallInfoScreens.CallInfoScreen(composer9, 0);
                break;
            case 9:
                AnimatedContentScope composable10 = (AnimatedContentScope) scopeObject;
                NavBackStackEntry backStackEntry10 = (NavBackStackEntry) entryObject;
                Composer composer10 = (Composer) composerObject;
                ComposeNavHelper.checkComposableArgs((Number) changedObject, composable10, "$this$composable", backStackEntry10, "it");
                app.ui9.VehicleFeedbackFormScreenKt.VehicleFeedbackFormScreen(composer10, 0);
                break;
            case 10:
                AnimatedContentScope composable11 = (AnimatedContentScope) scopeObject;
                NavBackStackEntry backStackEntry11 = (NavBackStackEntry) entryObject;
                Composer composer11 = (Composer) composerObject;
                ComposeNavHelper.checkComposableArgs((Number) changedObject, composable11, "$this$composable", backStackEntry11, "it");
                // PlayerView2, DurationUtils and ItemListSection each expose a function named
                // Content; cases 10, 15 and 23 tell them apart only by owning class, so check the
                // owner when moving or merging a case.
                PlayerView2.Content(composer11, 0);
                break;
            case 11:
                AnimatedContentScope composable12 = (AnimatedContentScope) scopeObject;
                NavBackStackEntry backStackEntry12 = (NavBackStackEntry) entryObject;
                Composer composer12 = (Composer) composerObject;
                ComposeNavHelper.checkComposableArgs((Number) changedObject, composable12, "$this$composable", backStackEntry12, "it");
                app.screens2.DealerDetailScreenKt.DealerDetailScreen(composer12, 0);
                break;
            case 12:
                AnimatedContentScope composable13 = (AnimatedContentScope) scopeObject;
                NavBackStackEntry backStackEntry13 = (NavBackStackEntry) entryObject;
                Composer composer13 = (Composer) composerObject;
                ComposeNavHelper.checkComposableArgs((Number) changedObject, composable13, "$this$composable", backStackEntry13, "it");
                // Cases 12, 13, 16 and 17 call functions named as previews, so these destinations
                // show whatever those functions draw when reached through navigation.
                DeliveryScreenContent.DeliveryScreenPreview(composer13, 0);
                break;
            case 13:
                AnimatedContentScope composable14 = (AnimatedContentScope) scopeObject;
                NavBackStackEntry backStackEntry14 = (NavBackStackEntry) entryObject;
                Composer composer14 = (Composer) composerObject;
                ComposeNavHelper.checkComposableArgs((Number) changedObject, composable14, "$this$composable", backStackEntry14, "it");
                OverviewScreens.OverviewPreview(composer14, 0);
                break;
            case 14:
                AnimatedContentScope composable15 = (AnimatedContentScope) scopeObject;
                NavBackStackEntry backStackEntry15 = (NavBackStackEntry) entryObject;
                Composer composer15 = (Composer) composerObject;
                ComposeNavHelper.checkComposableArgs((Number) changedObject, composable15, "$this$composable", backStackEntry15, "it");
                ChargerScreenKt.ChargerRoute(null, composer15, 0);
                break;
            case 15:
                AnimatedContentScope composable16 = (AnimatedContentScope) scopeObject;
                NavBackStackEntry backStackEntry16 = (NavBackStackEntry) entryObject;
                Composer composer16 = (Composer) composerObject;
                ComposeNavHelper.checkComposableArgs((Number) changedObject, composable16, "$this$composable", backStackEntry16, "it");
                DurationUtils.Content(composer16, 0);
                break;
            case 16:
                AnimatedContentScope composable17 = (AnimatedContentScope) scopeObject;
                NavBackStackEntry backStackEntry17 = (NavBackStackEntry) entryObject;
                Composer composer17 = (Composer) composerObject;
                ComposeNavHelper.checkComposableArgs((Number) changedObject, composable17, "$this$composable", backStackEntry17, "it");
                TimeUnitsKt.emptyPreview(composer17, 0);
                break;
            case 17:
                AnimatedContentScope composable18 = (AnimatedContentScope) scopeObject;
                NavBackStackEntry backStackEntry18 = (NavBackStackEntry) entryObject;
                Composer composer18 = (Composer) composerObject;
                ComposeNavHelper.checkComposableArgs((Number) changedObject, composable18, "$this$composable", backStackEntry18, "it");
                // Shares the plain composer-and-zero signature with the preview in case 16, so
                // either can be swapped into another index without changing the prefix.
                SpinnerScreenKt.loadingPreview(composer18, 0);
                break;
            case 18:
                AnimatedContentScope composable19 = (AnimatedContentScope) scopeObject;
                NavBackStackEntry backStackEntry19 = (NavBackStackEntry) entryObject;
                Composer composer19 = (Composer) composerObject;
                ComposeNavHelper.checkComposableArgs((Number) changedObject, composable19, "$this$composable", backStackEntry19, "it");
                app.ui9.DemoOnboardingScreenKt.DemoOnboardingScreen(composer19, 0);
                break;
            case 19:
                AnimatedContentScope composable20 = (AnimatedContentScope) scopeObject;
                NavBackStackEntry backStackEntry20 = (NavBackStackEntry) entryObject;
                Composer composer20 = (Composer) composerObject;
                ComposeNavHelper.checkComposableArgs((Number) changedObject, composable20, "$this$composable", backStackEntry20, "it");
                DeparturePlannerScreenKt.DeparturePlannerScreen(composer20, 0);
                break;
            case 20:
                AnimatedContentScope composable21 = (AnimatedContentScope) scopeObject;
                NavBackStackEntry backStackEntry21 = (NavBackStackEntry) entryObject;
                Composer composer21 = (Composer) composerObject;
                ComposeNavHelper.checkComposableArgs((Number) changedObject, composable21, "$this$composable", backStackEntry21, "it");
                // Selected by activationPolicyContent at index 20; the rendered function is
                // TemperatureScreen, so look here rather than at the field name when tracing that
                // route.
                ActivationPolicy.TemperatureScreen(composer21, 0);
                break;
            case 21:
                AnimatedContentScope composable22 = (AnimatedContentScope) scopeObject;
                NavBackStackEntry backStackEntry22 = (NavBackStackEntry) entryObject;
                Composer composer22 = (Composer) composerObject;
                ComposeNavHelper.checkComposableArgs((Number) changedObject, composable22, "$this$composable", backStackEntry22, "it");
                DepartureTimerKt.DepartureTimerScreen(composer22, 0);
                break;
            case 22:
                AnimatedContentScope composable23 = (AnimatedContentScope) scopeObject;
                NavBackStackEntry backStackEntry23 = (NavBackStackEntry) entryObject;
                Composer composer23 = (Composer) composerObject;
                ComposeNavHelper.checkComposableArgs((Number) changedObject, composable23, "$this$composable", backStackEntry23, "it");
                VinCheckScreenKt.VinCheckRoute(composer23, 0);
                break;
            case 23:
                AnimatedContentScope composable24 = (AnimatedContentScope) scopeObject;
                NavBackStackEntry backStackEntry24 = (NavBackStackEntry) entryObject;
                Composer composer24 = (Composer) composerObject;
                ComposeNavHelper.checkComposableArgs((Number) changedObject, composable24, "$this$composable", backStackEntry24, "it");
                ItemListSection.Content(composer24, 0);
                break;
            case 24:
                AnimatedContentScope composable25 = (AnimatedContentScope) scopeObject;
                NavBackStackEntry backStackEntry25 = (NavBackStackEntry) entryObject;
                Composer composer25 = (Composer) composerObject;
                ComposeNavHelper.checkComposableArgs((Number) changedObject, composable25, "$this$composable", backStackEntry25, "it");
                app.ui9.DiscoverNewsComponents.DiscoverNewsItemsRoute(composer25, 0);
                break;
            case 25:
                AnimatedContentScope composable26 = (AnimatedContentScope) scopeObject;
                NavBackStackEntry backStackEntry26 = (NavBackStackEntry) entryObject;
                Composer composer26 = (Composer) composerObject;
                ComposeNavHelper.checkComposableArgs((Number) changedObject, composable26, "$this$composable", backStackEntry26, "it");
                InfoScreenKt.InfoRoute(composer26, 0);
                break;
            case 26:
                AnimatedContentScope composable27 = (AnimatedContentScope) scopeObject;
                NavBackStackEntry backStackEntry27 = (NavBackStackEntry) entryObject;
                Composer composer27 = (Composer) composerObject;
                ComposeNavHelper.checkComposableArgs((Number) changedObject, composable27, "$this$composable", backStackEntry27, "it");
                // ConnectionScreensKt is both imported and written out in full here; both forms
                // name the same class.
                app.screens2.ConnectionScreensKt.ConnectionSetupScreen(composer27, 0);
                break;
            case 27:
                AnimatedContentScope composable28 = (AnimatedContentScope) scopeObject;
                NavBackStackEntry backStackEntry28 = (NavBackStackEntry) entryObject;
                Composer composer28 = (Composer) composerObject;
                ComposeNavHelper.checkComposableArgs((Number) changedObject, composable28, "$this$composable", backStackEntry28, "it");
                // Called with the composer and 0 like every other branch; only clickBaseContent,
                // at index 27, reaches this case.
                app.screens2.i3_2.b(composer28, 0);
                break;
            case 28:
                AnimatedContentScope composable29 = (AnimatedContentScope) scopeObject;
                NavBackStackEntry backStackEntry29 = (NavBackStackEntry) entryObject;
                Composer composer29 = (Composer) composerObject;
                ComposeNavHelper.checkComposableArgs((Number) changedObject, composable29, "$this$composable", backStackEntry29, "it");
                VinScreenKt.VinRoute(composer29, 0);
                break;
            // Catches index 29 and any index without an explicit case, so an out-of-range instance
            // still renders EnrollmentRoute; see the enrollmentRoute field.
            default:
                AnimatedContentScope composable30 = (AnimatedContentScope) scopeObject;
                NavBackStackEntry backStackEntry30 = (NavBackStackEntry) entryObject;
                Composer composer30 = (Composer) composerObject;
                ComposeNavHelper.checkComposableArgs((Number) changedObject, composable30, "$this$composable", backStackEntry30, "it");
                EnrollmentScreenKt.EnrollmentRoute(composer30, 0);
                break;
        }
        // Every branch breaks out of the switch to reach this return, so invoke yields the Unit
        // singleton whichever screen ran.
        return Unit.INSTANCE;
    }
}
