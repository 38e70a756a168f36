/*
 * Wraps the units preview in a ComposableLambda, created once at class load with tracking disabled
 * and the key number as given.
 */
package app.poi.list;

public abstract class UnitsComposables {
    public static final androidx.compose.runtime.internal.ComposableLambda UNITS_COMPOSABLE;

    static {
        SettingsSectionPreview settingsSectionPreview = SettingsSectionPreview.UNITS_PREVIEW;
        UNITS_COMPOSABLE = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-206471929, false, settingsSectionPreview);
    }
}
