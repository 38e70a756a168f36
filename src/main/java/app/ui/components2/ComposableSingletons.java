package app.ui.components2;

/**
 * Holds composable lambdas built once at class load.
 */
public abstract class ComposableSingletons {
    public static final C0.f_2 itemContent;
    public static final C0.f_2 itemContentAlt;
    public static final C0.f_2 itemContentExtra;
    public static final C0.f_2 previewContent;
    public static final C0.f_2 previewContentAlt;

    static {
        ItemContent first = ItemContent.cachedLambda;
        // The int is a fixed key for the composable lambda; changing it makes the runtime treat it
        // as a different lambda.
        itemContent = new C0.f_2(first, false, 288081726);
        ItemContent second = ItemContent.cachedLambdaAlt;
        itemContentAlt = new C0.f_2(second, false, 636114270);
        ItemContent third = ItemContent.cachedLambdaExtra;
        itemContentExtra = new C0.f_2(third, false, 1080414398);
        PreviewContent preview = PreviewContent.cachedLambda;
        // false marks these lambdas as not tracked for changes.
        previewContent = new C0.f_2(preview, false, -651470426);
        PreviewContent previewAlt = PreviewContent.cachedLambdaAlt;
        previewContentAlt = new C0.f_2(previewAlt, false, -387773401);
    }
}
