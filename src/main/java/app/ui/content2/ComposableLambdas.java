/*
 * Holds two ComposableLambda instances, built once in the static initializer around
 * ComposableContentLambda's NORMAL and PREVIEW bodies.
 */
package app.ui.content2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdas {

    public static final ComposableLambda normalLambda;

    public static final ComposableLambda previewLambda;

    static {
        ComposableContentLambda normalChildLambda = ComposableContentLambda.NORMAL;
        // The integer is the group key Compose uses for this lambda, and false makes it untracked;
        // each lambda has its own key.
        normalLambda = ComposableLambdaKt.composableLambdaInstance(-2143246977, false, normalChildLambda);
        ComposableContentLambda previewChildLambda = ComposableContentLambda.PREVIEW;
        previewLambda = ComposableLambdaKt.composableLambdaInstance(-1495576990, false, previewChildLambda);
    }
}
