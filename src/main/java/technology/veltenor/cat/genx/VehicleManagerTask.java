/*
 * Builds a message about one vehicle identifier for a VehicleManagerImpl only when invoked.
 * Selector 0 calls vehicleMessage, and every other value calls vehicleIdentifierMessage. Both get
 * the stored manager and identifier, and invoke returns the result unchanged.
 */
package technology.veltenor.cat.genx;

public final class VehicleManagerTask implements kotlin.jvm.functions.Function0 {
    public final int selector;
    public final VehicleManagerImpl manager;
    public final Vehicle.Identifier identifier;

    public VehicleManagerTask(VehicleManagerImpl vehicleManagerImpl, Vehicle.Identifier identifier, int i) {
        this.selector = i;
        this.manager = vehicleManagerImpl;
        this.identifier = identifier;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return VehicleManagerImpl.vehicleMessage(this.manager, this.identifier);
            default:
                return VehicleManagerImpl.vehicleIdentifierMessage(this.manager, this.identifier);
        }
    }
}
