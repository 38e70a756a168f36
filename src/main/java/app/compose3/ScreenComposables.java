package app.compose3;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ScreenComposables {

    public static final ComposableLambda urlComposable;

    static {
        // Fixed key identifies this lambda across recompositions.
        urlComposable = ComposableLambdaKt.composableLambdaInstance(68256950, false, UrlScreen.INSTANCE);
    }
}
