/*
 * Keeps one shared, non-tracked composable lambda, created once with a fixed key, that wraps
 * DeliveryEstimateLambda.INSTANCE.
 */
package delivery;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableCache {
    public final static ComposableLambda composableLambda = ComposableLambdaKt.composableLambdaInstance(-1926742376, false, DeliveryEstimateLambda.INSTANCE);
}
