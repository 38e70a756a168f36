package delivery;

import C0.f_2;

public abstract class ComposableCache {
    /**
     * Wraps the delivery estimate lambda once with a fixed key so it can be reused.
     */
    public final static f_2 composableLambda = new f_2(DeliveryEstimateLambda.INSTANCE, false, -1926742376);
}
