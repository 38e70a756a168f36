/*
 * Wraps the tinted-icon body of ComposableLambda, case 0, in one Compose lambda instance created
 * when the class loads.
 */
package app.scanner.compose;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ComposableSingletonsA {
    public static final ComposableLambda lambdaA;

    static {
        ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance(813713084, false, app.scanner.compose.ComposableLambda.ScreenContentSlot);
        lambdaA = lambda;
    }
}
