/*
 * Relays a source flow through a MappingCollector bound to a key, a filter value and a
 * PreferencesRepository. The string constructor takes the caller's key, while the set constructor
 * fixes it. collect picks the collector mode from variant.
 */
package app.data2;

import java.util.Set;

import app.collectors.MappingCollector;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FilterFlowFactory implements Flow {
    // 0: filter value is a single string, 1: filter value is a set
    public final int variant;
    public final Object filterValue;
    public final String key;
    public final PreferencesRepository repository;
    public final Flow source;

    public FilterFlowFactory(Flow flow0, String s, String s1, PreferencesRepository preferencesRepository0) {
        this.variant = 0;
        this.source = flow0;
        this.key = s;
        this.filterValue = s1;
        this.repository = preferencesRepository0;
    }

    public FilterFlowFactory(Flow flow0, Set set0, PreferencesRepository preferencesRepository0) {
        this.variant = 1;
        this.source = flow0;
        // The set form never takes a key from the caller; it always uses this fixed one.
        this.key = "remote_trip_statistics_filters";
        this.filterValue = set0;
        this.repository = preferencesRepository0;
    }

    @Override
    public final Object collect(FlowCollector flowCollector0, Continuation continuation0) {
        // Any variant other than 0 falls to the set branch; the constructors only ever store 0 or
        // 1, and each cast matches what that constructor stored.
        switch(this.variant) {
            case 0: {
                Object object0 = this.source.collect(new MappingCollector(flowCollector0, this.key, (String)this.filterValue, this.repository, 1), continuation0);
                // If the source suspends, the marker is returned so the caller suspends too;
                // otherwise collection has finished and Unit is returned.
                return object0 == CoroutineSingletons.COROUTINE_SUSPENDED ? object0 : Unit.INSTANCE;
            }
            default: {
                Object object1 = this.source.collect(new MappingCollector(flowCollector0, this.key, (Set)this.filterValue, this.repository, 2), continuation0);
                return object1 == CoroutineSingletons.COROUTINE_SUSPENDED ? object1 : Unit.INSTANCE;
            }
        }
    }
}
