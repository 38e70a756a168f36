/*
 * Gives nineteen ExtraComposableScreenRoutes members fixed numbered names, INSTANCE_1 to
 * INSTANCE_19, read once when ObstacleArea is first initialized. Nothing else lives in the class,
 * and all fields are final, so each slot keeps the member it captured.
 */
package app.navigation4;

/**
 * The destination lambdas that FieldDescriptors names by the owner ObstacleArea: ExtraComposableScreenRoutes's instances, INSTANCE_n being its
 * instance n - 1 (matched by the routes FieldDescriptors gives them: the zensania flows and the map POI destinations (zensaniaLanveZoFlow ... zensaniaWallboxesFlow = A0_2.i-l)).
 */
public final class ObstacleArea {
    /**
     * Empty and private: the class only holds static fields and is never instantiated.
     */
    private ObstacleArea() {
    }

    /**
     * Each number is one above its SCREEN suffix, so INSTANCE_1 maps to SCREEN_0 and INSTANCE_10
     * maps to SCREEN_9. A line that broke that offset would give its callers a neighbouring route.
     */
    public static final ExtraComposableScreenRoutes INSTANCE_1 = ExtraComposableScreenRoutes.SCREEN_0;
    public static final ExtraComposableScreenRoutes INSTANCE_2 = ExtraComposableScreenRoutes.SCREEN_1;
    public static final ExtraComposableScreenRoutes INSTANCE_3 = ExtraComposableScreenRoutes.SCREEN_2;
    public static final ExtraComposableScreenRoutes INSTANCE_4 = ExtraComposableScreenRoutes.SCREEN_3;
    public static final ExtraComposableScreenRoutes INSTANCE_5 = ExtraComposableScreenRoutes.SCREEN_4;
    public static final ExtraComposableScreenRoutes INSTANCE_6 = ExtraComposableScreenRoutes.SCREEN_5;
    public static final ExtraComposableScreenRoutes INSTANCE_7 = ExtraComposableScreenRoutes.SCREEN_6;
    public static final ExtraComposableScreenRoutes INSTANCE_8 = ExtraComposableScreenRoutes.SCREEN_7;
    public static final ExtraComposableScreenRoutes INSTANCE_9 = ExtraComposableScreenRoutes.SCREEN_8;
    public static final ExtraComposableScreenRoutes INSTANCE_10 = ExtraComposableScreenRoutes.SCREEN_9;
    public static final ExtraComposableScreenRoutes INSTANCE_11 = ExtraComposableScreenRoutes.SCREEN_10;
    public static final ExtraComposableScreenRoutes INSTANCE_12 = ExtraComposableScreenRoutes.SCREEN_11;
    public static final ExtraComposableScreenRoutes INSTANCE_13 = ExtraComposableScreenRoutes.SCREEN_12;
    public static final ExtraComposableScreenRoutes INSTANCE_14 = ExtraComposableScreenRoutes.SCREEN_13;
    public static final ExtraComposableScreenRoutes INSTANCE_15 = ExtraComposableScreenRoutes.SCREEN_14;
    public static final ExtraComposableScreenRoutes INSTANCE_16 = ExtraComposableScreenRoutes.SCREEN_15;
    public static final ExtraComposableScreenRoutes INSTANCE_17 = ExtraComposableScreenRoutes.SCREEN_16;
    public static final ExtraComposableScreenRoutes INSTANCE_18 = ExtraComposableScreenRoutes.SCREEN_17;
    /**
     * INSTANCE_19, holding SCREEN_18, is the last slot. An ExtraComposableScreenRoutes member
     * beyond SCREEN_18 has no numbered name here.
     */
    public static final ExtraComposableScreenRoutes INSTANCE_19 = ExtraComposableScreenRoutes.SCREEN_18;
}
