/*
 * Holds one shared composable lambda, created on first class access, around ComposableSingletons
 * variant 5, which draws TestDriveDealersScreen.DealerDetailScaffold with a SpinStateHolder.
 */
package app.spin.ui;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ConfirmLambdaHolder {
    public static final ComposableLambda confirmLambda;

    static {
        ComposableSingletons composableSingletons = ComposableSingletons.screenErrorInstance;
        confirmLambda = ComposableLambdaKt.composableLambdaInstance(356439145, false, composableSingletons);
    }
}
