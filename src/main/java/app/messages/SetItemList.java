/*
 * Producer that replaces the holder's items and returns Unit; later calls to SessionBodyGetter and
 * ItemLookup see the new value.
 */
package app.messages;

import app.action3.Producer;
import app.koin.ProfileHolder;
import kotlin.Unit;
import java.util.List;

public final class SetItemList implements Producer {
    public final MessagesDependencies $this_apply;

    public SetItemList(MessagesDependencies $receiver) {
        this.$this_apply = $receiver;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        List list = (List) (Object) unit;
        ((ProfileHolder) this.$this_apply).items = list;
        return unit;
    }
}
