/*
 * A stateless singleton Function0 whose invoke returns null on every call.
 */
package app.collect;

import app.functions.Function0;

public final class NullSupplier implements Function0 {
    public static final NullSupplier INSTANCE = new NullSupplier();

    @Override
    public final Object invoke() {
        return null;
    }
}
