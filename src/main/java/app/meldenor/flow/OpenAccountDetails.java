/*
 * Producer that casts its DragMath to Navigator and navigates straight to the account-details
 * destination, returning Unit; the cast throws if the object is not a Navigator.
 */
package app.meldenor.flow;

import app.action3.Producer;
import app.flags3.Navigator;
import app.analytics3.ActionKind;
import kotlin.Unit;

public final class OpenAccountDetails implements Producer {
    public final DragMath navigator;

    public OpenAccountDetails(DragMath dragMath) {
        this.navigator = dragMath;
    }

    @Override // app.action3.Producer
    public final Object invoke() {
        ((Navigator) this.navigator).navigateTo(ActionKind.MeldeNorAccountDetails);
        return Unit.INSTANCE;
    }
}
