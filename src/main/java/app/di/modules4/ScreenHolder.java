package app.di.modules4;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ScreenHolder {
    /**
     * Shared composable content for the empty destination, built once when the class loads.
     */
    public static final ComposableLambda EMPTY_CONTENT;

    static {
        EmptyScreen screen = EmptyScreen.INSTANCE;
        // Composable lambda wrapping the empty destination, with its fixed key.
        EMPTY_CONTENT = ComposableLambdaKt.composableLambdaInstance(-1970787627, false, screen);
    }
}
