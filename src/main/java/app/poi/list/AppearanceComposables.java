/*
 * Wraps the appearance preview in a ComposableLambda, created once at class load with tracking
 * disabled and the key number as given.
 */
package app.poi.list;

public abstract class AppearanceComposables {
    public static final androidx.compose.runtime.internal.ComposableLambda APPEARANCE_COMPOSABLE;

    static {
        SettingsSectionPreview settingsSectionPreview = SettingsSectionPreview.APPEARANCE_PREVIEW;
        APPEARANCE_COMPOSABLE = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-632515385, false, settingsSectionPreview);
    }
}
