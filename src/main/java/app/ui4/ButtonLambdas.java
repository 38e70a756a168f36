package app.ui4;

public abstract class ButtonLambdas {

    /**
     * Both button lambdas show the same full-width image content.
     */
    public static final C0.f_2 PrimaryButtonLambda = new C0.f_2(PreviewContent.ProgressPreview, false, 1498566772);

    public static final C0.f_2 SecondaryButtonLambda = new C0.f_2(PreviewContent.PlaceholderPreview, false, -988126765);
}
