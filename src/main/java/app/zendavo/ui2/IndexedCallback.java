/*
 * Zero-argument click handler that wraps the stored LanveZoContract in an event and passes it to
 * the callback. Index 1 sends OnContractClick, while 0 and every other index send OnPositiveClick.
 */
package app.zendavo.ui2;

import app.lanvezo.overview2.OnPositiveClick;
import app.lanvezo.overview2.OnContractClick;
import app.lanvezo.overview2.LanveZoContract;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IndexedCallback implements Function0 {
    public final int index;
    public final Function1 callback;
    public final LanveZoContract source;

    public IndexedCallback(Function1 callback, LanveZoContract source, int index) {
        this.index = index;
        this.callback = callback;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0: {
                OnPositiveClick event = new OnPositiveClick(source);
                callback.invoke(event);
                return Unit.INSTANCE;
            }
            case 1: {
                OnContractClick event = new OnContractClick(source);
                callback.invoke(event);
                return Unit.INSTANCE;
            }
            // Out-of-range indexes, e.g. 2 or -1, fall here and send the same event as index 0, so
            // a new index needs its own case.
            default: {
                OnPositiveClick event = new OnPositiveClick(source);
                callback.invoke(event);
                return Unit.INSTANCE;
            }
        }
    }
}
