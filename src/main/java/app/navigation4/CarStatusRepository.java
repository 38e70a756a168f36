/*
 * Exposes thirty NavScreen values under the CarStatusRepository name as public static final
 * fields. Each is assigned once during class initialization and holds the same reference as the
 * NavScreen member it names, so either name reaches one object. The class carries no logic or
 * mutable state, and its only constructor is private.
 */
package app.navigation4;

/**
 * The destination lambdas that FieldDescriptors names by the owner CarStatusRepository: NavScreen's instances, INSTANCE_n being its
 * instance n - 1 (matched by the routes FieldDescriptors gives them: the vehicle, backup and loyalty destinations (vehicleEditLicensePlate, imagesPreview = ImageViewerScreen, vehicleServicesBackup, vehicleStatus, vehicleTodoDetail, wakeUpSettings, fuelPrices, loyaltyProgram, loyaltyProgramReferralEntry = ReferralCodeRoute)).
 */
public final class CarStatusRepository {
    /**
     * Private so the holder cannot be instantiated; access goes through the static fields alone.
     */
    private CarStatusRepository() {
    }

    /**
     * The index is offset by one and the NavScreen names are lower-case: INSTANCE_1 is screen0,
     * INSTANCE_10 is screen9 and INSTANCE_30 is screen29.
     */
    public static final NavScreen INSTANCE_1 = NavScreen.screen0;
    public static final NavScreen INSTANCE_2 = NavScreen.screen1;
    public static final NavScreen INSTANCE_3 = NavScreen.screen2;
    public static final NavScreen INSTANCE_4 = NavScreen.screen3;
    public static final NavScreen INSTANCE_5 = NavScreen.screen4;
    public static final NavScreen INSTANCE_6 = NavScreen.screen5;
    public static final NavScreen INSTANCE_7 = NavScreen.screen6;
    public static final NavScreen INSTANCE_8 = NavScreen.screen7;
    public static final NavScreen INSTANCE_9 = NavScreen.screen8;
    public static final NavScreen INSTANCE_10 = NavScreen.screen9;
    public static final NavScreen INSTANCE_11 = NavScreen.screen10;
    public static final NavScreen INSTANCE_12 = NavScreen.screen11;
    public static final NavScreen INSTANCE_13 = NavScreen.screen12;
    public static final NavScreen INSTANCE_14 = NavScreen.screen13;
    public static final NavScreen INSTANCE_15 = NavScreen.screen14;
    public static final NavScreen INSTANCE_16 = NavScreen.screen15;
    public static final NavScreen INSTANCE_17 = NavScreen.screen16;
    public static final NavScreen INSTANCE_18 = NavScreen.screen17;
    public static final NavScreen INSTANCE_19 = NavScreen.screen18;
    public static final NavScreen INSTANCE_20 = NavScreen.screen19;
    public static final NavScreen INSTANCE_21 = NavScreen.screen20;
    public static final NavScreen INSTANCE_22 = NavScreen.screen21;
    public static final NavScreen INSTANCE_23 = NavScreen.screen22;
    public static final NavScreen INSTANCE_24 = NavScreen.screen23;
    public static final NavScreen INSTANCE_25 = NavScreen.screen24;
    public static final NavScreen INSTANCE_26 = NavScreen.screen25;
    public static final NavScreen INSTANCE_27 = NavScreen.screen26;
    public static final NavScreen INSTANCE_28 = NavScreen.screen27;
    public static final NavScreen INSTANCE_29 = NavScreen.screen28;
    /**
     * This is the final mapping of the thirty; a thirty-first field would take screen30 under the
     * same offset.
     */
    public static final NavScreen INSTANCE_30 = NavScreen.screen29;
}
