/*
 * Zero-argument callback that reads the filter option from a stored CheckboxItem and passes it to
 * the onShow Function1. Both kind branches do the same thing, so kind has no effect on the result.
 */
package app.ui.compose3;

import kotlin.Unit;

import app.parking3.CheckboxItem;
import app.places2.Configurable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ShowSheetAction implements Function0 {
    public final int kind;
    public final Function1 onShow;
    public final CheckboxItem state;

    public ShowSheetAction(Function1 function1, CheckboxItem checkboxItem, int i) {
        this.kind = i;
        this.onShow = function1;
        this.state = checkboxItem;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // getFilterOption is called on each invoke, not cached at construction.
                Configurable configurable = this.state.getFilterOption();
                this.onShow.invoke(configurable);
                return Unit.INSTANCE;
            default:
                Configurable configurable2 = this.state.getFilterOption();
                this.onShow.invoke(configurable2);
                return Unit.INSTANCE;
        }
    }
}
