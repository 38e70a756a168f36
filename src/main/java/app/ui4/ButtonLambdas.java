/*
 * Holds two shared ComposableLambda wrappers over PreviewContent kinds 2 and 3, which both draw a
 * full-width image loaded through ImageResources.getImageRes.
 */
package app.ui4;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ButtonLambdas {

    public static final ComposableLambda PrimaryButtonLambda = ComposableLambdaKt.composableLambdaInstance(1498566772, false, PreviewContent.ProgressPreview);

    public static final ComposableLambda SecondaryButtonLambda = ComposableLambdaKt.composableLambdaInstance(-988126765, false, PreviewContent.PlaceholderPreview);
}
