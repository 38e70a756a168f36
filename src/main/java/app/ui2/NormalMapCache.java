/*
 * Wraps ContentLambda3.Default, the settings-item body, in one ComposableLambda built at class
 * initialization and shared through a static field.
 */
package app.ui2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class NormalMapCache {
    public static final ComposableLambda cachedLambda;

    static {
        ContentLambda3 contentLambda3 = ContentLambda3.Default;
        cachedLambda = ComposableLambdaKt.composableLambdaInstance(-746755129, false, contentLambda3);
    }
}
