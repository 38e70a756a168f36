package app.compose3;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class DialogComposables {

    /**
     * Empty dialog content wrapped as a composable with a fixed key.
     */
    public static final ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(647958556, false, ContentFunction.noopContent);
}
