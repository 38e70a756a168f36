/*
 * Wraps PreviewContent kind 7, which renders LoyaltyContent with a fixed TabItems, in one shared
 * ComposableLambda.
 */
package app.ui4;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SpacerLambdas {

    public static final ComposableLambda SpacerLambda = ComposableLambdaKt.composableLambdaInstance(-830155902, false, PreviewContent.IconPreview);
}
