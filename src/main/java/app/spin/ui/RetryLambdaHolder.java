/*
 * Holds one shared composable lambda, created on first class access, around ComposableSingletons
 * variant 10, the default branch drawing SpinContent with a fixed lock warning.
 */
package app.spin.ui;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambda;

public abstract class RetryLambdaHolder {
    public static final ComposableLambda retryLambda;

    static {
        ComposableSingletons composableSingletons = ComposableSingletons.screenLastInstance;
        retryLambda = ComposableLambdaKt.composableLambdaInstance(-1560911485, false, composableSingletons);
    }
}
