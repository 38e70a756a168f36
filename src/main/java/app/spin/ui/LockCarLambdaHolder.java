/*
 * Holds one shared composable lambda, created on first class access, around ComposableSingletons
 * variant 3, which draws NumberContent with a default NumberScreenState.
 */
package app.spin.ui;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambda;

public abstract class LockCarLambdaHolder {
    public static final ComposableLambda lockCarLambda;

    static {
        ComposableSingletons composableSingletons = ComposableSingletons.screenHintInstance;
        lockCarLambda = ComposableLambdaKt.composableLambdaInstance(657508883, false, composableSingletons);
    }
}
