/*
 * A suspend step that writes a search query string into the owning view model's SearchState.
 * Alongside the query it stores a flag that is true only when the query has a non-whitespace
 * character. create makes a fresh copy holding the query as L$0, and invoke runs that copy's body
 * once and returns Unit.
 */
package app.places3;

import kotlin.ResultKt;
import kotlin.text.StringsKt;

import app.state5.BaseViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class QueryCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final ChipsViewModel owner;

    public QueryCollector(ChipsViewModel chipsViewModel, Continuation continuation) {
        super(2, continuation);
        this.owner = chipsViewModel;
    }

    /** The form SearchDebounceLoader builds it in: the step run for each query of the chain, with no completion yet. */
    public QueryCollector(ChipsViewModel chipsViewModel) {
        this(chipsViewModel, null);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        QueryCollector queryCollector = new QueryCollector(this.owner, continuation);
        queryCollector.L$0 = obj;
        return queryCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast requires a String, and anything else fails here with ClassCastException.
        QueryCollector queryCollector = (QueryCollector) create((String) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        queryCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        String str = (String) this.L$0;
        BaseViewModel viewModel = this.owner;
        // isBlank is true for empty or all-whitespace text, so "" and "  " give false and " a"
        // gives true.
        viewModel.setState(SearchState.copy$default((SearchState) viewModel.getState(), str, null, null, false, false, false, !StringsKt.isBlank(str), null, false, null, 958));
        return Unit.INSTANCE;
    }
}
