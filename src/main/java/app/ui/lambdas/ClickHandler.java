/*
 * A click callback bound to one message button. On invoke, it reads the button's action string,
 * passes it to onValue, and returns Unit.
 */
package app.ui.lambdas;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.history.MessageButtonState;
import kotlin.Unit;

public final class ClickHandler implements Function0 {
    public final int kind;
    public final Function1 onValue;
    public final MessageButtonState item;

    public ClickHandler(Function1 onValue, MessageButtonState item, int kind) {
        this.kind = kind;
        this.onValue = onValue;
        this.item = item;
    }

    @Override
    public final Object invoke() {

        // Kind 0 and every other kind take the same steps, so the result does not depend on kind.
        switch (this.kind) {
            case 0:
                // No null check is made on the action before it is passed on.
                String action = this.item.getAction();
                this.onValue.invoke(action);
                return Unit.INSTANCE;
            default:

                String otherAction = this.item.getAction();
                this.onValue.invoke(otherAction);
                return Unit.INSTANCE;
        }
    }
}
