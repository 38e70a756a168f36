/*
 * Holds one shared composable lambda, created on first class access, around ComposableSingletons
 * variant 7, which draws BiometricsSetupContent with a fixed PromptState message.
 */
package app.spin.ui;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambda;

public abstract class InfoLambdaHolder {
    public static final ComposableLambda infoLambda;

    static {
        ComposableSingletons composableSingletons = ComposableSingletons.screenWarningInstance;
        infoLambda = ComposableLambdaKt.composableLambdaInstance(1465458752, false, composableSingletons);
    }
}
