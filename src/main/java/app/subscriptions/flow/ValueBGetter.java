/*
 * Returns the home flow's stateFlow field; the owner must be a ViewStateHolder, or invoke throws.
 */
package app.subscriptions.flow;

import app.action3.Producer;
import app.state4.ViewStateHolder;

public final class ValueBGetter implements Producer {
    public final SearchState owner;

    public ValueBGetter(SearchState homeFlow) {
        this.owner = homeFlow;
    }

    @Override
    public final Object invoke() {
        SearchState searchState = this.owner;
        return ((ViewStateHolder) searchState).stateFlow;
    }
}
