/*
 * Wraps ContentLambda3.Alternate, the service-item body, in one ComposableLambda built at class
 * initialization and shared through a static field.
 */
package app.ui2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SatelliteMapCache {
    public static final ComposableLambda cachedLambda;

    static {
        ContentLambda3 contentLambda3 = ContentLambda3.Alternate;
        cachedLambda = ComposableLambdaKt.composableLambdaInstance(1206823891, false, contentLambda3);
    }
}
