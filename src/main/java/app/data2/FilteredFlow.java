/*
 * Relays a source flow, on each collect, through a new PreferenceFilterCollector built from the
 * key and the boolean flag.
 */
package app.data2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FilteredFlow implements Flow {
    public final boolean flag;
    public final String key;
    public final Flow source;

    public FilteredFlow(Flow flow0, String s, boolean z) {
        this.source = flow0;
        this.key = s;
        this.flag = z;
    }

    @Override
    public final Object collect(FlowCollector flowCollector0, Continuation continuation0) {
        Object object0 = this.source.collect(new PreferenceFilterCollector(flowCollector0, this.key, this.flag), continuation0);
        // Returns the suspension marker when the source suspends, and Unit once collection
        // completes.
        return object0 == CoroutineSingletons.COROUTINE_SUSPENDED ? object0 : Unit.INSTANCE;
    }
}
