/*
 * Holds three nullable state flows, items, tags and pairs, each exposed through a read-only view
 * made by asStateFlow, so observers can collect but not assign them. All three start as null.
 * setPairValue swaps entries in the pairs list by publishing a rebuilt copy through
 * compare-and-set, and getRoute offers the tags view under a Route-typed flow. The dirty and ready
 * flags are plain fields beside the flows.
 */
package app.route;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.route.importer.StateOwner;

import app.route2.Waypoint;

import kotlin.Pair;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ListStateHolder implements StateOwner {
    public final MutableStateFlow items = StateFlowKt.MutableStateFlow(null);
    /**
     * Readers get this view; only code holding items itself can write.
     */
    public final StateFlow itemsReader = FlowKt.asStateFlow(this.items);
    public final MutableStateFlow tags = StateFlowKt.MutableStateFlow(null);
    public final StateFlow tagsReader = FlowKt.asStateFlow(this.tags);
    public final MutableStateFlow pairs = StateFlowKt.MutableStateFlow(null);
    public final StateFlow pairsReader = FlowKt.asStateFlow(this.pairs);
    public boolean dirty;
    public boolean ready;

    /** The calculated route that the planner keeps in its tags (null before one is calculated): the route's cache. */
    @SuppressWarnings("unchecked")
    public final kotlinx.coroutines.flow.Flow<app.route2.Route> getRoute() {
        // The cast through Flow<?> converts nothing, so collectors receive whatever objects are
        // stored in tags.
        return (kotlinx.coroutines.flow.Flow<app.route2.Route>) (kotlinx.coroutines.flow.Flow<?>) this.tagsReader;
    }

    /**
     * Builds a new list in which each Pair whose first element equals index becomes Pair(index,
     * waypoint), keeping all other entries and their order. Example: [(0,a),(1,b)] with index 1
     * and waypoint c becomes [(0,a),(1,c)]. If no key matches, an unchanged copy is published.
     */
    public final void setPairValue(int index, Waypoint waypoint) {
        MutableStateFlow mutableStateFlow;
        Object value;
        ArrayList arrayList;
        // Replaces the entry keyed by index, retrying until the compare-and-set succeeds.
        do {
            mutableStateFlow = this.pairs;
            Object current = mutableStateFlow.getValue();
            List list = (List) current;
            // When pairs is null, the loop tries compareAndSet(null, null), so a null list stays
            // null.
            if (list != null) {
                Iterable iterable = (Iterable) list;
                ArrayList mapped = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    Pair entry = (Pair) it.next();
                    // Keys are read through Number.intValue, and every entry with a duplicate key
                    // equal to index is replaced.
                    if (((Number) entry.getFirst()).intValue() == index) {
                        entry = new Pair(Integer.valueOf(index), waypoint);
                    }
                    mapped.add(entry);
                }
                arrayList = mapped;
                value = current;
            } else {
                value = current;
                arrayList = null;
            }
        } while (!mutableStateFlow.compareAndSet(value, arrayList));
    }
}
