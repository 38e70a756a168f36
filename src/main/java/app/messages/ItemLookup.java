/*
 * Looks up the message whose messageId equals a given id in the holder's items, records it as the
 * holder's info and reports success, or reports a MessageNotFoundException carrying that id when
 * no message matches.
 */
package app.messages;

import app.action3.Producer;
import app.exception.Message;
import app.exception.MessageNotFoundException;
import app.koin.ProfileHolder;
import kotlin.Unit;
import app.flow3.ErrorResult;
import app.flow3.Result;
import app.flow3.SuccessResult;
import java.util.Iterator;

public final class ItemLookup implements Producer {
    public final MessagesDependencies $this_apply;

    public ItemLookup(MessagesDependencies $receiver) {
        this.$this_apply = $receiver;
    }

    /**
     * Scans items in iteration order and stops at the first match, so with duplicate ids the
     * earliest one wins; an empty list returns the error result, and every element is cast to
     * Message.
     */
    public final Result select(int messageId) {
        ProfileHolder holder = (ProfileHolder) this.$this_apply;
        Iterator it2 = ((Iterable) holder.items).iterator();
        Object next;
        do {
            if (!it2.hasNext()) {
                next = null;
                break;
            }
            next = it2.next();
        } while (((Message) next).messageId != messageId);
        Message it3 = (Message) next;
        if (it3 != null) {
            // info is updated before success is returned, so SessionHeaderGetter then returns the
            // found message.
            holder.info = it3;
            return new SuccessResult(Unit.INSTANCE);
        }
        // 62 is the mask of the optional arguments left at their defaults
        return new ErrorResult(new MessageNotFoundException(messageId), null, null, null, 62);
    }

    @Override
    public final Object invoke() {
        return select(((Number) (Object) Unit.INSTANCE).intValue());
    }
}
