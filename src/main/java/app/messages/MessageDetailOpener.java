/*
 * When invoked, treats the held object as a Navigator, passes ActionKind.MessageDetail to its open
 * method, and returns Unit.
 */
package app.messages;

import app.action3.Producer;
import app.analytics3.ActionKind;
import app.flags3.Navigator;
import kotlin.Unit;

public final class MessageDetailOpener implements Producer {
    public final CustomDriveAvailability $log;

    public MessageDetailOpener(CustomDriveAvailability $receiver) {
        this.$log = $receiver;
    }

    @Override
    public final Object invoke() {
        Navigator navigator = (Navigator) this.$log;
        navigator.open(ActionKind.MessageDetail);
        return Unit.INSTANCE;
    }
}
