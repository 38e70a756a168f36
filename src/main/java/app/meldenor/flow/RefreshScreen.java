/*
 * Producer that casts its DragMath to Navigator and calls refresh on it, returning Unit; unlike
 * its siblings it neither navigates nor emits a ForwardEvent.
 */
package app.meldenor.flow;

import app.action3.Producer;
import app.flags3.Navigator;
import kotlin.Unit;

public final class RefreshScreen implements Producer {
    public final DragMath navigator;

    public RefreshScreen(DragMath dragMath) {
        this.navigator = dragMath;
    }

    @Override // app.action3.Producer
    public final Object invoke() {
        Navigator navigator = (Navigator) this.navigator;
        navigator.refresh();
        return Unit.INSTANCE;
    }
}
