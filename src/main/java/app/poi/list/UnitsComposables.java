package app.poi.list;

public abstract class UnitsComposables {
    /**
     * Wraps the Units preview under its own fixed key.
     */
    public static final C0.f_2 UNITS_COMPOSABLE;

    static {
        SettingsSectionPreview settingsSectionPreview = SettingsSectionPreview.UNITS_PREVIEW;
        UNITS_COMPOSABLE = new C0.f_2(settingsSectionPreview, false, -206471929);
    }
}
