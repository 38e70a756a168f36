/*
 * When invoked, casts the held NavigatorHost to Navigator and navigates to
 * ActionKind.MapPoiDetailChargingPointQrScanner, then returns Unit; getClass() only makes a null
 * navigator fail first.
 */
package map.poi;

import kotlin.Unit;

import app.action3.Producer;
import app.analytics3.ActionKind;
import app.flags3.Navigator;

public final class OpenChargingQrScannerAction implements Producer {
    public final NavigatorHost navigator;

    public OpenChargingQrScannerAction(NavigatorHost navigatorHost) {
        this.navigator = navigatorHost;
    }

    @Override
    public final Object invoke() {
        Navigator navigator = (Navigator) this.navigator;
        navigator.getClass();
        navigator.navigate(ActionKind.MapPoiDetailChargingPointQrScanner);
        return Unit.INSTANCE;
    }
}
