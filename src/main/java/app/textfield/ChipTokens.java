package app.textfield;

public abstract class ChipTokens {

    public static final C0.f_2 labelStyle;

    static {
        new C0.f_2(ComposableLambdas.animatedVisibilityContent, false, 1783937723);
        labelStyle = new C0.f_2(ToolbarPreviews.previewBareAlt, false, -1125099864);
        new C0.f_2(ComposableLambdas.scrimContent, false, 550451426);
    }
}
