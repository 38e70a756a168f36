/*
 * Producer that casts its DragMath to Navigator and calls navigateTo with the terms-and-conditions
 * destination directly rather than emitting a ForwardEvent, returning Unit.
 */
package app.meldenor.flow;

import app.action3.Producer;
import app.analytics3.ActionKind;
import app.flags3.Navigator;
import kotlin.Unit;

public final class OpenTermsConditions implements Producer {
    public final DragMath navigator;

    public OpenTermsConditions(DragMath dragMath) {
        this.navigator = dragMath;
    }

    @Override // app.action3.Producer
    public final Object invoke() {
        ((Navigator) this.navigator).navigateTo(ActionKind.PayToFuelTermsConditions);
        return Unit.INSTANCE;
    }
}
