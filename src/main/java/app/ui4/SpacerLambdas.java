package app.ui4;

public abstract class SpacerLambdas {

    /**
     * Holds the tab-items preview, kind 7.
     */
    public static final C0.f_2 SpacerLambda = new C0.f_2(PreviewContent.IconPreview, false, -830155902);
}
