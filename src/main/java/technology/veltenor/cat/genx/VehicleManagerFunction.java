/*
 * Routes one callback argument to a VehicleManagerImpl handler chosen by selector, passing the
 * stored manager first. Selector 0 expects credentials info, 1 an identifier, and any other value
 * a QRCode. If the argument has the wrong type, the cast throws ClassCastException.
 */
package technology.veltenor.cat.genx;

public final class VehicleManagerFunction implements kotlin.jvm.functions.Function1 {
    public final int selector;
    public final VehicleManagerImpl manager;

    public VehicleManagerFunction(VehicleManagerImpl manager, int i) {
        this.selector = i;
        this.manager = manager;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object object) {
        switch (this.selector) {
            case 0:
                return VehicleManagerImpl.onCredentialsInfo(this.manager, (VehicleImpl.VehicleCredentialsInfo) object);
            case 1:
                return VehicleManagerImpl.onIdentifier(this.manager, (Vehicle.Identifier) object);
            default:
                return VehicleManagerImpl.onQRCode(this.manager, (QRCode) object);
        }
    }
}
