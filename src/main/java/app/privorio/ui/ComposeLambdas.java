/*
 * Builds two composable lambda instances once, when the class loads, from the bodies in
 * ComposeLambdaBodies, so every use shares the same objects. Each has its own fixed integer key
 * and is created with tracking turned off by the false argument.
 */
package app.privorio.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** Holds the composable lambda wrappers created once for this file. */
public abstract class ComposeLambdas {
    public static final ComposableLambda enabledLambda;
    public static final ComposableLambda disabledLambda;

    static {
        ComposeLambdaBodies enabledBody = ComposeLambdaBodies.enabledBody;
        enabledLambda = ComposableLambdaKt.composableLambdaInstance(2141661598, false, enabledBody);
        ComposeLambdaBodies disabledBody = ComposeLambdaBodies.disabledBody;
        disabledLambda = ComposableLambdaKt.composableLambdaInstance(-1111742594, false, disabledBody);
    }
}
