/*
 * Holds two shared composable lambdas built on first class access: one draws a toolbar with only a
 * close item, and the other draws BiometricActivationContent for a fixed BiometricSpinState.
 */
package app.spin.ui;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ButtonLambdaHolder {
    public static final ComposableLambda buttonLambdaOne;
    public static final ComposableLambda buttonLambdaTwo;

    static {
        ComposableSingletons lockedSingleton = ComposableSingletons.screenLockedInstance;
        buttonLambdaOne = ComposableLambdaKt.composableLambdaInstance(2125514316, false, lockedSingleton);
        ComposableSingletons activeSingleton = ComposableSingletons.screenActiveInstance;
        // Each lambda gets its own key and is created with tracked set to false.
        buttonLambdaTwo = ComposableLambdaKt.composableLambdaInstance(-440949027, false, activeSingleton);
    }
}
