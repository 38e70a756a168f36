/*
 * Holds two untyped values and a kind. On invoke() it casts both values to the types the chosen
 * KeyExchangeServiceApp method needs and passes them along. Nothing checks at construction that
 * the values fit the kind, so a mismatched pair fails only later, inside invoke().
 */
package technology.veltenor.cat.genx.services.kes;

import kotlin.jvm.functions.Function0;
import technology.veltenor.cat.genx.Vehicle;

public final class KesPairTask implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Both values are stored as plain Object, and every branch expects a KeyExchangeServiceApp or
     * a Vehicle.Identifier as second. Callers must pass the values in the order the matching
     * branch reads them.
     */
    public KesPairTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        // Kinds map to types as follows: 0 takes a status and an app, 1 a key info response and an
        // identifier, 2 a byte[] and an app, 3 a status and an identifier, and anything else a
        // static information response and an identifier.
        switch (kind) {
            case 0:
                OuterAntennaKeyExchangeStatus outerAntennaKeyExchangeStatus = (OuterAntennaKeyExchangeStatus) this.first;
                KeyExchangeServiceApp keyExchangeServiceApp = (KeyExchangeServiceApp) this.second;
                return KeyExchangeServiceApp.statusFailureMessage(outerAntennaKeyExchangeStatus, keyExchangeServiceApp);
            case 1:
                VehicleKeyInfoResponse vehicleKeyInfoResponse = (VehicleKeyInfoResponse) this.first;
                Vehicle.Identifier identifier = (Vehicle.Identifier) this.second;
                return KeyExchangeServiceApp.vehicleKeyInfoReceivedMessage(vehicleKeyInfoResponse, identifier);
            case 2:
                byte[] bytes = (byte[]) this.first;
                // Locals declared in earlier cases are reused here. All cases of a Java switch
                // share one scope, so these lines assign instead of declaring again.
                keyExchangeServiceApp = (KeyExchangeServiceApp) this.second;
                return KeyExchangeServiceApp.sendQpm1Message(bytes, keyExchangeServiceApp);
            case 3:
                outerAntennaKeyExchangeStatus = (OuterAntennaKeyExchangeStatus) this.first;
                identifier = (Vehicle.Identifier) this.second;
                return KeyExchangeServiceApp.outerStatusReceivedMessage(outerAntennaKeyExchangeStatus, identifier);
            // Default covers 4 and every other code, so an unexpected kind throws
            // ClassCastException unless first happens to be a StaticInformationResponse.
            default:
                StaticInformationResponse staticInformationResponse = (StaticInformationResponse) this.first;
                identifier = (Vehicle.Identifier) this.second;
                return KeyExchangeServiceApp.staticInfoReceivedMessage(staticInformationResponse, identifier);
        }
    }
}
