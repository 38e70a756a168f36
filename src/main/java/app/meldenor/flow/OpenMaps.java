/*
 * Producer that emits a ForwardEvent for Maps itself, with null where the other openers in this
 * package pass ActionKind.Maps, through the Navigator cast of its DragMath.
 */
package app.meldenor.flow;

import app.action3.Producer;
import app.analytics3.ActionKind;
import app.analytics3.ForwardEvent;
import app.flags3.Navigator;
import kotlin.Unit;

public final class OpenMaps implements Producer {
    public final DragMath navigator;

    public OpenMaps(DragMath dragMath) {
        this.navigator = dragMath;
    }

    @Override // app.action3.Producer
    public final Object invoke() {
        ((Navigator) this.navigator).emit(new ForwardEvent(ActionKind.Maps, true, null, false, null, false));
        return Unit.INSTANCE;
    }
}
