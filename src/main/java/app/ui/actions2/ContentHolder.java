package app.ui.actions2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ContentHolder {
    public static final ComposableLambda contentLambda;

    static {
        ScreenContent screenContent = ScreenContent.instance;
        // Wraps the shared ScreenContent in a ComposableLambda under a fixed key, so the same lambda
        // object is reused.
        contentLambda = ComposableLambdaKt.composableLambdaInstance(-95622278, false, screenContent);
    }
}
