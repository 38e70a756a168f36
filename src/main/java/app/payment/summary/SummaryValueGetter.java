/*
 * Producer that casts its SearchState to ViewStateHolder and returns that holder's repository
 * field unchanged; the cast throws if the object is another SearchState type.
 */
package app.payment.summary;

import app.action3.Producer;
import app.state4.ViewStateHolder;
import app.subscriptions.flow.SearchState;

public final class SummaryValueGetter implements Producer {
    public final SearchState summaryHolder;

    public SummaryValueGetter(SearchState searchState) {
        this.summaryHolder = searchState;
    }

    @Override // app.action3.Producer
    public final Object invoke() {
        return ((ViewStateHolder) this.summaryHolder).repository;
    }
}
