/*
 * Continuation object for a suspended RouteRepository.saveSettings call. It holds the repository,
 * a RouteSettings slot, the resume value and a state label, and on resume re-enters saveSettings
 * with itself.
 */
package app.route;

import app.route2.RouteSettings;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class FetchResume extends ContinuationImpl {
    /**
     * Never assigned in this class; it stays null unless outside code sets it.
     */
    public RouteSettings source;
    public Object result;
    public final RouteRepository repository;
    public int label;

    public FetchResume(RouteRepository routeRepository, Continuation continuation) {
        super(continuation);
        this.repository = routeRepository;
    }

    @Override // eu.c_2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in the sign bit keeps the lower label bits and marks the continuation before
        // saveSettings receives it again.
        this.label |= Integer.MIN_VALUE;
        return this.repository.saveSettings(null, this);
    }
}
