/*
 * Gives a second, fixed set of names to thirty ComposableScreenRoutes values. Each public static
 * final field is bound once, when the class is initialized, to the matching SCREEN_ value, so a
 * caller reading AppSettings.INSTANCE_n gets the very same reference as one reading the
 * ComposableScreenRoutes value directly. Nothing here builds or changes a route. The class holds
 * no state beyond these references and has no methods, so all behaviour comes from the
 * ComposableScreenRoutes values themselves. Reading any field first initializes AppSettings, which
 * in turn initializes ComposableScreenRoutes.
 */
package app.navigation4;

/**
 * The destination lambdas that FieldDescriptors names by the owner AppSettings: ComposableScreenRoutes's instances, INSTANCE_n being its
 * instance n - 1 (matched by the routes FieldDescriptors gives them: the settings, consent, garage and zensania destinations (zensania ZendaVo/WelviVia/Consents/Coupons/Invoices/PaymentMethods flows = the zensania flow composables A0_2.c-h, as ObstacleArea 1-4 = A0_2.i-l)).
 */
public final class AppSettings {
    /**
     * Private and empty so no instance can be made; the class is only a holder of static
     * references.
     */
    private AppSettings() {
    }

    /**
     * Numbering is shifted by one: INSTANCE_1 takes SCREEN_0, so INSTANCE_n always takes SCREEN_(n
     * - 1). Keep that offset when adding or reordering fields, or a caller's INSTANCE_n resolves
     * to the neighbouring value.
     */
    public static final ComposableScreenRoutes INSTANCE_1 = ComposableScreenRoutes.SCREEN_0;
    public static final ComposableScreenRoutes INSTANCE_2 = ComposableScreenRoutes.SCREEN_1;
    public static final ComposableScreenRoutes INSTANCE_3 = ComposableScreenRoutes.SCREEN_2;
    public static final ComposableScreenRoutes INSTANCE_4 = ComposableScreenRoutes.SCREEN_3;
    public static final ComposableScreenRoutes INSTANCE_5 = ComposableScreenRoutes.SCREEN_4;
    public static final ComposableScreenRoutes INSTANCE_6 = ComposableScreenRoutes.SCREEN_5;
    public static final ComposableScreenRoutes INSTANCE_7 = ComposableScreenRoutes.SCREEN_6;
    public static final ComposableScreenRoutes INSTANCE_8 = ComposableScreenRoutes.SCREEN_7;
    public static final ComposableScreenRoutes INSTANCE_9 = ComposableScreenRoutes.SCREEN_8;
    public static final ComposableScreenRoutes INSTANCE_10 = ComposableScreenRoutes.SCREEN_9;
    public static final ComposableScreenRoutes INSTANCE_11 = ComposableScreenRoutes.SCREEN_10;
    public static final ComposableScreenRoutes INSTANCE_12 = ComposableScreenRoutes.SCREEN_11;
    public static final ComposableScreenRoutes INSTANCE_13 = ComposableScreenRoutes.SCREEN_12;
    public static final ComposableScreenRoutes INSTANCE_14 = ComposableScreenRoutes.SCREEN_13;
    public static final ComposableScreenRoutes INSTANCE_15 = ComposableScreenRoutes.SCREEN_14;
    public static final ComposableScreenRoutes INSTANCE_16 = ComposableScreenRoutes.SCREEN_15;
    public static final ComposableScreenRoutes INSTANCE_17 = ComposableScreenRoutes.SCREEN_16;
    public static final ComposableScreenRoutes INSTANCE_18 = ComposableScreenRoutes.SCREEN_17;
    public static final ComposableScreenRoutes INSTANCE_19 = ComposableScreenRoutes.SCREEN_18;
    public static final ComposableScreenRoutes INSTANCE_20 = ComposableScreenRoutes.SCREEN_19;
    public static final ComposableScreenRoutes INSTANCE_21 = ComposableScreenRoutes.SCREEN_20;
    public static final ComposableScreenRoutes INSTANCE_22 = ComposableScreenRoutes.SCREEN_21;
    public static final ComposableScreenRoutes INSTANCE_23 = ComposableScreenRoutes.SCREEN_22;
    public static final ComposableScreenRoutes INSTANCE_24 = ComposableScreenRoutes.SCREEN_23;
    public static final ComposableScreenRoutes INSTANCE_25 = ComposableScreenRoutes.SCREEN_24;
    public static final ComposableScreenRoutes INSTANCE_26 = ComposableScreenRoutes.SCREEN_25;
    public static final ComposableScreenRoutes INSTANCE_27 = ComposableScreenRoutes.SCREEN_26;
    public static final ComposableScreenRoutes INSTANCE_28 = ComposableScreenRoutes.SCREEN_27;
    public static final ComposableScreenRoutes INSTANCE_29 = ComposableScreenRoutes.SCREEN_28;
    /**
     * The last field, INSTANCE_30 with SCREEN_29, closes the run of thirty; no value past
     * SCREEN_29 is re-exported here.
     */
    public static final ComposableScreenRoutes INSTANCE_30 = ComposableScreenRoutes.SCREEN_29;
}
