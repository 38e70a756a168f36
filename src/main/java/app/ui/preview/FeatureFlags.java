package app.ui.preview;

import C0.f_2;

public abstract class FeatureFlags {

    /**
     * Built once at class load and shared by every caller.
     */
    public static final f_2 flags;

    static {
        SectionsPreview sectionsPreview = SectionsPreview.INSTANCE;
        // Arguments are passed as they are; changing them changes the shared flags value for all
        // users.
        flags = new f_2(sectionsPreview, false, 1877331476);
    }
}
