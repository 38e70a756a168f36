/*
 * Lazy log message for merging or updating two pairings, chosen by mode. The strings, and the
 * credential or beacon lookups inside them, are built only when invoke runs.
 */
package car.pairing;

import app.beacon.Beacon;
import kotlin.jvm.functions.Function0;
import technology.veltenor.cat.genx.crypto.RemoteCredentials;

public final class PairingMergeMessage implements Function0 {
    public final int mode;
    /**
     * The first pairing is the one replaced; the messages say the merge keeps the second.
     */
    public final Pairing first;
    public final Pairing second;

    public PairingMergeMessage(Pairing first, Pairing second, int i) {
        this.mode = i;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        // Modes 0 to 2 compare one attribute of both pairings. Any other mode reports an update
        // from first to second.
        switch (this.mode) {
            case 0:
                // Mode 0 prints the vehicle credentials under the inner antenna wording.
                RemoteCredentials remoteCredentials = this.first.getVehicleCredentials();
                RemoteCredentials remoteCredentials2 = this.second.getVehicleCredentials();
                return "groupByVinAndTypeAndMergeIfPossible(): Two pairings are merged which have different Credentials for inner Antenna. Merge strategy will make use of the second. first = " + remoteCredentials + ", second = " + remoteCredentials2;
            case 1:
                // Mode 1 prints the phone credentials under the outer antenna wording.
                RemoteCredentials remoteCredentials3 = this.first.getPhoneCredentials();
                RemoteCredentials remoteCredentials4 = this.second.getPhoneCredentials();
                return "groupByVinAndTypeAndMergeIfPossible(): Two pairings are merged which have different Credentials for outer Antenna. Merge strategy will make use of the second. first = " + remoteCredentials3 + ", second = " + remoteCredentials4;
            case 2:
                Beacon beaconId = this.first.getAntennaInfo();
                Beacon beaconId2 = this.second.getAntennaInfo();
                return "groupByVinAndTypeAndMergeIfPossible(): Two pairings are merged which have different beacon. Merge strategy will make use of the second. first = " + beaconId + ", second = " + beaconId2;
            default:
                // Uses each pairing's toString, so the detail shown depends on Pairing.
                return "addOrUpdateLocalPairing(): Updated " + this.first + " to " + this.second;
        }
    }
}
