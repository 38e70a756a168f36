package app.vehicle7;

import app.charging5.FlowDispatcher;
import app.collect.FlowCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.Continuation;

/**
 * Keeps the paused state of FlowDispatcher.emit: the dispatcher, collector, two collections, an
 * iterator and the current DeliveredVehicleDetailEntity, plus the resumed value and a label.
 * invokeSuspend stores the value, sets the label's sign bit to mark a resumption and calls emit
 * again with a null list and itself.
 */
public final class ModelCollectContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public FlowDispatcher savedDispatcher;
    public FlowCollector savedCollector;
    public Collection savedCollection;
    public Iterator savedIterator;
    public Collection savedItems;
    public DeliveredVehicleDetailEntity savedVehicle;
    public final FlowDispatcher dispatcher;

    public ModelCollectContinuation(FlowDispatcher flowDispatcher, Continuation continuation) {
        super(continuation);
        this.dispatcher = flowDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.dispatcher.emit((List) null, this);
    }
}
