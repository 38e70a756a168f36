/*
 * Defers one of three KeyExchangeManager calls on a captured VehicleImpl, chosen by kind. Unlike
 * the sibling tasks, kind is the first constructor parameter.
 */
package technology.veltenor.cat.genx.keyexchange;

import kotlin.jvm.functions.Function0;
import technology.veltenor.cat.genx.VehicleImpl;

public final class VehicleImplTask implements Function0 {
    public final int kind;
    public final VehicleImpl impl;

    public VehicleImplTask(int kind, VehicleImpl impl) {
        this.kind = kind;
        this.impl = impl;
    }

    @Override
    public final Object invoke() {
        // Only 0 and 1 are matched explicitly. Kind 2 and every other value, including negatives,
        // call cancelUnregisterFailedMessage.
        switch (kind) {
            case 0:
                return KeyExchangeManager.failedDeleteMessage(impl);
            case 1:
                return KeyExchangeManager.canceledDeleteMessage(impl);
            default:
                return KeyExchangeManager.cancelUnregisterFailedMessage(impl);
        }
    }
}
