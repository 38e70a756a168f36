/*
 * Names thirty ScreenRoute lambdas with fixed numbered slots, INSTANCE_1 to INSTANCE_30, each
 * typed as the four-argument function that navigation-compose's composable destination builder
 * takes as its content. The class holds only references, copied from ScreenRoute when QuabeNex is
 * first initialized, and runs no code of its own. Every field is final, so a slot never changes
 * what it points at once loaded.
 */
package app.navigation4;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * The destination lambdas that FieldDescriptors names by the owner QuabeNex: ScreenRoute's instances, INSTANCE_n being its
 * instance n - 1 (matched by the routes FieldDescriptors gives them: the service, charging-setting and profile destinations (userProfile = ProfileScreen, renameVehicle = the vehicle editor, serviceDashboard, searchService, bookService, serviceDetail, chargingSession, chargingLimitSettings = LimitScreen, timerSettings, chargingSettings, vehicleDetails)).
 */
public final class QuabeNex {
    /**
     * Private, so this holder of static fields is never instantiated.
     */
    private QuabeNex() {
    }

    /**
     * Function4's type arguments mirror a composable lambda with an AnimatedContentScope receiver
     * and a NavBackStackEntry argument. They are followed by Compose's Composer and an Integer of
     * change flags, and the lambda returns Unit. Calling one directly from Java therefore needs a
     * Composer that is composing at that moment, plus suitable flags; outside composition there is
     * no Composer to pass.
     */
    public static final Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> INSTANCE_1 = ScreenRoute.SCREEN_0;
    /**
     * Slot numbers run one above ScreenRoute's suffix: INSTANCE_2 is SCREEN_1, and INSTANCE_30 at
     * the end is SCREEN_29.
     */
    public static final Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> INSTANCE_2 = ScreenRoute.SCREEN_1;
    public static final Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> INSTANCE_3 = ScreenRoute.SCREEN_2;
    public static final Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> INSTANCE_4 = ScreenRoute.SCREEN_3;
    public static final Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> INSTANCE_5 = ScreenRoute.SCREEN_4;
    public static final Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> INSTANCE_6 = ScreenRoute.SCREEN_5;
    public static final Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> INSTANCE_7 = ScreenRoute.SCREEN_6;
    public static final Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> INSTANCE_8 = ScreenRoute.SCREEN_7;
    public static final Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> INSTANCE_9 = ScreenRoute.SCREEN_8;
    public static final Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> INSTANCE_10 = ScreenRoute.SCREEN_9;
    public static final Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> INSTANCE_11 = ScreenRoute.SCREEN_10;
    public static final Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> INSTANCE_12 = ScreenRoute.SCREEN_11;
    public static final Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> INSTANCE_13 = ScreenRoute.SCREEN_12;
    public static final Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> INSTANCE_14 = ScreenRoute.SCREEN_13;
    /**
     * All thirty slots share one type, so two slots swapped by mistake still compile. The
     * difference shows only in which screen opens for a destination.
     */
    public static final Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> INSTANCE_15 = ScreenRoute.SCREEN_14;
    /**
     * The field type is the plain function type, so ScreenRoute's members need only be assignable
     * to it. Anything more they carry is hidden from callers that go through QuabeNex.
     */
    public static final Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> INSTANCE_16 = ScreenRoute.SCREEN_15;
    public static final Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> INSTANCE_17 = ScreenRoute.SCREEN_16;
    public static final Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> INSTANCE_18 = ScreenRoute.SCREEN_17;
    public static final Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> INSTANCE_19 = ScreenRoute.SCREEN_18;
    public static final Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> INSTANCE_20 = ScreenRoute.SCREEN_19;
    public static final Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> INSTANCE_21 = ScreenRoute.SCREEN_20;
    public static final Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> INSTANCE_22 = ScreenRoute.SCREEN_21;
    public static final Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> INSTANCE_23 = ScreenRoute.SCREEN_22;
    public static final Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> INSTANCE_24 = ScreenRoute.SCREEN_23;
    public static final Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> INSTANCE_25 = ScreenRoute.SCREEN_24;
    public static final Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> INSTANCE_26 = ScreenRoute.SCREEN_25;
    public static final Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> INSTANCE_27 = ScreenRoute.SCREEN_26;
    public static final Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> INSTANCE_28 = ScreenRoute.SCREEN_27;
    public static final Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> INSTANCE_29 = ScreenRoute.SCREEN_28;
    /**
     * This is the last slot: thirty references in all, SCREEN_0 through SCREEN_29, with no gaps in
     * either numbering.
     */
    public static final Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> INSTANCE_30 = ScreenRoute.SCREEN_29;
}
