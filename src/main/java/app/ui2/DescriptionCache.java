/*
 * Builds one ComposableLambda wrapping ServicePartnerContent.INSTANCE when the class is
 * initialized and keeps it in a static field, so every reader shares that instance.
 */
package app.ui2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class DescriptionCache {
    public static final ComposableLambda cachedLambda;

    static {
        ServicePartnerContent servicePartnerContent = ServicePartnerContent.INSTANCE;
        cachedLambda = ComposableLambdaKt.composableLambdaInstance(902280422, false, servicePartnerContent);
    }
}
