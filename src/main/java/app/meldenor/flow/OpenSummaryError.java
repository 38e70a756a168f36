/*
 * Producer that casts its DragMath to Navigator and calls navigateTo with the summary-error
 * destination, emitting no ForwardEvent, then returns Unit to the caller.
 */
package app.meldenor.flow;

import app.action3.Producer;
import app.analytics3.ActionKind;
import app.flags3.Navigator;
import kotlin.Unit;

public final class OpenSummaryError implements Producer {
    public final DragMath navigator;

    public OpenSummaryError(DragMath dragMath) {
        this.navigator = dragMath;
    }

    @Override // app.action3.Producer
    public final Object invoke() {
        ((Navigator) this.navigator).navigateTo(ActionKind.PayToFuelSummaryError);
        return Unit.INSTANCE;
    }
}
