/*
 * Builds a broadcast description only when invoked, from a name, a beacon and a tag. The selector
 * picks which VehicleManagerBeaconReceiver helper gets them: 0 yields the suppressed-broadcast
 * description, and any other value yields the sent-broadcast one.
 */
package technology.veltenor.cat.genx;

import app.beacon.Beacon;

public final class BeaconReceiverTask implements kotlin.jvm.functions.Function0 {
    public final int selector;
    public final String name;
    public final Beacon source;
    public final String tag;

    /**
     * The selector comes last here, although it is the first field assigned.
     */
    public BeaconReceiverTask(String str, Beacon beaconId, String str2, int i) {
        this.selector = i;
        this.name = str;
        this.source = beaconId;
        this.tag = str2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                Beacon beaconId = this.source;
                String str = this.tag;
                return VehicleManagerBeaconReceiver.describeSuppressedBroadcast(this.name, beaconId, str);
            default:
                Beacon beaconId2 = this.source;
                String str2 = this.tag;
                return VehicleManagerBeaconReceiver.describeSentBroadcast(this.name, beaconId2, str2);
        }
    }
}
