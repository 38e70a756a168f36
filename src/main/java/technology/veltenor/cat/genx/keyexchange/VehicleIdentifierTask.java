/*
 * Defers a result about a captured Vehicle.Identifier, chosen by kind. Kinds 0 and 1 delegate to
 * KeyExchangeManager, while kind 2 and any other kind join a fixed prefix to the identifier.
 */
package technology.veltenor.cat.genx.keyexchange;

import kotlin.jvm.functions.Function0;
import technology.veltenor.cat.genx.Vehicle;

public final class VehicleIdentifierTask implements Function0 {
    public final int kind;
    public final Vehicle.Identifier identifier;

    public VehicleIdentifierTask(Vehicle.Identifier identifier, int kind) {
        this.kind = kind;
        this.identifier = identifier;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return KeyExchangeManager.postFailedMessage(identifier);
            case 1:
                return KeyExchangeManager.unregisterIdentifierFailedMessage(identifier);
            case 2:
                // The concatenation uses the identifier's toString, and a null identifier prints
                // as null instead of throwing.
                return "addVehicleErrorCollectionJob(): Start observing pairing invalid error on " + identifier;
            // Every kind other than 0 to 2 lands here.
            default:
                return "onKeyExchangeFailed(): vehicleIdentifier = " + identifier;
        }
    }
}
