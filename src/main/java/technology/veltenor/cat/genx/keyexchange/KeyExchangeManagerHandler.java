/*
 * Adapts three static KeyExchangeManager functions into a one-argument Kotlin Function1 that
 * carries the manager instance, so callers supply only the argument that varies. The kind set at
 * construction decides how the argument is cast and which function receives it.
 */
package technology.veltenor.cat.genx.keyexchange;

import kotlin.jvm.functions.Function1;

import technology.veltenor.cat.genx.GenXError;
import technology.veltenor.cat.genx.QRCode;
import technology.veltenor.cat.genx.Vehicle;

public final class KeyExchangeManagerHandler implements Function1 {
    public final int kind;
    public final KeyExchangeManager manager;

    public KeyExchangeManagerHandler(KeyExchangeManager manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final Object invoke(Object arg) {
        // The argument is cast per branch: kind 0 expects a QRCode, kind 1 a Vehicle.Identifier,
        // and any other kind a GenXError. A wrong type fails with ClassCastException.
        switch (kind) {
            case 0:
                return KeyExchangeManager.fetchQpm1Message(manager, (QRCode) arg);
            case 1:
                return KeyExchangeManager.isVehicleKnown(manager, (Vehicle.Identifier) arg);
            default:
                return KeyExchangeManager.handleScanningFailure(manager, (GenXError) arg);
        }
    }
}
