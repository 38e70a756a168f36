/*
 * Producer that casts its SearchState to ViewStateHolder and pushes Unit into its eventFlow with
 * tryEmit, which does not suspend; the return value of tryEmit is not used.
 */
package app.payment.summary;

import app.action3.Producer;
import app.flow3.UiEvent;
import app.state4.ViewStateHolder;
import app.subscriptions.flow.SearchState;
import kotlin.Unit;

public final class SummaryCollector implements Producer {
    public final SearchState summaryHolder;

    public SummaryCollector(SearchState searchState) {
        this.summaryHolder = searchState;
    }

    @Override // app.action3.Producer
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        ((ViewStateHolder) this.summaryHolder).eventFlow.tryEmit(unit);
        return unit;
    }
}
