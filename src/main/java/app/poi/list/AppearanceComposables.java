package app.poi.list;

public abstract class AppearanceComposables {
    /**
     * Wraps the Appearance preview with a fixed key so the composable keeps its identity.
     */
    public static final C0.f_2 APPEARANCE_COMPOSABLE;

    static {
        SettingsSectionPreview settingsSectionPreview = SettingsSectionPreview.APPEARANCE_PREVIEW;
        APPEARANCE_COMPOSABLE = new C0.f_2(settingsSectionPreview, false, -632515385);
    }
}
