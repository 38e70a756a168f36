/*
 * Action that navigates the host to the SearchService destination and returns Unit. The host must
 * be a Navigator, otherwise the cast throws ClassCastException.
 */
package app.enrollment2;

import app.action3.Producer;
import app.analytics3.ActionKind;
import app.flags3.Navigator;
import kotlin.Unit;

public final class SearchServiceAction implements Producer {
    public final SpinStateHolder host;

    public SearchServiceAction(SpinStateHolder host) {
        this.host = host;
    }

    @Override
    public final Object invoke() {
        ((Navigator)host).navigate(ActionKind.SearchService);
        return Unit.INSTANCE;
    }
}
