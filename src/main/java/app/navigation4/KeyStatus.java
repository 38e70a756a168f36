/*
 * Holds thirty numbered public constants, each a second name for one ScreenSingletons member, so
 * code that asks for INSTANCE_1 to INSTANCE_30 reaches the same objects that ScreenSingletons
 * exposes under its own names. Every field is read once, when KeyStatus is first initialized,
 * which in turn makes the JVM initialize ScreenSingletons to supply the members. All fields are
 * final, so no slot is reassigned afterwards.
 */
package app.navigation4;

/**
 * The destination lambdas that FieldDescriptors names by the owner KeyStatus: ScreenSingletons's instances, INSTANCE_n being its
 * instance n - 1 (matched by the routes FieldDescriptors gives them: the climate, departure, feedback, contact and enrollment destinations (climateControlMod3 = ClimateControlScreen, vehicleFeedback = VehicleFeedbackScreen, departurePlanner/departureTimer, enrollmentQrInfo = InfoRoute, enrollmentVinInfo = VinRoute)).
 */
public final class KeyStatus {
    /**
     * Private and empty, so KeyStatus is never instantiated; callers only read its static fields.
     */
    private KeyStatus() {
    }

    /**
     * Callers depend on the number alone. Swapping two lines, for example INSTANCE_1 and
     * INSTANCE_2, would give each caller the other's screen without any compile error, because all
     * thirty fields share one type.
     */
    public static final ScreenSingletons INSTANCE_1 = ScreenSingletons.routeContent;
    public static final ScreenSingletons INSTANCE_2 = ScreenSingletons.climateScreen;
    public static final ScreenSingletons INSTANCE_3 = ScreenSingletons.destinationContent;
    public static final ScreenSingletons INSTANCE_4 = ScreenSingletons.batteryUsage;
    /**
     * Points at climateScreens, a different member from INSTANCE_2's climateScreen despite the
     * near-identical name. Editing one alias leaves the other where it was.
     */
    public static final ScreenSingletons INSTANCE_5 = ScreenSingletons.climateScreens;
    public static final ScreenSingletons INSTANCE_6 = ScreenSingletons.editScreen;
    public static final ScreenSingletons INSTANCE_7 = ScreenSingletons.statusScreen;
    public static final ScreenSingletons INSTANCE_8 = ScreenSingletons.feedbackScreen;
    public static final ScreenSingletons INSTANCE_9 = ScreenSingletons.callInfoScreen;
    public static final ScreenSingletons INSTANCE_10 = ScreenSingletons.vehicleFeedbackScreen;
    public static final ScreenSingletons INSTANCE_11 = ScreenSingletons.playerScreen;
    public static final ScreenSingletons INSTANCE_12 = ScreenSingletons.placeDetailRoute;
    public static final ScreenSingletons INSTANCE_13 = ScreenSingletons.deliveryScreenPreview;
    public static final ScreenSingletons INSTANCE_14 = ScreenSingletons.overviewPreview;
    public static final ScreenSingletons INSTANCE_15 = ScreenSingletons.chargerRoute;
    public static final ScreenSingletons INSTANCE_16 = ScreenSingletons.durationContent;
    public static final ScreenSingletons INSTANCE_17 = ScreenSingletons.emptyPreview;
    public static final ScreenSingletons INSTANCE_18 = ScreenSingletons.loadingPreview;
    public static final ScreenSingletons INSTANCE_19 = ScreenSingletons.screenContent;
    public static final ScreenSingletons INSTANCE_20 = ScreenSingletons.departurePlannerScreen;
    public static final ScreenSingletons INSTANCE_21 = ScreenSingletons.activationPolicyContent;
    public static final ScreenSingletons INSTANCE_22 = ScreenSingletons.departureTimerScreen;
    public static final ScreenSingletons INSTANCE_23 = ScreenSingletons.vinCheckRoute;
    public static final ScreenSingletons INSTANCE_24 = ScreenSingletons.itemListContent;
    public static final ScreenSingletons INSTANCE_25 = ScreenSingletons.fuelLevelPreview;
    public static final ScreenSingletons INSTANCE_26 = ScreenSingletons.infoRoute;
    public static final ScreenSingletons INSTANCE_27 = ScreenSingletons.connectionSetupScreen;
    public static final ScreenSingletons INSTANCE_28 = ScreenSingletons.clickBaseContent;
    public static final ScreenSingletons INSTANCE_29 = ScreenSingletons.vinRoute;
    /**
     * The highest slot is 30. Reusing an existing number for another member would change what
     * every caller of that number receives.
     */
    public static final ScreenSingletons INSTANCE_30 = ScreenSingletons.enrollmentRoute;
}
