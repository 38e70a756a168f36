/*
 * Keeps the paused state of QuerySearcher.searchQuery: a saved searcher and text, the value it is
 * resumed with and a label. invokeSuspend stores the value, sets the label's sign bit to mark a
 * resumption and re-enters searchQuery with a null query and itself.
 */
package app.booking3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SelectedPageContinuation extends ContinuationImpl {
    public QuerySearcher savedSearcher;
    public String savedText;
    public Object result;
    public int label;
    public final QuerySearcher searcher;

    public SelectedPageContinuation(QuerySearcher querySearcher, Continuation continuation) {
        super(continuation);
        this.searcher = querySearcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.searcher.searchQuery((String) null, this);
    }
}
