/*
 * Holds one shared composable lambda, created on first class access, around ComposableSingletons
 * variant 9, which draws BiometricSpinItems with remembered callbacks.
 */
package app.spin.ui;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambda;

public abstract class SuccessLambdaHolder {
    public static final ComposableLambda successLambda;

    static {
        ComposableSingletons composableSingletons = ComposableSingletons.screenRetryInstance;
        successLambda = ComposableLambdaKt.composableLambdaInstance(1720915879, false, composableSingletons);
    }
}
