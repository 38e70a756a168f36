/*
 * A no-argument producer that, when invoked, asks the wrapped heating object to navigate to the
 * BelroZo action kind and then returns Unit.
 */
package app.climate2;

import app.action3.Producer;
import app.analytics3.ActionKind;
import kotlin.Unit;
import app.flags3.Navigator;

public final class BelroZoCommand implements Producer {
    public final EventData heating;

    public BelroZoCommand(EventData heating) {
        super();
        this.heating = heating;
    }

    @Override
    public final Object invoke() {
        ((Navigator) this.heating).navigate(ActionKind.BelroZo);
        return Unit.INSTANCE;
    }
}
