/*
 * Maps navigation destinations to the composable screens they show, as thirty Kotlin Function4
 * values that the Navigation Compose host calls with the animated-content receiver, the current
 * back-stack entry, the composer and a change mask. Every lambda takes the same two steps. It
 * first hands the mask and its two arguments, each paired with its Kotlin parameter name, to
 * ComposeNavHelper.checkNavArgs. It then calls one screen function with the same composer and a
 * mask of 0. No lambda reads route arguments from the back-stack entry or keeps state, so each
 * value can be reused for every composition of its destination.
 */
package app.navigation4;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.compose.animation.AnimatedContentScope;
import app.compose3.ComposeNavHelper;
import app.ui9.PrivorioUi;
import app.ui9.VehicleCertificateScreens;
import app.ui9.ScreenComposables;
import app.ui9.QuadaRiaKt;
import app.ui9.ChargingSessionComposables;
import app.ui9.ChargingSettingsKt;
import app.ui9.ChargeStateScreens;
import app.ui9.ChargingComponents;
import app.ui9.SpanPackerKt;
import app.ui9.PrivorioScreens;
import app.ui9.CardComponent;
import app.ui9.ServiceBookScreenKt;
import app.ui9.ServiceComposables;
import app.ui9.VehicleScreens3;
import app.ui9.DriveStateMapper;
import app.ui9.ServiceDashboardScreens;
import app.ui9.ServiceScreens;
import app.screens2.FeedbackScreens;
import app.screens2.LordeRiaScreens;
import app.screens2.ChangeAuthModeScreen;
import app.screens2.ComposeScreens2;
import app.screens2.SettingsScreens;
import app.screens2.DeleteUserFlowScreenKt;
import app.ui10.HomeScreens;
import app.ui10.AppScreens;
import app.ui10.PrivorioScreensKt;
import app.ui10.CouponsScreenKt;
import app.ui10.TimerScreens;
import app.command.ServicePlansScreenKt;
import app.ui.preview.SubscriptionScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * Content lambdas for the navigation graph's {@code composable} destinations.
 * Each one checks its receiver and back-stack entry arguments and then renders
 * its screen with default change flags.
 */
public final class ScreenRoute {
    /**
     * The constructor is private and empty, so the class is never instantiated and serves only as
     * a holder for its static fields.
     */
    private ScreenRoute() {
    }

    /**
     * The lambda captures nothing from its surroundings, like every other field here, so the one
     * instance created when the class loads serves every time this destination is composed.
     */
    public static final Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> SCREEN_0 = (scope, backStackEntry, composer, $changed) -> {
        // The strings "$this$composable" and "it" are the Kotlin names for the extension receiver
        // of a composable lambda and for its implicit single parameter. Each is passed right after
        // its matching value, scope or backStackEntry, so keep every name beside its value when
        // copying this line for a new destination.
        ComposeNavHelper.checkNavArgs($changed, scope, "$this$composable", backStackEntry, "it");
        // A mask of 0 tells the screen that none of its inputs is known to be unchanged, so the
        // screen decides for itself whether to recompose. The outer $changed is not forwarded
        // because it describes this lambda's parameters, not the screen's.
        FeedbackScreens.FeedbackScreen(composer, 0);
        // A Java lambda typed as a Kotlin Function4 returning Unit must still return a value.
        // Unit.INSTANCE is Kotlin's single no-result value, and every body here ends with it.
        return Unit.INSTANCE;
    };

    /**
     * The screen receives only the composer and the mask. Whatever data it shows has to be
     * obtained inside the screen, because nothing from backStackEntry is passed along.
     */
    public static final Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> SCREEN_1 = (scope, backStackEntry, composer, $changed) -> {
        ComposeNavHelper.checkNavArgs($changed, scope, "$this$composable", backStackEntry, "it");
        ChargingComponents.AccountViewModelScreen(composer, 0);
        return Unit.INSTANCE;
    };

    /**
     * To add a destination, copy a whole field: the check line, one screen call with composer and
     * 0, and the Unit return. Without the return the lambda does not compile against Function4,
     * which declares a Unit result.
     */
    public static final Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> SCREEN_2 = (scope, backStackEntry, composer, $changed) -> {
        ComposeNavHelper.checkNavArgs($changed, scope, "$this$composable", backStackEntry, "it");
        CardComponent.SessionRoute(composer, 0);
        return Unit.INSTANCE;
    };

    public static final Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> SCREEN_3 = (scope, backStackEntry, composer, $changed) -> {
        ComposeNavHelper.checkNavArgs($changed, scope, "$this$composable", backStackEntry, "it");
        ChargeStateScreens.ChargeStateScreen(composer, 0);
        return Unit.INSTANCE;
    };

    public static final Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> SCREEN_4 = (scope, backStackEntry, composer, $changed) -> {
        ComposeNavHelper.checkNavArgs($changed, scope, "$this$composable", backStackEntry, "it");
        QuadaRiaKt.QuadaRiaScreen(composer, 0);
        return Unit.INSTANCE;
    };

    /**
     * Field numbers follow declaration order only. Nothing in this file ties a number to a route
     * string, so which route each value serves is set wherever the values are registered.
     */
    public static final Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> SCREEN_5 = (scope, backStackEntry, composer, $changed) -> {
        ComposeNavHelper.checkNavArgs($changed, scope, "$this$composable", backStackEntry, "it");
        PrivorioScreens.ChargerViewScreen(composer, 0);
        return Unit.INSTANCE;
    };

    public static final Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> SCREEN_6 = (scope, backStackEntry, composer, $changed) -> {
        ComposeNavHelper.checkNavArgs($changed, scope, "$this$composable", backStackEntry, "it");
        SpanPackerKt.SpanScreen(composer, 0);
        return Unit.INSTANCE;
    };

    public static final Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> SCREEN_7 = (scope, backStackEntry, composer, $changed) -> {
        ComposeNavHelper.checkNavArgs($changed, scope, "$this$composable", backStackEntry, "it");
        DeleteUserFlowScreenKt.DeleteUserFlowScreen(composer, 0);
        return Unit.INSTANCE;
    };

    public static final Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> SCREEN_8 = (scope, backStackEntry, composer, $changed) -> {
        ComposeNavHelper.checkNavArgs($changed, scope, "$this$composable", backStackEntry, "it");
        ComposeScreens2.ProfileScreen(composer, 0);
        return Unit.INSTANCE;
    };

    /**
     * Screen functions are called by class and name alone, whether the name is capitalised or
     * lower-case as with showVehicleEditor. The call shape is the same either way, and only the
     * class prefix and function name pick the screen.
     */
    public static final Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> SCREEN_9 = (scope, backStackEntry, composer, $changed) -> {
        ComposeNavHelper.checkNavArgs($changed, scope, "$this$composable", backStackEntry, "it");
        VehicleScreens3.showVehicleEditor(composer, 0);
        return Unit.INSTANCE;
    };

    public static final Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> SCREEN_10 = (scope, backStackEntry, composer, $changed) -> {
        ComposeNavHelper.checkNavArgs($changed, scope, "$this$composable", backStackEntry, "it");
        ServiceDashboardScreens.ServiceDashboardViewModelScreen(composer, 0);
        return Unit.INSTANCE;
    };

    public static final Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> SCREEN_11 = (scope, backStackEntry, composer, $changed) -> {
        ComposeNavHelper.checkNavArgs($changed, scope, "$this$composable", backStackEntry, "it");
        ServiceComposables.showSearchServiceScreen(composer, 0);
        return Unit.INSTANCE;
    };

    public static final Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> SCREEN_12 = (scope, backStackEntry, composer, $changed) -> {
        ComposeNavHelper.checkNavArgs($changed, scope, "$this$composable", backStackEntry, "it");
        ServiceBookScreenKt.ServiceBookRoute(composer, 0);
        return Unit.INSTANCE;
    };

    public static final Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> SCREEN_13 = (scope, backStackEntry, composer, $changed) -> {
        ComposeNavHelper.checkNavArgs($changed, scope, "$this$composable", backStackEntry, "it");
        // Both this and SCREEN_17 call a function named DetailsRoute. They live in different
        // classes (PrivorioUi and ServiceDetailsKt), so the two destinations render different
        // screens. Keep the class prefix when editing either one.
        PrivorioUi.DetailsRoute(composer, 0);
        return Unit.INSTANCE;
    };

    /**
     * This field and SCREEN_13 both live in the service area of the app but call different
     * classes, ServiceScreens here and PrivorioUi there. Check the class prefix, not just the
     * function name, when deciding which destination to edit.
     */
    public static final Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> SCREEN_14 = (scope, backStackEntry, composer, $changed) -> {
        ComposeNavHelper.checkNavArgs($changed, scope, "$this$composable", backStackEntry, "it");
        ServiceScreens.ServiceDetailScreen(composer, 0);
        return Unit.INSTANCE;
    };

    public static final Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> SCREEN_15 = (scope, backStackEntry, composer, $changed) -> {
        ComposeNavHelper.checkNavArgs($changed, scope, "$this$composable", backStackEntry, "it");
        ChargingSessionComposables.chargingSessionScreen(composer, 0);
        return Unit.INSTANCE;
    };

    public static final Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> SCREEN_16 = (scope, backStackEntry, composer, $changed) -> {
        ComposeNavHelper.checkNavArgs($changed, scope, "$this$composable", backStackEntry, "it");
        DriveStateMapper.ServiceBookingRoute(composer, 0);
        return Unit.INSTANCE;
    };

    /**
     * This is the only destination whose screen class is written with its full package, app.ui2,
     * instead of through an import at the top of the file. Removing the prefix without adding an
     * import would stop the file from compiling.
     */
    public static final Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> SCREEN_17 = (scope, backStackEntry, composer, $changed) -> {
        ComposeNavHelper.checkNavArgs($changed, scope, "$this$composable", backStackEntry, "it");
        // serviceBookingDetail: app.ui2 ServiceDetailsKt's DetailsRoute reads service fields (active and next
        // service, offers, workshop, urgent info) that its view model's BookingState holds nowhere; the booking's
        // details over that state are app.ui2.ServiceBookingDetailScreen.
        app.ui2.ServiceBookingDetailScreenKt.ServiceBookingDetailScreen(composer, 0);
        // As everywhere else, the return value is Unit.INSTANCE whatever the screen did, so no
        // destination hands a result back to the navigation host.
        return Unit.INSTANCE;
    };

    public static final Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> SCREEN_18 = (scope, backStackEntry, composer, $changed) -> {
        ComposeNavHelper.checkNavArgs($changed, scope, "$this$composable", backStackEntry, "it");
        PrivorioScreensKt.LimitScreen(composer, 0);
        return Unit.INSTANCE;
    };

    public static final Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> SCREEN_19 = (scope, backStackEntry, composer, $changed) -> {
        ComposeNavHelper.checkNavArgs($changed, scope, "$this$composable", backStackEntry, "it");
        CouponsScreenKt.TimePickerScreen(composer, 0);
        return Unit.INSTANCE;
    };

    /**
     * timerSettingsScreen comes from TimerScreens while the time picker of SCREEN_19 comes from
     * CouponsScreenKt. Neighbouring fields do not imply neighbouring classes, so each call's
     * import must be checked on its own.
     */
    public static final Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> SCREEN_20 = (scope, backStackEntry, composer, $changed) -> {
        ComposeNavHelper.checkNavArgs($changed, scope, "$this$composable", backStackEntry, "it");
        TimerScreens.timerSettingsScreen(composer, 0);
        return Unit.INSTANCE;
    };

    public static final Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> SCREEN_21 = (scope, backStackEntry, composer, $changed) -> {
        ComposeNavHelper.checkNavArgs($changed, scope, "$this$composable", backStackEntry, "it");
        AppScreens.ViewModelScreen(composer, 0);
        return Unit.INSTANCE;
    };

    public static final Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> SCREEN_22 = (scope, backStackEntry, composer, $changed) -> {
        ComposeNavHelper.checkNavArgs($changed, scope, "$this$composable", backStackEntry, "it");
        HomeScreens.HomeScreen(composer, 0);
        return Unit.INSTANCE;
    };

    /**
     * SubscriptionScreenKt is imported from the app.ui.preview package, yet it is called exactly
     * like the other screens. The package name has no effect on how the destination renders it.
     */
    public static final Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> SCREEN_23 = (scope, backStackEntry, composer, $changed) -> {
        ComposeNavHelper.checkNavArgs($changed, scope, "$this$composable", backStackEntry, "it");
        SubscriptionScreenKt.SubscriptionScreen(composer, 0);
        return Unit.INSTANCE;
    };

    public static final Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> SCREEN_24 = (scope, backStackEntry, composer, $changed) -> {
        ComposeNavHelper.checkNavArgs($changed, scope, "$this$composable", backStackEntry, "it");
        ChangeAuthModeScreen.showRoute(composer, 0);
        return Unit.INSTANCE;
    };

    public static final Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> SCREEN_25 = (scope, backStackEntry, composer, $changed) -> {
        ComposeNavHelper.checkNavArgs($changed, scope, "$this$composable", backStackEntry, "it");
        ServicePlansScreenKt.ServiceScreen(composer, 0);
        return Unit.INSTANCE;
    };

    public static final Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> SCREEN_26 = (scope, backStackEntry, composer, $changed) -> {
        ComposeNavHelper.checkNavArgs($changed, scope, "$this$composable", backStackEntry, "it");
        ChargingSettingsKt.ChargingSettingsRoute(composer, 0);
        return Unit.INSTANCE;
    };

    /**
     * Only the receiver and back-stack entry are checked before this call. Any further condition
     * that decides what appears must live inside the called function, because this lambda has no
     * branch of its own.
     */
    public static final Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> SCREEN_27 = (scope, backStackEntry, composer, $changed) -> {
        ComposeNavHelper.checkNavArgs($changed, scope, "$this$composable", backStackEntry, "it");
        // This calls ConsentGuardedRoute on LordeRiaScreens. The screen shown is decided by that
        // function, not by the class name.
        LordeRiaScreens.ConsentGuardedRoute(composer, 0);
        return Unit.INSTANCE;
    };

    public static final Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> SCREEN_28 = (scope, backStackEntry, composer, $changed) -> {
        ComposeNavHelper.checkNavArgs($changed, scope, "$this$composable", backStackEntry, "it");
        VehicleCertificateScreens.DeliveredVehicleDetailsScreen(composer, 0);
        return Unit.INSTANCE;
    };

    /**
     * SCREEN_29 is the last field. A new destination after it just continues the numbering, and
     * nothing else in this class needs to change, since no list or map here gathers the fields.
     */
    public static final Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> SCREEN_29 = (scope, backStackEntry, composer, $changed) -> {
        ComposeNavHelper.checkNavArgs($changed, scope, "$this$composable", backStackEntry, "it");
        // ReportRoute, like every screen call in this class, sits directly inside the lambda with
        // no surrounding remember, key or effect block. It is therefore composed afresh on each
        // call of this lambda and skipped only by its own checks.
        ScreenComposables.ReportRoute(composer, 0);
        return Unit.INSTANCE;
    };
}
