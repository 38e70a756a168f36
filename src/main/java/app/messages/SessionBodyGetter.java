/*
 * Producer that returns the holder's current items, reading them again on every call so that it
 * reflects later reassignments.
 */
package app.messages;

import app.action3.Producer;
import app.koin.ProfileHolder;

public final class SessionBodyGetter implements Producer {
    public final MessagesDependencies $this_apply;

    public SessionBodyGetter(MessagesDependencies $receiver) {
        this.$this_apply = $receiver;
    }

    @Override
    public final Object invoke() {
        return ((ProfileHolder) this.$this_apply).items;
    }
}
