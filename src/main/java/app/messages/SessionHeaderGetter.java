/*
 * Producer that returns the holder's current info, the field that ItemLookup sets when it finds a
 * message.
 */
package app.messages;

import app.action3.Producer;
import app.koin.ProfileHolder;

public final class SessionHeaderGetter implements Producer {
    public final MessagesDependencies $this_apply;

    public SessionHeaderGetter(MessagesDependencies $receiver) {
        this.$this_apply = $receiver;
    }

    @Override
    public final Object invoke() {
        return ((ProfileHolder) this.$this_apply).info;
    }
}
