/*
 * Producer that emits a ForwardEvent for the consent destination, with ActionKind.Maps as third
 * argument, via the Navigator cast of its DragMath, then returns Unit to the caller.
 */
package app.meldenor.flow;

import app.action3.Producer;
import app.analytics3.ActionKind;
import app.analytics3.ForwardEvent;
import app.flags3.Navigator;
import kotlin.Unit;

public final class OpenFuelConsent implements Producer {
    public final DragMath navigator;

    public OpenFuelConsent(DragMath dragMath) {
        this.navigator = dragMath;
    }

    @Override // app.action3.Producer
    public final Object invoke() {
        ((Navigator) this.navigator).emit(new ForwardEvent(ActionKind.MeldeNorConsent, true, ActionKind.Maps, false, null, false));
        return Unit.INSTANCE;
    }
}
