/*
 * Holds one shared composable lambda, created on first class access, that shows
 * ViewportHelpers.renderState for a completed ProcessState through ComposableSingletons variant 2.
 */
package app.spin.ui;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ActiveMessageLambdaHolder {
    public static final ComposableLambda activeMessageLambda;

    static {
        ComposableSingletons composableSingletons = ComposableSingletons.screenPinInstance;
        activeMessageLambda = ComposableLambdaKt.composableLambdaInstance(494630598, false, composableSingletons);
    }
}
