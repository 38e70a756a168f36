/*
 * Continuation used when CarStatusRepository.updateAll resumes. It carries repository and iterator
 * slots next to the resumed value. invokeSuspend stores that value, marks the frame as resuming in
 * the sign bit of state and calls updateAll again with itself.
 */
package app.route.importer;

import java.util.Iterator;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListContinuation extends ContinuationImpl {

    public CarStatusRepository repository;
    public Iterator iterator;
    public Object value;
    public int state;
    public final CarStatusRepository owner;

    @Override
    public final Object invokeSuspend(Object param1) {
        this.value = param1;
        this.state |= Integer.MIN_VALUE;
        return this.owner.updateAll(this);
    }

    public ListContinuation(CarStatusRepository carStatusRepository, Continuation continuation) {
        super(continuation);
        this.owner = carStatusRepository;
    }
}
