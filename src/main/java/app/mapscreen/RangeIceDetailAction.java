/*
 * Producer that casts its target to Navigator and navigates to ActionKind.RangeIceDetail,
 * returning Unit. getClass() throws first if the target is null.
 */
package app.mapscreen;

import app.action3.Producer;
import app.analytics3.ActionKind;
import app.flags3.Navigator;
import kotlin.Unit;

public final class RangeIceDetailAction implements Producer {
    public final NavigationTarget view;

    public RangeIceDetailAction(NavigationTarget navigationTarget) {
        this.view = navigationTarget;
    }

    @Override
    public final Object invoke() {
        Navigator navigator = (Navigator) this.view;
        navigator.getClass();
        navigator.navigateTo(ActionKind.RangeIceDetail);
        return Unit.INSTANCE;
    }
}
