/*
 * Navigates to the care-and-insurance product detail destination through the host and returns
 * Unit; a host that is not a Navigator makes invoke throw.
 */
package app.subscriptions.flow;

import app.action3.Producer;
import app.analytics3.ActionKind;
import app.flags3.Navigator;
import kotlin.Unit;

public final class ProductDetailAction implements Producer {
    public final ActionHost navigator;

    public ProductDetailAction(ActionHost navigationViewModel) {
        this.navigator = navigationViewModel;
    }

    @Override
    public final Object invoke() {
        Navigator navigator2 = (Navigator) this.navigator;
        navigator2.navigate(ActionKind.CareAndInsuranceProductDetail);
        return Unit.INSTANCE;
    }
}
