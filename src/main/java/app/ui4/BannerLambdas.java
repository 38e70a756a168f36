/*
 * Wraps PreviewContent kinds 4, 5 and 6 in three ComposableLambda objects that are built once when
 * the class loads and shared by every caller.
 */
package app.ui4;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class BannerLambdas {

    /**
     * Each wrapper gets its own fixed key and a tracked flag of false.
     */
    public static final ComposableLambda BannerTopLambda = ComposableLambdaKt.composableLambdaInstance(1608518036, false, PreviewContent.BannerPreview);

    public static final ComposableLambda BannerMiddleLambda = ComposableLambdaKt.composableLambdaInstance(1742104947, false, PreviewContent.AlertPreview);

    public static final ComposableLambda BannerBottomLambda = ComposableLambdaKt.composableLambdaInstance(1875691858, false, PreviewContent.SnackbarPreview);
}
