/*
 * Holds one shared composable lambda, created on first class access, around ComposableSingletons
 * variant 6, which draws WindowScreens.PinContent for a fixed SpinUiState with null handlers.
 */
package app.spin.ui;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ErrorLambdaHolder {
    public static final ComposableLambda errorLambda;

    static {
        ComposableSingletons composableSingletons = ComposableSingletons.screenInfoInstance;
        errorLambda = ComposableLambdaKt.composableLambdaInstance(382229097, false, composableSingletons);
    }
}
