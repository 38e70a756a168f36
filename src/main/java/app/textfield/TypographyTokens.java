package app.textfield;

/**
 * Shared label style instances built from fixed content lambdas with fixed integer keys.
 */
public abstract class TypographyTokens {

    public static final C0.f_2 filledLabelStyle = new C0.f_2(ComposableLambdas.modalDrawerContent, false, 941743398);

    public static final C0.f_2 outlinedLabelStyle = new C0.f_2(ToolbarPreviews.previewBare, false, 1811538240);

    static {
        new C0.f_2(ComposableLambdas.modalBottomSheetContent, false, 1696543254);
        new C0.f_2(ToolbarPreviews.previewFill, false, -175707387);
        new C0.f_2(ComposableLambdas.standardBottomSheetContent, false, -792953783);
        new C0.f_2(ToolbarPreviews.previewFillAlt, false, 1250442806);
    }
}
