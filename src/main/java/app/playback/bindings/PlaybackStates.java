/*
 * Holds two composable lambdas built once at class load, each wrapping a singleton content block
 * under its own fixed key and shared by every caller.
 */
package app.playback.bindings;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PlaybackStates {
    public static final ComposableLambda idleState = ComposableLambdaKt.composableLambdaInstance(-1275244281, false, LazyItemContent.INSTANCE);

    public static final ComposableLambda activeState = ComposableLambdaKt.composableLambdaInstance(-257300001, false, NewsPreviewContent.INSTANCE);
}
