package app.compose3;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class PreviewComposables {
    /**
     * Initial dialog content until attachComposition replaces it.
     */
    public static final ComposableLambda content = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(191979337, false, ContentFunction.previewContent);
}
