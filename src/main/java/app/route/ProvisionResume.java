/*
 * Continuation object for a suspended RouteRepository.execute call. It holds the repository, the
 * resume value and a state label, and on resume calls execute again with itself.
 */
package app.route;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ProvisionResume extends ContinuationImpl {
    public Object result;
    public final RouteRepository repository;
    public int label;

    public ProvisionResume(RouteRepository routeRepository, Continuation continuation) {
        super(continuation);
        this.repository = routeRepository;
    }

    @Override // eu.c_2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in the sign bit keeps the lower label bits and marks the continuation before
        // execute receives it.
        this.label |= Integer.MIN_VALUE;
        return this.repository.execute(this);
    }
}
