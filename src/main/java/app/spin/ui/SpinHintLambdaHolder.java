/*
 * Holds one shared composable lambda, created on first class access, around ComposableSingletons
 * variant 4, which draws ScreenHelpers.confirmationButtons with null handlers.
 */
package app.spin.ui;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambda;

public abstract class SpinHintLambdaHolder {
    public static final ComposableLambda spinHintLambda;

    static {
        ComposableSingletons composableSingletons = ComposableSingletons.screenConfirmInstance;
        spinHintLambda = ComposableLambdaKt.composableLambdaInstance(-1029472342, false, composableSingletons);
    }
}
