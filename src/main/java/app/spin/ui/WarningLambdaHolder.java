/*
 * Holds one shared composable lambda, created on first class access, around ComposableSingletons
 * variant 8, which draws BackupContentLayout with null arguments.
 */
package app.spin.ui;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambda;

public abstract class WarningLambdaHolder {
    public static final ComposableLambda warningLambda;

    static {
        ComposableSingletons composableSingletons = ComposableSingletons.screenSuccessInstance;
        warningLambda = ComposableLambdaKt.composableLambdaInstance(-1428487011, false, composableSingletons);
    }
}
