/*
 * Coroutine body that splits a list of RouteStop items by their matches() result and writes both
 * groups into the owner view model's state. create copies the owner and the list into a fresh
 * instance for each run. invoke then runs that instance's body at once with Unit, so a single call
 * partitions the list and publishes the result with no suspension point.
 */
package app.filter2;

import app.result.Outcome;
import app.state5.BaseViewModel;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import map.overlay.RouteStop;

public final class FilterItemsSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FilterItemsViewModel owner;

    public final List items;

    public FilterItemsSuspendLambda(FilterItemsViewModel filterItemsViewModel, List list, Continuation continuation) {
        super(2, continuation);
        this.owner = filterItemsViewModel;
        this.items = list;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new FilterItemsSuspendLambda(this.owner, this.items, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((FilterItemsSuspendLambda) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any state is touched.
        Outcome.throwOnFailure(result);
        Iterable items = this.items;
        ArrayList matching = new ArrayList<>();
        ArrayList others = new ArrayList<>();
        // Split the stops into matching and non-matching ones
        for (Object item : items) {
            // Each item is cast to RouteStop, so a list holding any other type fails here with
            // ClassCastException. An empty list still sets the state, with both groups empty.
            if (((RouteStop) item).matches()) {
                matching.add(item);
                continue;
            }
            others.add(item);
        }
        BaseViewModel owner = this.owner;
        // The mask 249 is binary 11111001, so only bits 1 and 2 are clear. Only the second and
        // third fields take others and matching, and every other field keeps its current value.
        owner.setState(MapState.copy$default((MapState) owner.getState(), null, others, matching, null, null, null, null, null, 249));
        return Unit.INSTANCE;
    }
}
