/*
 * Defers one of four KeyExchangeServiceApp calls that all receive the same captured
 * Vehicle.Identifier, selected by kind.
 */
package technology.veltenor.cat.genx.services.kes;

import kotlin.jvm.functions.Function0;
import technology.veltenor.cat.genx.Vehicle;

public final class KesVehicleIdentifierTask implements Function0 {
    public final int kind;
    public final Vehicle.Identifier identifier;

    public KesVehicleIdentifierTask(Vehicle.Identifier identifier, int kind) {
        this.kind = kind;
        this.identifier = identifier;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 2 are explicit. Kind 3 and any other value, for example 7 or -1, call
        // staticInfoParseFailedMessage.
        switch (kind) {
            case 0:
                return KeyExchangeServiceApp.staticInfoPairingExistsMessage(identifier);
            case 1:
                return KeyExchangeServiceApp.vehicleKeyInfoParseFailedMessage(identifier);
            case 2:
                return KeyExchangeServiceApp.statusParseFailedMessage(identifier);
            default:
                return KeyExchangeServiceApp.staticInfoParseFailedMessage(identifier);
        }
    }
}
