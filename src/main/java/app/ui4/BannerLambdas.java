package app.ui4;

public abstract class BannerLambdas {

    /**
     * Three banner slots, each mapped to its own preview kind (4, 5 and 6).
     */
    public static final C0.f_2 BannerTopLambda = new C0.f_2(PreviewContent.BannerPreview, false, 1608518036);

    public static final C0.f_2 BannerMiddleLambda = new C0.f_2(PreviewContent.AlertPreview, false, 1742104947);

    public static final C0.f_2 BannerBottomLambda = new C0.f_2(PreviewContent.SnackbarPreview, false, 1875691858);
}
